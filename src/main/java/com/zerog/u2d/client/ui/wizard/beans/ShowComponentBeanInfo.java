/*
 * Pairs the show-component bean with its customizer and controller classes in one wizard bean
 * descriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class ShowComponentBeanInfo extends WizBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		return new WizBeanDescriptor(ShowComponentBean.class, ShowComponentCustomizer.class, ShowComponentController.class);
	}
}

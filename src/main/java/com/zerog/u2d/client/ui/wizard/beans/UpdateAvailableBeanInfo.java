/*
 * Pairs the update-available bean with its customizer and controller classes in one wizard bean
 * descriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class UpdateAvailableBeanInfo extends WizBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		return new WizBeanDescriptor(UpdateAvailableBean.class, UpdateAvailableCustomizer.class, UpdateAvailableController.class);
	}
}

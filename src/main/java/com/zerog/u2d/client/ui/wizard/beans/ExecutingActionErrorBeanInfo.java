/*
 * Pairs the executing-action error bean with its customizer and controller classes in one wizard
 * bean descriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class ExecutingActionErrorBeanInfo extends WizBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		return new WizBeanDescriptor(ExecutingActionErrorBean.class, ExecutingActionErrorCustomizer.class, ExecutingActionErrorController.class);
	}
}

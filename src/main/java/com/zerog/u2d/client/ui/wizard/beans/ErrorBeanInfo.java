/*
 * Registers the error wizard step by pairing ErrorBean with ErrorCustomizer and ErrorController.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * ErrorBeanInfo class
 *
 */

public class ErrorBeanInfo extends WizBeanInfo {
	public BeanDescriptor getBeanDescriptor() {
		return new WizBeanDescriptor(ErrorBean.class, ErrorCustomizer.class, ErrorController.class);
	}
}

/*
 * Registers the update-complete wizard step by pairing DoneBean with DoneCustomizer and
 * DoneController.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * DoneBeanInfo class
 *
 */

public class DoneBeanInfo extends WizBeanInfo {
	public BeanDescriptor getBeanDescriptor() {
		return new WizBeanDescriptor(DoneBean.class, DoneCustomizer.class, DoneController.class);
	}
}

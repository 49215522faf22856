/*
 * Registers the checking-for-update wizard step by pairing CheckingUdBean with its customizer and
 * controller in one WizBeanDescriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * CheckingUdBeanInfo class
 *
 */

public class CheckingUdBeanInfo extends WizBeanInfo {
    public BeanDescriptor getBeanDescriptor() {
        return new WizBeanDescriptor(CheckingUdBean.class, CheckingUdCustomizer.class, CheckingUdController.class);
    }
}

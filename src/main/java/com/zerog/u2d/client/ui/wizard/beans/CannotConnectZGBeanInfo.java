/*
 * Ties the proxy-aware cannot-connect bean to its customizer and controller classes.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class CannotConnectZGBeanInfo extends WizBeanInfo {
    public BeanDescriptor getBeanDescriptor() {
        return new WizBeanDescriptor(CannotConnectZGBean.class, CannotConnectZGCustomizer.class, CannotConnectZGController.class);
    }
}

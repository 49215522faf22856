/*
 * Ties the cannot-connect bean to its customizer and controller classes through its bean
 * descriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class CannotConnectDevBeanInfo extends WizBeanInfo {
    public BeanDescriptor getBeanDescriptor() {
        return new WizBeanDescriptor(CannotConnectDevBean.class, CannotConnectDevCustomizer.class, CannotConnectDevController.class);
    }
}

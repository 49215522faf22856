package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class CannotConnectDevBeanInfo extends WizBeanInfo {
    static Class cannotConnectDevBeanClass;
    static Class cannotConnectDevCustomizerClass;
    static Class cannotConnectDevControllerClass;
    public BeanDescriptor getBeanDescriptor() {
        if (cannotConnectDevBeanClass == null) {
            cannotConnectDevBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBean");
        }
        if (cannotConnectDevCustomizerClass == null) {
            cannotConnectDevCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevCustomizer");
        }
        if (cannotConnectDevControllerClass == null) {
            cannotConnectDevControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevController");
        }
        return new WizBeanDescriptor(cannotConnectDevBeanClass, 
                                     cannotConnectDevCustomizerClass, 
                                     cannotConnectDevControllerClass);
    }
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class CannotConnectZGBeanInfo extends WizBeanInfo {
    static Class cannotConnectZGBeanClass;
    static Class cannotConnectZGCustomizerClass;
    static Class cannotConnectZGControllerClass;
    public BeanDescriptor getBeanDescriptor() {
        if (cannotConnectZGBeanClass == null) {
            cannotConnectZGBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBean");
        }
        if (cannotConnectZGCustomizerClass == null) {
            cannotConnectZGCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGCustomizer");
        }
        if (cannotConnectZGControllerClass == null) {
            cannotConnectZGControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGController");
        }
        return new WizBeanDescriptor(cannotConnectZGBeanClass, 
                                     cannotConnectZGCustomizerClass, 
                                     cannotConnectZGControllerClass);
    }
    static Class classForName (String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

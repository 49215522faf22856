package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/** 
 * Tells the wizard how to display the ExecutingActionBean objects.
 *
 */

public class ExecutingActionBeanInfo extends WizBeanInfo {
  static Class executingActionBeanClass;
  static Class executingActionCustomizerClass;
  static Class executingActionControllerClass;
  
  public BeanDescriptor getBeanDescriptor() {
    Class executingActionBeanClass0 = executingActionBeanClass;
    if (executingActionBeanClass0 == null) {
      executingActionBeanClass0 = executingActionBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionBean");
    }
    Class executingActionCustomizerClass0 = executingActionCustomizerClass;
    if (executingActionCustomizerClass0 == null) {
      executingActionCustomizerClass0 = executingActionCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionCustomizer");
    }
    Class executingActionControllerClass0 = executingActionControllerClass;
    if (executingActionControllerClass0 == null) {
      executingActionControllerClass0 = executingActionControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionController");
    }
    return new WizBeanDescriptor(executingActionBeanClass0, executingActionCustomizerClass0, executingActionControllerClass0);
  }
  
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
}

package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/** 
 * Tells the wizard how to display the ExeDownloadedBean objects.
 *
 */

public class ExeDownloadedBeanInfo extends WizBeanInfo {
  static Class exeDownloadedBeanClass;
  static Class exeDownloadedCustomizerClass;
  static Class exeDownloadedControllerClass;
  
  public BeanDescriptor getBeanDescriptor() {
    Class exeDownloadedBeanClass0 = exeDownloadedBeanClass;
    if (exeDownloadedBeanClass0 == null) {
      exeDownloadedBeanClass0 = exeDownloadedBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedBean");
    }
    Class exeDownloadedCustomizerClass0 = exeDownloadedCustomizerClass;
    if (exeDownloadedCustomizerClass0 == null) {
      exeDownloadedCustomizerClass0 = exeDownloadedCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedCustomizer");
    }
    Class exeDownloadedControllerClass0 = exeDownloadedControllerClass;
    if (exeDownloadedControllerClass0 == null) {
      exeDownloadedControllerClass0 = exeDownloadedControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedController");
    }
    return new WizBeanDescriptor(exeDownloadedBeanClass0, exeDownloadedCustomizerClass0, exeDownloadedControllerClass0);
  }
  
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  
}

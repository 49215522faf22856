package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/** 
 * Tells the wizard how to display the ExeDownloadedBean objects.
 *
 */

public class ExeDownloadedBeanInfo extends WizBeanInfo {
  public BeanDescriptor getBeanDescriptor() {
    return new WizBeanDescriptor(ExeDownloadedBean.class, ExeDownloadedCustomizer.class, ExeDownloadedController.class);
  }
}

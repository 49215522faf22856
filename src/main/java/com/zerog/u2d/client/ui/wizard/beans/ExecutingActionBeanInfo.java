package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/** 
 * Tells the wizard how to display the ExecutingActionBean objects.
 *
 */

public class ExecutingActionBeanInfo extends WizBeanInfo {
  public BeanDescriptor getBeanDescriptor() {
    return new WizBeanDescriptor(ExecutingActionBean.class, ExecutingActionCustomizer.class, ExecutingActionController.class);
  }
}

/*
 * Supplies the wizard bean descriptor that ties the update-not-available bean to its customizer
 * panel and controller classes.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class UpdateNotAvailBeanInfo extends WizBeanInfo
{
  public BeanDescriptor getBeanDescriptor()
  {
    return new WizBeanDescriptor(UpdateNotAvailBean.class, UpdateNotAvailCustomizer.class, UpdateNotAvailController.class);
  }
}

/*
 * Supplies the wizard bean descriptor that ties the welcome bean to its customizer panel and
 * controller classes.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class WelcomeBeanInfo extends WizBeanInfo
{
  public BeanDescriptor getBeanDescriptor()
  {
    return new WizBeanDescriptor(WelcomeBean.class, WelcomeCustomizer.class, WelcomeController.class);
  }
}

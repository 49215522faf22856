/*
 * Extends the standard bean descriptor with a controller class, so one descriptor names a page's
 * bean, customizer and controller.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class WizBeanDescriptor extends BeanDescriptor
{
  private Class controllerClass;

  /**
   * The shorter constructors leave the customizer and controller as null. WizBeanKeeper
   * instantiates both, so pages it builds need the three-argument form.
   */
  public WizBeanDescriptor(Class beanClass)
  {
    this(beanClass, null, null);
  }

  public WizBeanDescriptor(Class beanClass, Class customizerClass)
  {
    this(beanClass, customizerClass, null);
  }

  public WizBeanDescriptor(Class beanClass, Class customizerClass, Class controllerClass)
  {
    super(beanClass, customizerClass);
    this.controllerClass = controllerClass;
  }

  public Class getControllerClass()
  {
    return controllerClass;
  }
}

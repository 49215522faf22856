package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class UpdateNotAvailBeanInfo extends WizBeanInfo
{
  static Class updateNotAvailBeanClass;
  static Class updateNotAvailCustomizerClass;
  static Class updateNotAvailControllerClass;

  public BeanDescriptor getBeanDescriptor()
  {
    Class cl, cl1, cl2;
    if (updateNotAvailBeanClass == null)
     cl = updateNotAvailBeanClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailBean");
    else
     cl = updateNotAvailBeanClass;
    if (updateNotAvailCustomizerClass == null)
     cl1 = updateNotAvailCustomizerClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailCustomizer");
    else
     cl1 = updateNotAvailCustomizerClass;
    if (updateNotAvailControllerClass == null)
     cl2 = updateNotAvailControllerClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailController");
    else
     cl2 = updateNotAvailControllerClass;
    return new WizBeanDescriptor(cl, cl1, cl2);
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

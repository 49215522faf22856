package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class WelcomeBeanInfo extends WizBeanInfo
{
  static Class welcomeBeanClass;
  static Class welcomeCustomizerClass;
  static Class welcomeControllerClass;

  public BeanDescriptor getBeanDescriptor()
  {
    Class cl, cl1, cl2;
    if (welcomeBeanClass == null)
     cl = welcomeBeanClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.WelcomeBean");
    else
     cl = welcomeBeanClass;
    if (welcomeCustomizerClass == null)
     cl1 = welcomeCustomizerClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.WelcomeCustomizer");
    else
     cl1 = welcomeCustomizerClass;
    if (welcomeControllerClass == null)
     cl2 = welcomeControllerClass = loadClass("com.zerog.u2d.client.ui.wizard.beans.WelcomeController");
    else
     cl2 = welcomeControllerClass;
    return new WizBeanDescriptor(cl, cl1, cl2);
  }

  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

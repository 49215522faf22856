package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class ShowComponentBeanInfo extends WizBeanInfo
{
	public BeanDescriptor getBeanDescriptor()
	{
		return new WizBeanDescriptor(
			showComponentBeanClass == null 
				? showComponentBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentBean")
				: showComponentBeanClass
			,
			showComponentCustomizerClass == null
				? showComponentCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentCustomizer")
				: showComponentCustomizerClass
			,
			showComponentControllerClass == null
				? showComponentControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentController")
				: showComponentControllerClass
		);
	}

	
	// Begin generated code
	private static Class classForName(String name)
	{
	  try
	  {
	    return Class.forName(name);
	  }
	  catch (ClassNotFoundException e)
	  {
	    throw new NoClassDefFoundError(e.getMessage());
	  }
	}
	
	static Class showComponentBeanClass;
	static Class showComponentCustomizerClass;
	static Class showComponentControllerClass;
	
	
}

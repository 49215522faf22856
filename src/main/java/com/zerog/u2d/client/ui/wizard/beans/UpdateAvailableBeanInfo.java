package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class UpdateAvailableBeanInfo extends WizBeanInfo
{
	
	public BeanDescriptor getBeanDescriptor() 
	{
		
		return new WizBeanDescriptor(
			updateAvailableBeanClass == null 
			? updateAvailableBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableBean")
			: updateAvailableBeanClass
			,
			updateAvailableCustomizerClass == null
			? updateAvailableCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableCustomizer")
			: updateAvailableCustomizerClass
			,
			updateAvailableControllerClass == null
			? updateAvailableControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableController")
			: updateAvailableControllerClass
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
	
	static Class updateAvailableBeanClass;
	
	
	static Class updateAvailableCustomizerClass;
	static Class updateAvailableControllerClass;


}

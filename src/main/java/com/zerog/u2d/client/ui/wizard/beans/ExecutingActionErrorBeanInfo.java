package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

public class ExecutingActionErrorBeanInfo extends WizBeanInfo
{
	
	public BeanDescriptor getBeanDescriptor() 
	{
		
		return new WizBeanDescriptor(
			executingActionErrorBeanClass == null 
			? executingActionErrorBeanClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorBean")
			: executingActionErrorBeanClass
			,
			executingActionErrorCustomizerClass == null
			? executingActionErrorCustomizerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorCustomizer")
			: executingActionErrorCustomizerClass
			,
			executingActionErrorControllerClass == null
			? executingActionErrorControllerClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorController")
			: executingActionErrorControllerClass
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
	
	static Class executingActionErrorBeanClass;
	
	
	static Class executingActionErrorCustomizerClass;
	static Class executingActionErrorControllerClass;


}

/*
 * Holds one AWT component for the wizard to display, and fires a COMPONENT property change each
 * time it is replaced.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.awt.Component;

public class ShowComponentBean extends WizBean
{

	public static final String COMPONENT = "component";	
	private Component component;
	
	
	public Component getComponent()
	{
		return component;
	}
	
	public void setComponent(Component newComponent)
	{
		Component oldComponent = component;
		component = newComponent;
		firePropertyChange(COMPONENT, oldComponent, newComponent);		
	}	
	
}

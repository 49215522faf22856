/*
 * Displays whatever component the bean holds, stretched over the whole page. It reads the
 * component once at setup and again on each "component" property change. Each time, it replaces
 * any earlier content and then revalidates the layout.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class ShowComponentCustomizer extends WizBeanCustomizer implements PropertyChangeListener
{


	private Component theComponent;
	
	public String getName() 
	{
		return ShowComponentCustomizer.class.getName();
	}

	// Logic code
	private ShowComponentBean showComponentBean;
	
	public void setObject(Object o) 
	{
		if (showComponentBean == null) 
		{
			showComponentBean = (ShowComponentBean) o;
			
			showComponentBean.addPropertyChangeListener(this);
			
			createUI();
			majorLayout();
		}
	}
	
	public void setController(WizBeanController controller) { }
	
	
	// UI code
	private void createUI() 
	{
		theComponent = showComponentBean.getComponent();


	}
	
	private void majorLayout()
	{
		// A null component leaves the current content on screen, so setting the bean back to null
		// does not clear the page.
		if (theComponent != null)
		{
			// Remove all components if necessary
			if (getComponentCount() > 0)
				removeAll();
			
			// Layout the big picture
			add(theComponent,	0, 0, 1, 1, BOTH, 0, 0, 0, 0, CENTER, 1.0, 1.0);
		}
	}

	
	public void propertyChange(PropertyChangeEvent event)
	{

		if (event.getPropertyName().equals("component"))
		{
			// The component is read from the bean rather than from the event's new value.
			theComponent = showComponentBean.getComponent();
			majorLayout();
			this.validate();
		}
	}	

}

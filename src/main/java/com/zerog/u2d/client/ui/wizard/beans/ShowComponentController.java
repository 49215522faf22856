/*
 * Passes a component from a show-component callback into the shared bean so that the page displays
 * it. Back and next do nothing, and exit only calls notifyUserExitDisabled instead of leaving.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ShowComponentListener;

import java.awt.Component;

public class ShowComponentController extends WizBeanController implements ShowComponentListener
{
	
	// Logic code
	private ShowComponentBean showComponentBean;
	
	public void setObject(Object o) 
	{
		if (showComponentBean == null) 
			showComponentBean = (ShowComponentBean) o;
	}
	
	public void showComponent(Component component)
	{
		// The navigator and wait indicators are all set false before the component is stored.
		enableWizNavigator(false, false, false);
  		setWizWaitIndicator(false);
  		setWizNavigatorWaitIndicators(false, false, false);

		showComponentBean.setComponent(component);
	}

	

	
	// Customizer events
	public void customizerShown() 
	{
		setDefaultControl(2);
	}

	
	public void back() {}
	public void next() {}
	
	
	public void exit() 
	{
		notifyUserExitDisabled();
	}
	
	
}

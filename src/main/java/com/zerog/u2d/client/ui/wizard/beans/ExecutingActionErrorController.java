/*
 * Drives the error page of the wizard. An error event fills the shared bean with the product name
 * and message, which its customizer shows. Next fires an execute-action event to run the action
 * again, and exit leaves the wizard without asking the user.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ExecuteActionEvent;
import com.zerog.u2d.client.event.ExecutingActionErrorEvent;
import com.zerog.u2d.client.event.ExecutingActionErrorListener;

public class ExecutingActionErrorController extends WizBeanController implements ExecutingActionErrorListener
{
	
	// Logic code
	private ExecutingActionErrorBean executingActionErrorBean;
	
	/**
	 * Only the first object given is kept, so later calls are ignored; an object that is not this
	 * bean fails the cast.
	 */
	public void setObject(Object o) 
	{
		if (executingActionErrorBean == null) 
			executingActionErrorBean = (ExecutingActionErrorBean) o;
	}
	

	/**
	 * Needs setObject to have run first, or the bean field is still null here.
	 */
	public void executingActionError(ExecutingActionErrorEvent event)
	{
		enableWizNavigator(false, true, true);
  		setWizWaitIndicator(false);
  		setWizNavigatorWaitIndicators(false, false, false);
  		executingActionErrorBean.setProductName(event.getProductName());
  		executingActionErrorBean.setMessage(event.getMessage());
	}
	
	
	// Customizer events
	public void customizerShown() 
	{
		setDefaultControl(1);
	}

	
	public void back() 
	{
	}
	
	public void next() 
	{
		// The wait indicators are switched on before the event is fired, and executingActionError
		// switches them off again when a new error arrives.
		setWizWaitIndicator(true);
		setWizNavigatorWaitIndicators(true, true, true);
		getUIEventTransmitter().fireExecuteActionEvent(new ExecuteActionEvent(this));
	}
	
	
	public void exit() 
	{
		enableWizNavigator(false, false, false);
  		setWizWaitIndicator(true);
  		setWizNavigatorWaitIndicators(true, true, true);
		this.exitWithoutAskingUser();
	}
}

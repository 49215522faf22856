/*
 * Handles the three cannot-connect events for the update check the same way: it turns the wait
 * indicators off, calls enableWizNavigator(false, true, true), and copies the event's ID and proxy
 * settings into the bean. next shows the wait indicators and fires a CheckUpdateEvent to check
 * again. exit disables the navigator and exits without a prompt. The bean must be set through
 * setObject before any event arrives.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.CannotConnectZGEvent;
import com.zerog.u2d.client.event.CannotConnectZGListener;
import com.zerog.u2d.client.event.CheckUpdateEvent;

public class CannotConnectZGController extends WizBeanController implements CannotConnectZGListener {
    private CannotConnectZGBean cannotConnectZGBean;

    public CannotConnectZGController() {
        super();
    }

    /**
     * Only the first bean passed is kept.
     */
    public void setObject(Object bean) {
        if (cannotConnectZGBean == null) {
            cannotConnectZGBean = (CannotConnectZGBean) bean;
        }
    }

    //----------------------------------------------------------------------
    // CannotConnectZGListener Methods
    //----------------------------------------------------------------------
    public void cannotConnect(CannotConnectZGEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		// The reason is set before the proxy settings, so the customizer updates its cause text
		// first.
		cannotConnectZGBean.setReason(event.getID());
		cannotConnectZGBean.setProxySettings(event.getProxySettings());
    }
    public void cannotConnectInterrupted(CannotConnectZGEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		cannotConnectZGBean.setReason(event.getID());
		cannotConnectZGBean.setProxySettings(event.getProxySettings());
    }
    public void cannotConnectServerDown(CannotConnectZGEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		cannotConnectZGBean.setReason(event.getID());
		cannotConnectZGBean.setProxySettings(event.getProxySettings());
    }

    public void customizerShown() {
        setDefaultControl(1);
    }

    public void back() {
        // Do nothing.
    }
    public void next() {
		setWizWaitIndicator(true);
		setWizNavigatorWaitIndicators(true, true, true);
        
        // The check is retried with an event built with ID 0, matching the page's prompt to click
        // Next to check again.
        CheckUpdateEvent cue = new CheckUpdateEvent(this, 0);
        getUIEventTransmitter().fireCheckUpdateEvent(cue);
    }
    public void exit() {
        // All navigator controls are disabled and the wait indicators shown before the exit, so a
        // second click cannot start another action.
        enableWizNavigator(false, false, false);
     	setWizWaitIndicator(true);
		setWizNavigatorWaitIndicators(true, true, true);
    
        exitWithoutAskingUser();
    }
}

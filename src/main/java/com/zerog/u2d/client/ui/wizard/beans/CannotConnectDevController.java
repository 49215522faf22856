/*
 * Handles the three cannot-connect events the same way: it turns the wait indicators off, calls
 * enableWizNavigator(false, true, true), then copies the event's ID and contact info into the
 * bean, whose property changes drive the customizer. next turns the wait indicators back on and
 * fires a DownloadUpdateEvent to retry. exit disables the navigator and exits without a prompt.
 * setObject must be given the bean before any event arrives, because the handlers use it without a
 * null check.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.CannotConnectDevEvent;
import com.zerog.u2d.client.event.CannotConnectDevListener;
import com.zerog.u2d.client.event.DownloadUpdateEvent;

public class CannotConnectDevController extends WizBeanController implements CannotConnectDevListener {
    private CannotConnectDevBean cannotConnectDevBean;

    public CannotConnectDevController() {
        super();
    }

    /**
     * Only the first bean passed is kept; later calls leave it unchanged.
     */
    public void setObject(Object bean) {
        if (cannotConnectDevBean == null) {
            cannotConnectDevBean = (CannotConnectDevBean) bean;
        }
    }

    //----------------------------------------------------------------------
    // CannotConnectDevListener Methods
    //----------------------------------------------------------------------
    public void cannotConnect(CannotConnectDevEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		// The event ID becomes the reason code. The customizer maps 2 to the server-down text, 1
		// to the interrupted text, and any other value to the default causes.
		cannotConnectDevBean.setReason(event.getID());
		cannotConnectDevBean.setContactInfo(event.getContactInfo());
    }
    public void cannotConnectInterrupted(CannotConnectDevEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		cannotConnectDevBean.setReason(event.getID());
		cannotConnectDevBean.setContactInfo(event.getContactInfo());
    }
    public void cannotConnectServerDown(CannotConnectDevEvent event) {
        enableWizNavigator(false, true, true);
     	setWizWaitIndicator(false);
		setWizNavigatorWaitIndicators(false, false, false);
      
		cannotConnectDevBean.setReason(event.getID());
		cannotConnectDevBean.setContactInfo(event.getContactInfo());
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
        
        // The retry matches the page's own prompt to click Next to retrieve the update again; the
        // event is built with ID 0.
        DownloadUpdateEvent duEvent = new DownloadUpdateEvent(this, 0);
        getUIEventTransmitter().fireDownloadUpdateEvent(duEvent);
    }
    public void exit() {
        // Every navigator control is disabled and the wait indicators are shown before exiting, so
        // no further clicks are taken while the exit runs.
        enableWizNavigator(false, false, false);
     	setWizWaitIndicator(true);
		setWizNavigatorWaitIndicators(true, true, true);
    
        exitWithoutAskingUser();
    }
}

/*
 * Drives an update wizard shown in an AWT frame, with one page (card) for each kind of update
 * event. The constructor subscribes this object to every update event on the
 * UpdateEventTransmitter. beginUI must arrive before any other event, because it builds the frame,
 * display and navigator that every other handler uses. Each later event is passed to the
 * controller of its page, and showCustomizer then brings that page to the front. Back, Next, Exit
 * and window closing all go to whichever controller is currently active, and endUI disposes of the
 * frame.
 */
package com.zerog.u2d.client.ui.wizard;

import com.zerog.common.debug.DEBUG;
import com.zerog.u2d.client.event.BeginUIEvent;
import com.zerog.u2d.client.event.BeginUIListener;
import com.zerog.u2d.client.event.CannotConnectDevEvent;
import com.zerog.u2d.client.event.CannotConnectDevListener;
import com.zerog.u2d.client.event.CannotConnectZGEvent;
import com.zerog.u2d.client.event.CannotConnectZGListener;
import com.zerog.u2d.client.event.CheckingUdEvent;
import com.zerog.u2d.client.event.CheckingUdListener;
import com.zerog.u2d.client.event.DoneEvent;
import com.zerog.u2d.client.event.DoneListener;
import com.zerog.u2d.client.event.EndUIEvent;
import com.zerog.u2d.client.event.EndUIListener;
import com.zerog.u2d.client.event.ErrorEvent;
import com.zerog.u2d.client.event.ErrorListener;
import com.zerog.u2d.client.event.ExeDownloadedEvent;
import com.zerog.u2d.client.event.ExeDownloadedListener;
import com.zerog.u2d.client.event.ExecutingActionErrorEvent;
import com.zerog.u2d.client.event.ExecutingActionErrorListener;
import com.zerog.u2d.client.event.ExecutingActionEvent;
import com.zerog.u2d.client.event.ExecutingActionListener;
import com.zerog.u2d.client.event.GetParentFrameListener;
import com.zerog.u2d.client.event.ShowComponentListener;
import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateAvailableEvent;
import com.zerog.u2d.client.event.UpdateAvailableListener;
import com.zerog.u2d.client.event.UpdateEventTransmitter;
import com.zerog.u2d.client.event.UpdateNotAvailEvent;
import com.zerog.u2d.client.event.UpdateNotAvailListener;
import com.zerog.u2d.client.event.WelcomeEvent;
import com.zerog.u2d.client.event.WelcomeListener;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTDisplay;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTFrame;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTNavigator;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTTemplate;
import com.zerog.u2d.client.ui.wizard.awt.util.ExitDialog;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevController;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGController;
import com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.CheckingUdController;
import com.zerog.u2d.client.ui.wizard.beans.DoneBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.DoneController;
import com.zerog.u2d.client.ui.wizard.beans.ErrorBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.ErrorController;
import com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedController;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionController;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorController;
import com.zerog.u2d.client.ui.wizard.beans.ShowComponentBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.ShowComponentController;
import com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableController;
import com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailController;
import com.zerog.u2d.client.ui.wizard.beans.WelcomeBeanInfo;
import com.zerog.u2d.client.ui.wizard.beans.WelcomeController;
import com.zerog.u2d.client.ui.wizard.beans.WizBeanController;
import com.zerog.u2d.client.ui.wizard.beans.WizBeanCustomizer;
import com.zerog.u2d.client.ui.wizard.beans.WizBeanKeeper;
import com.zerog.u2d.client.ui.wizard.event.BackEvent;
import com.zerog.u2d.client.ui.wizard.event.BackEventListener;
import com.zerog.u2d.client.ui.wizard.event.ExitEvent;
import com.zerog.u2d.client.ui.wizard.event.ExitEventListener;
import com.zerog.u2d.client.ui.wizard.event.NextEvent;
import com.zerog.u2d.client.ui.wizard.event.NextEventListener;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WizAWT implements WindowListener, NextEventListener, BackEventListener, ExitEventListener, WizExitHandlerIF, BeginUIListener, EndUIListener, WelcomeListener, CheckingUdListener, CannotConnectZGListener, UpdateAvailableListener, UpdateNotAvailListener, CannotConnectDevListener, ExeDownloadedListener, ExecutingActionListener, ExecutingActionErrorListener, ErrorListener, ShowComponentListener, DoneListener, GetParentFrameListener { 

	/**
	 * Source of the update events; this object registers itself for all of them in the
	 * constructor.
	 */
	private UpdateEventTransmitter updateEventTransmitter;
	/**
	 * Handed to every page controller in addWizBean so that the controllers, not this class, fire
	 * UI events.
	 */
	private UIEventTransmitter uiEventTransmitter;
		
	private WizAWTFrame wizFrame;
	private WizAWTTemplate wizTemplate;
	private WizAWTDisplay display;
	private WizAWTNavigator navigator;
	private WizBeanKeeper wizBeanKeeper;
	/**
	 * Controller of the page now on screen; it is null until the first showCustomizer call, and
	 * the navigation and window-closing handlers call it without a null check.
	 */
	private WizBeanController activeWizBeanController;
	
	/**
	 * Created on first use by getSleeper and shared by the three timed checking handlers.
	 */
	private Sleeper sleeper;
	/**
	 * Value passed to the Sleeper's endTimer in the timed checking handlers; the static block
	 * below fills it in once per class load.
	 */
	private static final long TIME_TO_SLEEP;
	
	static {
		
		// The -1 start value means "no valid value yet", so the finally block can replace it.
		int timeToSleepInt = -1;
		try {
			String timeToSleepString = UI.getResourceString(
				WizAWT.class, "timeToSleepString", "1000");
			// A string that is not a number throws here, so timeToSleepInt stays -1 and gets the
			// default; for example, "abc" gives 1000.
			timeToSleepInt = Integer.parseInt(timeToSleepString);
		} catch (NumberFormatException nfe) {
			DEBUG.PRINT_EXCEPTION(nfe);
		} finally {
			// This covers both a failed parse and a negative value: "-5" gives 1000, while "0" is
			// kept as 0.
			if (timeToSleepInt < 0) {
				timeToSleepInt = 1000;
			}
		}
		TIME_TO_SLEEP = timeToSleepInt;
	}
	
	/**
	 * Constructs a WizAWT that listens to an UpdateEventTransmitter
	 * for receiving UpdateEvents and hands a UIEventTransmitter to its
	 * controllers for firing UIEvents (UIEvents are events that originate
	 * from the UI).
	 */
	public WizAWT(UpdateEventTransmitter updateEventTransmitter, UIEventTransmitter uiEventTransmitter) {
		// Only the transmitters are stored here; no AWT component exists until beginUI calls
		// createUI.
		this.updateEventTransmitter = updateEventTransmitter;
		this.uiEventTransmitter = uiEventTransmitter;
		// Registering in the constructor lets the first beginUI event reach this object.
		addUpdateEventListeners();
	} 


	/**
	 * The display and navigator go into the template, and the frame wraps the template's
	 * container; addWizBean later passes the navigator and frame on to each controller.
	 */
	private void createUI(){
		this.display = new WizAWTDisplay();
		this.navigator = new WizAWTNavigator();
		this.wizTemplate = new WizAWTTemplate(display, navigator);
		this.wizFrame = new WizAWTFrame(wizTemplate.getContainer());
	}
	
	/**
	 * Returns null until beginUI has created the frame.
	 */
	public Frame getParentFrame() {
		return this.wizFrame;
	}

	/**
	 * Must run after createUI, since it adds listeners to the frame and navigator that createUI
	 * just made.
	 */
	private void addListeners(){
		wizFrame.addWindowListener(this);
		navigator.addBackEventListener(this);
		navigator.addNextEventListener(this);
		navigator.addExitEventListener(this);
	}
	
	private void addUpdateEventListeners() {
		updateEventTransmitter.addBeginUIListener(this);
		updateEventTransmitter.addEndUIListener(this);
		updateEventTransmitter.addWelcomeListener(this);
		updateEventTransmitter.addCannotConnectDevListener(this);
		updateEventTransmitter.addCannotConnectZGListener(this);
		updateEventTransmitter.addCheckingUdListener(this);
		updateEventTransmitter.addExecutingActionListener(this);
		updateEventTransmitter.addExecutingActionErrorListener(this);
		updateEventTransmitter.addUpdateAvailableListener(this);
		updateEventTransmitter.addUpdateNotAvailListener(this);
		updateEventTransmitter.addExeDownloadedListener(this);
		updateEventTransmitter.addErrorListener(this);
		updateEventTransmitter.addShowComponentListener(this);
		updateEventTransmitter.addDoneListener(this);
		updateEventTransmitter.addGetParentFrameListener(this);
	}
	
	/**
	 * Registers a page at most once; the contains check stops a second call from wiring the
	 * controller again or adding a duplicate card.
	 */
	private void addWizBean(Class wizBeanInfoClass){
		// The keeper is created lazily, on the first page that is registered.
		if (wizBeanKeeper == null){
			wizBeanKeeper = new WizBeanKeeper();
		} 
		if (!wizBeanKeeper.contains(wizBeanInfoClass)){
			WizBeanController controller = wizBeanKeeper.getWizBeanController(wizBeanInfoClass);
			// The controller gets the navigator as its enabler, the frame as its wait indicator,
			// this object as its exit handler, and the UI event transmitter.
			controller.setWizNavigatorEnabler(navigator); 
			controller.setWizWaitIndicator(wizFrame);
			controller.setWizExitHandler(this);
			controller.setUIEventTransmitter(uiEventTransmitter);
			WizBeanCustomizer customizer = wizBeanKeeper.getWizBeanCustomizer(wizBeanInfoClass);
			// The card is keyed by the customizer's name, and showCustomizer uses that same name
			// to pick it.
			display.addCard(customizer.getName(),customizer);
		}
	}
	
	/**
	 * Registers the listed pages in advance during beginUI; a page not in this array, such as
	 * ExecutingActionErrorBeanInfo, is registered the first time getWizBeanController asks for it.
	 */
	private void addAllWizBeans(){
		Class[] wizBeanInfoClasses = { 
			CannotConnectDevBeanInfo.class,
			CannotConnectZGBeanInfo.class,
			CheckingUdBeanInfo.class,
			DoneBeanInfo.class,
			ErrorBeanInfo.class,
			ExecutingActionBeanInfo.class,
			ExeDownloadedBeanInfo.class,
			ShowComponentBeanInfo.class,
			UpdateAvailableBeanInfo.class,
			UpdateNotAvailBeanInfo.class,
			WelcomeBeanInfo.class
		};
		for(int i = 0; i < wizBeanInfoClasses.length; i++){
			addWizBean(wizBeanInfoClasses[i]);	
		}
	}
	
	/**
	 * Makes sure the page exists before returning its controller, so the event handlers can fill
	 * in a page that has never been shown.
	 */
	private WizBeanController getWizBeanController(Class wizBeanInfoClass){
		addWizBean(wizBeanInfoClass);
		return wizBeanKeeper.getWizBeanController(wizBeanInfoClass);
	}
	
	/**
	 * Switches cards only when the target controller differs from the active one, comparing by
	 * reference.
	 */
	private void showCustomizer(Class wizBeanInfoClass){
		WizBeanController nextController = getWizBeanController(wizBeanInfoClass);
		// When the same page receives a second event, for example repeated checkingUpdateProgress
		// calls, the card is not shown again and customizerShown is not called again; only the
		// controller's data changes.
		if (activeWizBeanController != nextController) {
			activeWizBeanController = nextController;
			WizBeanCustomizer customizer = wizBeanKeeper.getWizBeanCustomizer(wizBeanInfoClass);
    	 	display.showCard(customizer.getName());
     		// The frame first becomes visible when the first page is shown, not in beginUI.
     		if (!wizFrame.isVisible()){
     			wizFrame.setVisible(true);
     		}
     		// This is called after activeWizBeanController is reassigned, so the notice goes to
     		// the new page's controller.
     		activeWizBeanController.customizerShown();
     	}
	}
	
	/**
	 * Assumes a page is already showing; the Next button is handled by the active page's
	 * controller.
	 */
	public void nextEventPerformed(NextEvent nextEvent){
		DEBUG.PRINTLN("WizAWT.nextEventPerformed(" + nextEvent + ")");
		DEBUG.PRINTLN("activeWizBeanController = " + activeWizBeanController);
		activeWizBeanController.next();
	}

	/**
	 * The Back button is handled in the same way, by the active page's controller.
	 */
	public void backEventPerformed(BackEvent backEvent){
		DEBUG.PRINTLN("WizAWT.backEventPerformed(" + backEvent + ")");
		DEBUG.PRINTLN("activeWizBeanController = " + activeWizBeanController);
		activeWizBeanController.back();
	}

	/**
	 * The Exit button is delegated in the same way; the exit prompts come back through
	 * askUserToExit or notifyUserExitDisabled.
	 */
	public void exitEventPerformed(ExitEvent exitEvent){
		DEBUG.PRINTLN("WizAWT.exitEventPerformed(" + exitEvent + ")");
		DEBUG.PRINTLN("activeWizBeanCOntroller = " +activeWizBeanController);
		activeWizBeanController.exit();
	}

	public void windowActivated(WindowEvent windowEvent){}
	public void windowClosed(WindowEvent windowEvent){}
	public void windowDeactivated(WindowEvent windowEvent){}
	public void windowDeiconified(WindowEvent windowEvent){}
	public void windowIconified(WindowEvent windowEvent){}
	public void windowOpened(WindowEvent windowEvent){}
	/**
	 * Closing the window does not close the frame; it is treated like the Exit button and goes to
	 * the active controller.
	 */
	public void windowClosing(WindowEvent windowEvent){
		
		activeWizBeanController.exit();
	};

	/**
	 * Beeps, then shows the exit dialog with the wizard frame as its parent and returns the user's
	 * answer.
	 */
	public boolean askUserToExit() {
		Toolkit.getDefaultToolkit().beep();
		return ExitDialog.askUserToExit(wizFrame);
	}

	/**
	 * Used when exit is not allowed; the user gets a beep and nothing else.
	 */
	public void notifyUserExitDisabled() {
		Toolkit.getDefaultToolkit().beep();
	}
	
	/**
	 * Creates the Sleeper lazily, so each WizAWT keeps one shared instance after the first timed
	 * event.
	 */
	private Sleeper getSleeper() {
		if (this.sleeper == null) {
			sleeper = new Sleeper();
		}
		return sleeper;
	}
	
	// UpdateEventListeners
	
	public void beginUI(BeginUIEvent beginUIEvent){
		DEBUG.PRINTLN(getClass().getName() + ".beginUI(" + beginUIEvent + ")");
		
		// The order matters: createUI must come before addListeners and addAllWizBeans, because
		// both use the new frame, navigator and display.
		createUI();
		addListeners();
		// Builds the title from a base resource string plus the product name; for example, the
		// product "Foo" gives base + " - Foo".
		StringBuffer titleSB = new StringBuffer(UI.getResourceString(this, "titleSB", "PowerUpdate\u2122"));
		String prodNameStr = beginUIEvent.getProductName();
		// A null product name, or one that is only whitespace, leaves the base title unchanged.
		if ( (prodNameStr == null) || (prodNameStr.trim().equals("") ) ) {
			//do nothing
		} else {
			titleSB.append(" - " + prodNameStr);
		}
		wizFrame.setTitle(titleSB.toString());
		// Registers every page in advance, so the cards exist before the first page event arrives.
		addAllWizBeans();	
	};
	
	public void endUI(EndUIEvent endUIEvent){
		DEBUG.PRINTLN(getClass().getName() + ".endUI(" + endUIEvent + ")");
	 	// The only place where the frame is disposed of; closing the window just asks the active
	 	// controller to exit.
	 	wizFrame.dispose(); 
	};
	
	public void showComponent(Component component) {
		DEBUG.PRINTLN(getClass().getName() + ".showComponent(" + component + ")");
		((ShowComponentController)getWizBeanController(ShowComponentBeanInfo.class)).showComponent(component);
		showCustomizer(ShowComponentBeanInfo.class);
	}
	
	public void welcome(WelcomeEvent welcomeEvent){
		DEBUG.PRINTLN(getClass().getName() + ".welcome(" + welcomeEvent + ")");
		((WelcomeController)getWizBeanController(WelcomeBeanInfo.class)).welcome(welcomeEvent);
		showCustomizer(WelcomeBeanInfo.class);
	}

	public void checkingUpdateConnecting(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateConnecting(" + checkingUdEvent + ")");
		// The timer is started before the page update and ended after it, with TIME_TO_SLEEP, in
		// each of the three checking stages that use it.
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(CheckingUdBeanInfo.class)).checkingUpdateConnecting(checkingUdEvent);
		showCustomizer(CheckingUdBeanInfo.class);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}

	public void checkingUpdatePowerUpdate(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdatePowerUpdate(" + checkingUdEvent + ")");
		// Same timing as checkingUpdateConnecting, but for the second checking stage.
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(CheckingUdBeanInfo.class)).checkingUpdatePowerUpdate(checkingUdEvent);
		showCustomizer(CheckingUdBeanInfo.class);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}

	public void checkingUpdateProduct(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateProduct(" + checkingUdEvent + ")");
		// Same timing as the other timed stages, for the product check.
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(CheckingUdBeanInfo.class)).checkingUpdateProduct(checkingUdEvent);
		showCustomizer(CheckingUdBeanInfo.class);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}
	
	/**
	 * The progress updates are not timed, and because they reuse the checking page that is already
	 * showing, they only refresh its controller.
	 */
	public void checkingUpdateProgress(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateProgress(" + checkingUdEvent + ")");
		((CheckingUdController)getWizBeanController(CheckingUdBeanInfo.class)).checkingUpdateProgress(checkingUdEvent);
		showCustomizer(CheckingUdBeanInfo.class);
	}
	
	/**
	 * The two cannotConnect overloads differ only in the event type, which chooses the
	 * CannotConnectZG page here or the CannotConnectDev page below.
	 */
	public void cannotConnect(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnect(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(CannotConnectZGBeanInfo.class)).cannotConnect(cannotConnectZGEvent);
		showCustomizer(CannotConnectZGBeanInfo.class);
	}

	public void cannotConnectInterrupted(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectInterrupted(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(CannotConnectZGBeanInfo.class)).cannotConnectInterrupted(cannotConnectZGEvent);
		showCustomizer(CannotConnectZGBeanInfo.class);
	}
	
	/**
	 * The server-down case shares the same page as the other ZG connection failures; only the
	 * controller method differs.
	 */
	public void cannotConnectServerDown(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectServerDown(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(CannotConnectZGBeanInfo.class)).cannotConnectServerDown(cannotConnectZGEvent);
		showCustomizer(CannotConnectZGBeanInfo.class);
	}

	public void updateAvailable(UpdateAvailableEvent updateAvailableEvent){
		DEBUG.PRINTLN(getClass().getName() + ".updateAvailable(" + updateAvailableEvent + ")");
		((UpdateAvailableController)getWizBeanController(UpdateAvailableBeanInfo.class)).updateAvailable(updateAvailableEvent);
		showCustomizer(UpdateAvailableBeanInfo.class);
	}
	
	public void updateNotAvailable(UpdateNotAvailEvent updateNotAvailEvent){
		DEBUG.PRINTLN(getClass().getName() + ".updateNotAvailable(" + updateNotAvailEvent + ")");
		((UpdateNotAvailController)getWizBeanController(UpdateNotAvailBeanInfo.class)).updateNotAvailable(updateNotAvailEvent);
		showCustomizer(UpdateNotAvailBeanInfo.class);
	}
	
	/**
	 * This overload handles the Dev connection failures with their own page and controller.
	 */
	public void cannotConnect(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnect(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(CannotConnectDevBeanInfo.class)).cannotConnect(cannotConnectDevEvent);
		showCustomizer(CannotConnectDevBeanInfo.class);
	}

	public void cannotConnectInterrupted(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectInterrupted(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(CannotConnectDevBeanInfo.class)).cannotConnectInterrupted(cannotConnectDevEvent);
		showCustomizer(CannotConnectDevBeanInfo.class);
	}
	
	public void cannotConnectServerDown(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectServerDown(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(CannotConnectDevBeanInfo.class)).cannotConnectServerDown(cannotConnectDevEvent);
		showCustomizer(CannotConnectDevBeanInfo.class);
	}

	public void exeDownloaded(ExeDownloadedEvent exeDownloadedEvent){
		DEBUG.PRINTLN(getClass().getName() + ".exeDownloaded(" + exeDownloadedEvent + ")");
		((ExeDownloadedController)getWizBeanController(ExeDownloadedBeanInfo.class)).exeDownloaded(exeDownloadedEvent);
		showCustomizer(ExeDownloadedBeanInfo.class);
	}
	
	public void executingAction(ExecutingActionEvent executingActionEvent){
		DEBUG.PRINTLN(getClass().getName() + ".executingAction(" + executingActionEvent + ")");
		((ExecutingActionController)getWizBeanController(ExecutingActionBeanInfo.class)).executingAction(executingActionEvent);
		showCustomizer(ExecutingActionBeanInfo.class);
	}

	public void executingActionError(ExecutingActionErrorEvent executingActionErrorEvent){
		DEBUG.PRINTLN(getClass().getName() + ".executingActionError(" + executingActionErrorEvent + ")");
		((ExecutingActionErrorController)getWizBeanController(ExecutingActionErrorBeanInfo.class)).executingActionError(executingActionErrorEvent);
		showCustomizer(ExecutingActionErrorBeanInfo.class);
	}
	
	public void error(ErrorEvent errorEvent){
		DEBUG.PRINTLN(getClass().getName() + ".error(" + errorEvent + ")");
		((ErrorController)getWizBeanController(ErrorBeanInfo.class)).error(errorEvent);
		showCustomizer(ErrorBeanInfo.class);
	}

	/**
	 * Shows the final page; the frame stays open until endUI disposes of it.
	 */
	public void done(DoneEvent doneEvent){
	  	DEBUG.PRINTLN(getClass().getName() + ".done(" + doneEvent + ")");
		((DoneController)getWizBeanController(DoneBeanInfo.class)).done(doneEvent);
		showCustomizer(DoneBeanInfo.class);
	}
	
	
}

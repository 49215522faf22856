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
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevController;
import com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGController;
import com.zerog.u2d.client.ui.wizard.beans.CheckingUdController;
import com.zerog.u2d.client.ui.wizard.beans.DoneController;
import com.zerog.u2d.client.ui.wizard.beans.ErrorController;
import com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedController;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionController;
import com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorController;
import com.zerog.u2d.client.ui.wizard.beans.ShowComponentController;
import com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableController;
import com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailController;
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

	private UpdateEventTransmitter updateEventTransmitter;
	private UIEventTransmitter uiEventTransmitter;
		
	private WizAWTFrame wizFrame;
	private WizAWTTemplate wizTemplate;
	private WizAWTDisplay display;
	private WizAWTNavigator navigator;
	private WizBeanKeeper wizBeanKeeper;
	private WizBeanController activeWizBeanController;
	
	private Sleeper sleeper;
	private static final long TIME_TO_SLEEP;
	
	static {
		
		int timeToSleepInt = -1;
		try {
			String timeToSleepString = UI.getResourceString(
				WizAWT.class, "timeToSleepString", "1000");
			timeToSleepInt = Integer.parseInt(timeToSleepString);
		} catch (NumberFormatException nfe) {
			DEBUG.PRINT_EXCEPTION(nfe);
		} finally {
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
		this.updateEventTransmitter = updateEventTransmitter;
		this.uiEventTransmitter = uiEventTransmitter;
		addUpdateEventListeners();
	} 


	private void createUI(){
		this.display = new WizAWTDisplay();
		this.navigator = new WizAWTNavigator();
		this.wizTemplate = new WizAWTTemplate(display, navigator);
		this.wizFrame = new WizAWTFrame(wizTemplate.getContainer());
	}
	
	public Frame getParentFrame() {
		return this.wizFrame;
	}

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
	
	private void addWizBean(Class wizBeanInfoClass){
		if (wizBeanKeeper == null){
			wizBeanKeeper = new WizBeanKeeper();
		} 
		if (!wizBeanKeeper.contains(wizBeanInfoClass)){
			WizBeanController controller = wizBeanKeeper.getWizBeanController(wizBeanInfoClass);
			controller.setWizNavigatorEnabler(navigator); 
			controller.setWizWaitIndicator(wizFrame);
			controller.setWizExitHandler(this);
			controller.setUIEventTransmitter(uiEventTransmitter);
			WizBeanCustomizer customizer = wizBeanKeeper.getWizBeanCustomizer(wizBeanInfoClass);
			display.addCard(customizer.getName(),customizer);
		}
	}
	
	private void addAllWizBeans(){
		Class[] wizBeanInfoClasses = { 
			cannotConnectDevBeanInfoClass != null ?
				cannotConnectDevBeanInfoClass : 
				( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") ),
			cannotConnectZGBeanInfoClass != null ?
				cannotConnectZGBeanInfoClass : 
				( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") ),
			checkingUdBeanInfoClass != null ?
				checkingUdBeanInfoClass : 
				( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") ),
			doneBeanInfoClass != null ?
				doneBeanInfoClass : 
				( doneBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.DoneBeanInfo") ),
			errorBeanInfoClass != null ?
				errorBeanInfoClass : 
				( errorBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ErrorBeanInfo") ),
			executingActionBeanInfoClass != null ?
				executingActionBeanInfoClass : 
				( executingActionBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionBeanInfo") ),
			exeDownloadedBeanInfoClass != null ?
				exeDownloadedBeanInfoClass : 
				( exeDownloadedBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedBeanInfo") ),
			showComponentBeanInfoClass != null ?
				showComponentBeanInfoClass : 
				( showComponentBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentBeanInfo") ),
			updateAvailableBeanInfoClass != null ?
				updateAvailableBeanInfoClass : 
				( updateAvailableBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableBeanInfo") ),
			updateNotAvailBeanInfoClass != null ?
				updateNotAvailBeanInfoClass : 
				( updateNotAvailBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailBeanInfo") ),
			welcomeBeanInfoClass != null ?
				welcomeBeanInfoClass : 
				( welcomeBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.WelcomeBeanInfo") )
		};
		for(int i = 0; i < wizBeanInfoClasses.length; i++){
			addWizBean(wizBeanInfoClasses[i]);	
		}
	}
	
	private WizBeanController getWizBeanController(Class wizBeanInfoClass){
		addWizBean(wizBeanInfoClass);
		return wizBeanKeeper.getWizBeanController(wizBeanInfoClass);
	}
	
	private void showCustomizer(Class wizBeanInfoClass){
		WizBeanController nextController = getWizBeanController(wizBeanInfoClass);
		if (activeWizBeanController != nextController) {
			activeWizBeanController = nextController;
			WizBeanCustomizer customizer = wizBeanKeeper.getWizBeanCustomizer(wizBeanInfoClass);
    	 	display.showCard(customizer.getName());
     		if (!wizFrame.isVisible()){
     			wizFrame.setVisible(true);
     		}
     		activeWizBeanController.customizerShown();
     	}
	}
	
	public void nextEventPerformed(NextEvent nextEvent){
		DEBUG.PRINTLN("WizAWT.nextEventPerformed(" + nextEvent + ")");
		DEBUG.PRINTLN("activeWizBeanController = " + activeWizBeanController);
		activeWizBeanController.next();
	}

	public void backEventPerformed(BackEvent backEvent){
		DEBUG.PRINTLN("WizAWT.backEventPerformed(" + backEvent + ")");
		DEBUG.PRINTLN("activeWizBeanController = " + activeWizBeanController);
		activeWizBeanController.back();
	}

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
	public void windowClosing(WindowEvent windowEvent){
		
		activeWizBeanController.exit();
	};

	public boolean askUserToExit() {
		Toolkit.getDefaultToolkit().beep();
		return ExitDialog.askUserToExit(wizFrame);
	}

	public void notifyUserExitDisabled() {
		Toolkit.getDefaultToolkit().beep();
	}
	
	private Sleeper getSleeper() {
		if (this.sleeper == null) {
			sleeper = new Sleeper();
		}
		return sleeper;
	}
	
	// UpdateEventListeners
	
	public void beginUI(BeginUIEvent beginUIEvent){
		DEBUG.PRINTLN(getClass().getName() + ".beginUI(" + beginUIEvent + ")");
		
		createUI();
		addListeners();
		StringBuffer titleSB = new StringBuffer(UI.getResourceString(this, "titleSB", "PowerUpdate\u2122"));
		String prodNameStr = beginUIEvent.getProductName();
		if ( (prodNameStr == null) || (prodNameStr.trim().equals("") ) ) {
			//do nothing
		} else {
			titleSB.append(" - " + prodNameStr);
		}
		wizFrame.setTitle(titleSB.toString());
		addAllWizBeans();	
	};
	
	public void endUI(EndUIEvent endUIEvent){
		DEBUG.PRINTLN(getClass().getName() + ".endUI(" + endUIEvent + ")");
	 	wizFrame.dispose(); 
	};
	
	public void showComponent(Component component) {
		DEBUG.PRINTLN(getClass().getName() + ".showComponent(" + component + ")");
		((ShowComponentController)getWizBeanController(showComponentBeanInfoClass != null ?
					showComponentBeanInfoClass : 
					( showComponentBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentBeanInfo") )
		 										)
		).showComponent(component);
		showCustomizer(showComponentBeanInfoClass != null ?
					showComponentBeanInfoClass : 
					( showComponentBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ShowComponentBeanInfo") )
		);
	}
	
	public void welcome(WelcomeEvent welcomeEvent){
		DEBUG.PRINTLN(getClass().getName() + ".welcome(" + welcomeEvent + ")");
		((WelcomeController)getWizBeanController(
			welcomeBeanInfoClass != null ?
						welcomeBeanInfoClass : 
						( welcomeBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.WelcomeBeanInfo") )
			)
		).welcome(welcomeEvent);
		showCustomizer(welcomeBeanInfoClass != null ?
						welcomeBeanInfoClass :
						( welcomeBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.WelcomeBeanInfo") )
    );
	}

	public void checkingUpdateConnecting(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateConnecting(" + checkingUdEvent + ")");
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(
			checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass : 
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
			)
		).checkingUpdateConnecting(checkingUdEvent);
		showCustomizer(checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass :
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
		);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}

	public void checkingUpdatePowerUpdate(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdatePowerUpdate(" + checkingUdEvent + ")");
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(
			checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass : 
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
														)
		).checkingUpdatePowerUpdate(checkingUdEvent);
		showCustomizer(checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass :
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
		);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}

	public void checkingUpdateProduct(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateProduct(" + checkingUdEvent + ")");
		getSleeper().startTimer();
		((CheckingUdController)getWizBeanController(
			checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass : 
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
			)
		).checkingUpdateProduct(checkingUdEvent);
		showCustomizer(checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass :
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
		);
		getSleeper().endTimer(TIME_TO_SLEEP);
	}
	
	public void checkingUpdateProgress(CheckingUdEvent checkingUdEvent){
		DEBUG.PRINTLN(getClass().getName() + ".checkingUpdateProgress(" + checkingUdEvent + ")");
		((CheckingUdController)getWizBeanController(
			checkingUdBeanInfoClass != null ?
					checkingUdBeanInfoClass : 
					( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
		)
		).checkingUpdateProgress(checkingUdEvent);
		showCustomizer(checkingUdBeanInfoClass != null ?
						checkingUdBeanInfoClass :
						( checkingUdBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBeanInfo") )
		);
	}
	
	public void cannotConnect(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnect(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(
			cannotConnectZGBeanInfoClass != null ?
						cannotConnectZGBeanInfoClass : 
						( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
		)
		).cannotConnect(cannotConnectZGEvent);
		showCustomizer(cannotConnectZGBeanInfoClass != null ?
						cannotConnectZGBeanInfoClass :
						( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
	 );
	}

	public void cannotConnectInterrupted(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectInterrupted(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(
			cannotConnectZGBeanInfoClass != null ?
					cannotConnectZGBeanInfoClass : 
					( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
		)
		).cannotConnectInterrupted(cannotConnectZGEvent);
		showCustomizer(cannotConnectZGBeanInfoClass != null ?
						cannotConnectZGBeanInfoClass :
						( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
		);
	}
	
	public void cannotConnectServerDown(CannotConnectZGEvent cannotConnectZGEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectServerDown(" + cannotConnectZGEvent + ")");
		((CannotConnectZGController)getWizBeanController(
			cannotConnectZGBeanInfoClass != null ?
						cannotConnectZGBeanInfoClass : 
						( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
		)
		).cannotConnectServerDown(cannotConnectZGEvent);
		showCustomizer(cannotConnectZGBeanInfoClass != null ?
						cannotConnectZGBeanInfoClass :
						( cannotConnectZGBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectZGBeanInfo") )
		);
	}

	public void updateAvailable(UpdateAvailableEvent updateAvailableEvent){
		DEBUG.PRINTLN(getClass().getName() + ".updateAvailable(" + updateAvailableEvent + ")");
		((UpdateAvailableController)getWizBeanController(
			updateAvailableBeanInfoClass != null ?
							updateAvailableBeanInfoClass : 
							( updateAvailableBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableBeanInfo") )
			)
		).updateAvailable(updateAvailableEvent);
		showCustomizer(updateAvailableBeanInfoClass != null ?
						updateAvailableBeanInfoClass :
						( updateAvailableBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateAvailableBeanInfo") )
		);
	}
	
	public void updateNotAvailable(UpdateNotAvailEvent updateNotAvailEvent){
		DEBUG.PRINTLN(getClass().getName() + ".updateNotAvailable(" + updateNotAvailEvent + ")");
		((UpdateNotAvailController)getWizBeanController(
			updateNotAvailBeanInfoClass != null ?
							updateNotAvailBeanInfoClass : 
							( updateNotAvailBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailBeanInfo") )
		)
		).updateNotAvailable(updateNotAvailEvent);
		showCustomizer(updateNotAvailBeanInfoClass != null ?
						updateNotAvailBeanInfoClass :
						( updateNotAvailBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.UpdateNotAvailBeanInfo") )
	 );
	}
	
	public void cannotConnect(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnect(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(
			cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass : 
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
		)
		).cannotConnect(cannotConnectDevEvent);
		showCustomizer(cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass :
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
     );
	}

	public void cannotConnectInterrupted(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectInterrupted(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(
			cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass : 
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
														)
		).cannotConnectInterrupted(cannotConnectDevEvent);
		showCustomizer(cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass :
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
		);
	}
	
	public void cannotConnectServerDown(CannotConnectDevEvent cannotConnectDevEvent){
		DEBUG.PRINTLN(getClass().getName() + ".cannotConnectServerDown(" + cannotConnectDevEvent + ")");
		((CannotConnectDevController)getWizBeanController(
			cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass : 
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
		)
		).cannotConnectServerDown(cannotConnectDevEvent);
		showCustomizer(cannotConnectDevBeanInfoClass != null ?
						cannotConnectDevBeanInfoClass :
						( cannotConnectDevBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.CannotConnectDevBeanInfo") )
	);
	}

	public void exeDownloaded(ExeDownloadedEvent exeDownloadedEvent){
		DEBUG.PRINTLN(getClass().getName() + ".exeDownloaded(" + exeDownloadedEvent + ")");
		((ExeDownloadedController)getWizBeanController(
			exeDownloadedBeanInfoClass != null ?
						exeDownloadedBeanInfoClass : 
						( exeDownloadedBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedBeanInfo") )
		)
		).exeDownloaded(exeDownloadedEvent);
		showCustomizer(exeDownloadedBeanInfoClass != null ?
						exeDownloadedBeanInfoClass :
						( exeDownloadedBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExeDownloadedBeanInfo") )
	);
	}
	
	public void executingAction(ExecutingActionEvent executingActionEvent){
		DEBUG.PRINTLN(getClass().getName() + ".executingAction(" + executingActionEvent + ")");
		((ExecutingActionController)getWizBeanController(
			executingActionBeanInfoClass != null ?
						executingActionBeanInfoClass : 
						( executingActionBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionBeanInfo") )
		)
		).executingAction(executingActionEvent);
		showCustomizer(executingActionBeanInfoClass != null ?
						executingActionBeanInfoClass :
						( executingActionBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionBeanInfo") )
	);
	}

	public void executingActionError(ExecutingActionErrorEvent executingActionErrorEvent){
		DEBUG.PRINTLN(getClass().getName() + ".executingActionError(" + executingActionErrorEvent + ")");
		((ExecutingActionErrorController)getWizBeanController(
			executingActionErrorBeanInfoClass != null ?
						executingActionErrorBeanInfoClass : 
						( executingActionErrorBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorBeanInfo") )
		)
		).executingActionError(executingActionErrorEvent);
		showCustomizer(executingActionErrorBeanInfoClass != null ?
						executingActionErrorBeanInfoClass :
						( executingActionErrorBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ExecutingActionErrorBeanInfo") )
		);
	}
	
	public void error(ErrorEvent errorEvent){
		DEBUG.PRINTLN(getClass().getName() + ".error(" + errorEvent + ")");
		((ErrorController)getWizBeanController(
			errorBeanInfoClass != null ?
						errorBeanInfoClass : 
						( errorBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ErrorBeanInfo") )
		)
		).error(errorEvent);
		showCustomizer(errorBeanInfoClass != null ?
						errorBeanInfoClass :
						( errorBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.ErrorBeanInfo") )
		);
	}

	public void done(DoneEvent doneEvent){
	  	DEBUG.PRINTLN(getClass().getName() + ".done(" + doneEvent + ")");
		((DoneController)getWizBeanController(
			doneBeanInfoClass != null ?
						doneBeanInfoClass : 
						( doneBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.DoneBeanInfo") )
		)
		).done(doneEvent);
		showCustomizer(doneBeanInfoClass != null ?
						doneBeanInfoClass :
						( doneBeanInfoClass = classForName("com.zerog.u2d.client.ui.wizard.beans.DoneBeanInfo") )
	 );
	}
	
	
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	static Class cannotConnectDevBeanInfoClass;
	static Class cannotConnectZGBeanInfoClass;
	static Class checkingUdBeanInfoClass;
	static Class doneBeanInfoClass;
	static Class errorBeanInfoClass;
	static Class executingActionBeanInfoClass;
	static Class exeDownloadedBeanInfoClass;
	static Class showComponentBeanInfoClass;
	static Class updateAvailableBeanInfoClass;
	static Class updateNotAvailBeanInfoClass;
	static Class welcomeBeanInfoClass;
	static Class executingActionErrorBeanInfoClass;
}

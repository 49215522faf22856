/*
 * Drives the wizard page shown once the updater has been downloaded. exeDownloaded turns off the
 * wait indicators, sets the navigator flags and stores the path in the bean, where the customizer
 * displays it. next fires a RunExeEvent and quits only if the event still allows exit after its
 * listeners run, while exit quits unconditionally.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ExeDownloadedEvent;
import com.zerog.u2d.client.event.ExeDownloadedListener;
import com.zerog.u2d.client.event.RunExeEvent;

/** 
 * Controls the ExeDownloadedBean objects.
 *
 */

public class ExeDownloadedController extends WizBeanController implements ExeDownloadedListener {
  private ExeDownloadedBean exeDownloadedBean;
  
  public ExeDownloadedController() {
  }
  
  public void setObject(Object obj) {
    if (exeDownloadedBean == null) {
      exeDownloadedBean = (ExeDownloadedBean)obj;
    }
  }
  
  public void exeDownloaded(ExeDownloadedEvent event) {
    enableWizNavigator(false, true, true);
    setWizWaitIndicator(false);
    setWizNavigatorWaitIndicators(false, false, false);
    
    exeDownloadedBean.setExePath(event.getExePath());
  }
  
  public void customizerShown() {
    setDefaultControl(1);
  }
  
  public void back() {
  }
  
  public void next() {
    enableWizNavigator(false, false, false);
    
    // Exit only if the RunExe listeners allow it.
    
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, true);
    
    RunExeEvent e = new RunExeEvent(this);
    // Listeners run before the check below, so if they leave exit disallowed,
    // exitWithoutAskingUser is not called.
    getUIEventTransmitter().fireRunExeEvent(e);
    if (e.isExitAllowed()) 
      exitWithoutAskingUser();
  }
  
  public void exit() {
    enableWizNavigator(false, false, false);
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, true);
    
    exitWithoutAskingUser();
  }
  
  
}

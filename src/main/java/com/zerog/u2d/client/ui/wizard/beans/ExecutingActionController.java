/*
 * Reacts to progress events for a running action by copying each event's ID as the phase, plus its
 * product name, percent and status text, into the bean, which the customizer shows. While events
 * arrive, only the third navigator flag stays enabled and the wait indicators run. exit disables
 * everything and fires an ExitAppEvent instead of quitting itself, and back and next do nothing.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ExecutingActionEvent;
import com.zerog.u2d.client.event.ExecutingActionListener;
import com.zerog.u2d.client.event.ExitAppEvent;

/** 
 * Controls the ExecutingActionBean objects.
 *
 */

public class ExecutingActionController extends WizBeanController implements ExecutingActionListener {
  private ExecutingActionBean executingActionBean;
  
  public ExecutingActionController() {
  }
  
  public void setObject(Object obj) {
    if (executingActionBean == null) {
      executingActionBean = (ExecutingActionBean)obj;
    }
  }
  
  
  public void executingAction(ExecutingActionEvent e) {
    enableWizNavigator(false, false, true);
    setDefaultControl(-1);
    
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, false);
    
    executingActionBean.setPhase(e.getID());
    executingActionBean.setProductName(e.getProductName());
    executingActionBean.setPercent(e.getPercent());
    executingActionBean.setStatusText(e.getStatusText());
  }
  
  public void back() {
  }
  
  public void next() {
  }
  
  public void exit() {
    enableWizNavigator(false, false, false);
    
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, true);
    
    getUIEventTransmitter().fireExitAppEvent(new ExitAppEvent(this));
  }
  
  
}

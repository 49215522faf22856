/*
 * Shows the progress page of a running action: a title, the product name, two phase labels, a
 * status line and a progress bar. setObject binds the first bean, builds the components from its
 * current product name and status text, and subscribes to it. propertyChange then routes phase
 * changes to activateStatusLabel, which bolds and highlights the current phase, and sends percent
 * to the bar and text changes to their labels.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.runtime.Platform;
import com.zerog.common.ui.ProgressBar;
import com.zerog.u2d.client.event.ExecutingActionEvent;
import com.zerog.u2d.client.ui.UI;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** 
 * Customizes the ExecutingActionBean objects.
 *
 */

public class ExecutingActionCustomizer extends WizBeanCustomizer implements PropertyChangeListener {
  private Label titleLbl;
  private Label infoLbl;
  private Label prodNameLbl;
  
  /**
   * These index phaseLbl for the retrieving and updating labels; activateStatusLabel treats any
   * other value as no active phase.
   */
  private static final int RET = 0;
  private static final int UPD = 1;
  
  private Label[] phaseLbl;
  private Label statusTextLbl;
  private ProgressBar progressBar;
  
  private ExecutingActionBean executingActionBean;
  
  public String getName() {
    return ExecutingActionCustomizer.class.getName();
  }
  
  public void setObject(Object obj) {
    if (executingActionBean == null) {
      executingActionBean = (ExecutingActionBean)obj;
      executingActionBean.addPropertyChangeListener(this);
      
      createUI();
      majorLayout();
    }
  }
  
  public void setController(WizBeanController controller) {
  }
  
  private void createUI() {
    titleLbl = new Label();
    infoLbl = new Label();
    // These two labels take the bean's values at bind time; later values arrive through
    // propertyChange.
    prodNameLbl = new Label(executingActionBean.getProductName(), Label.CENTER);
    phaseLbl = new Label[3];
    phaseLbl[RET] = new Label();
    phaseLbl[UPD] = new Label();
    statusTextLbl = new Label(executingActionBean.getStatusText());
    progressBar = ProgressBar.createProgressBar();
    
    titleLbl.setFont(UI.FONT_TITLE);
    infoLbl.setFont(UI.FONT_INFO);
    statusTextLbl.setFont(UI.FONT_INFO);
    prodNameLbl.setFont(UI.FONT_PRODUCT);
    
    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Updating Files"));
    infoLbl.setText(UI.getResourceString(this, "infoLbl", "Please wait while PowerUpdate updates:"));
    
    phaseLbl[RET].setText(UI.getResourceString(this, "phaseLbl_RET", "Retrieving update files..."));
    phaseLbl[UPD].setText(UI.getResourceString(this, "phaseLbl_UPD", "Updating files..."));
  }
  
  
  private void majorLayout() {
    add(titleLbl, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(infoLbl, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(prodNameLbl, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(phaseLbl[RET], 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 10, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(phaseLbl[UPD], 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, 0, 15, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    // The status line is the only row with a nonzero last weight and a SOUTH anchor, so slack
    // space sits above it and keeps it next to the progress bar.
    add(statusTextLbl, 0, 5, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.SOUTH, 1.0, 1.0);
    add(progressBar, 0, 6, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
  }
  
  
  private void activateStatusLabel(int which) {
    Color COLOR_HIGHLIGHT = UI.COLOR_ITEM_HIGHLIGHT;
    // If the label's background already equals the item highlight colour, the text highlight
    // colour is used instead so the active phase's text stays distinct from its background.
    if (phaseLbl[RET].getBackground().equals(COLOR_HIGHLIGHT)) {
      COLOR_HIGHLIGHT = UI.COLOR_TEXT_HIGHLIGHT;
    }
    switch(which) {
    case RET:
      phaseLbl[RET].setFont(UI.FONT_SYSTEM_BOLD);
      phaseLbl[RET].setForeground(COLOR_HIGHLIGHT);
      phaseLbl[RET].setEnabled(true);
      phaseLbl[UPD].setFont(UI.FONT_SYSTEM);
      phaseLbl[UPD].setForeground(UI.COLOR_CONTROL_TEXT);
      phaseLbl[UPD].setEnabled(true);
      break;
    // Moving to updating greys out and disables the retrieving label, marking it as done, while
    // the updating label is bolded and highlighted.
    case UPD:
      phaseLbl[RET].setFont(UI.FONT_SYSTEM);
      phaseLbl[RET].setForeground(UI.COLOR_TEXT_INACTIVE_TEXT);
      phaseLbl[RET].setEnabled(false);
      phaseLbl[UPD].setFont(UI.FONT_SYSTEM_BOLD);
      phaseLbl[UPD].setForeground(COLOR_HIGHLIGHT);
      phaseLbl[UPD].setEnabled(true);
      break;
    // propertyChange only ever passes RET or UPD, so this branch is not reached from there; any
    // other value resets both labels to plain and disabled.
    default:
      phaseLbl[RET].setFont(UI.FONT_SYSTEM);
      phaseLbl[RET].setForeground(UI.COLOR_CONTROL_TEXT);
      phaseLbl[RET].setEnabled(false);
      phaseLbl[UPD].setFont(UI.FONT_SYSTEM);
      phaseLbl[UPD].setForeground(UI.COLOR_CONTROL_TEXT);
      phaseLbl[UPD].setEnabled(false);
      break;
    }
    if (Platform.IS_MACINTOSH) {
      phaseLbl[RET].repaint();
      phaseLbl[UPD].repaint();
    }
  }
  
  
  public void propertyChange(PropertyChangeEvent e) {
    if ( e.getPropertyName().equals(ExecutingActionBean.PHASE) ) {
      // Phase values other than the retrieving and updating IDs leave the labels as they are.
      switch (((Integer)e.getNewValue()).intValue()) {
      case ExecutingActionEvent.EXECUTING_ACTION_RETRIEVING:
	activateStatusLabel(RET);
	break;
      case ExecutingActionEvent.EXECUTING_ACTION_UPDATING:
	activateStatusLabel(UPD);
	break;
      }
    } else if ( e.getPropertyName().equals(ExecutingActionBean.PRODUCT_NAME) ) {
      prodNameLbl.setText((String)e.getNewValue());
    } else if ( e.getPropertyName().equals(ExecutingActionBean.PERCENT) ) {
      // The bean drops negative percents, so values reaching the bar here are never negative.
      progressBar.setValue(((Integer)e.getNewValue()).intValue());
    } else if ( e.getPropertyName().equals(ExecutingActionBean.STATUS_TEXT) ) {
      statusTextLbl.setText((String)e.getNewValue());
    }
  }

}

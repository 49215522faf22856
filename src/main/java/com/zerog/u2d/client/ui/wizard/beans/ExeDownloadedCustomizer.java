/*
 * Shows the page reporting where the downloaded updater was saved, with a hint to continue and a
 * note that the application will quit. setObject binds the first bean, listens to it and builds
 * the components. Each later exePath change from the bean is written into a read-only text field,
 * and every event is also printed through DEBUG.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.debug.DEBUG;
import com.zerog.u2d.client.ui.UI;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.TextField;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** 
 * Customizes the ExeDownloadedBean objects.
 *
 */

public class ExeDownloadedCustomizer extends WizBeanCustomizer implements PropertyChangeListener {
  private Label titleLbl;
  private Label exePathLbl;
  private TextField exePathTF;
  private Label nextBttnLbl;
  private Label noteLbl;
  
  private ExeDownloadedBean exeDownloadedBean;
  
  public String getName() {
    return ExeDownloadedCustomizer.class.getName();
  }
  
  public void setObject(Object obj) {
    // This guard makes binding one-shot: the listener and the components are created only for the
    // first object.
    if (exeDownloadedBean == null) {
      exeDownloadedBean = (ExeDownloadedBean)obj;
      exeDownloadedBean.addPropertyChangeListener(this);
      
      createUI();
      majorLayout();
    }
  }
  
  public void setController(WizBeanController controller) {
  }
  
  private void createUI() {
    titleLbl = new Label();
    exePathLbl = new Label();
    exePathTF = new TextField();
    nextBttnLbl = new Label();
    noteLbl = new Label();
    
    titleLbl.setFont(UI.FONT_TITLE);
    exePathLbl.setFont(UI.FONT_SYSTEM);
    exePathTF.setFont(UI.FONT_USER);
    nextBttnLbl.setFont(UI.FONT_SYSTEM);
    noteLbl.setFont(UI.FONT_INFO);
    
    // The field is read-only, so the displayed path always comes from the bean and the user cannot
    // edit it.
    exePathTF.setEditable(false);
    
    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Updater Retrieved"));
    exePathLbl.setText(UI.getResourceString(this, "exePathLbl", "The updater has been saved to:"));
    nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To run the updater, click \"Next >\"."));
    noteLbl.setText(UI.getResourceString(this, "noteLbl", "NOTE: PowerUpdate will quit when you continue."));
  }
  
  
  private void majorLayout() {
    add(titleLbl, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(exePathLbl, 0, 1, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(exePathTF, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    // This hint row is anchored SOUTH and has the only nonzero last weight, so extra height
    // collects above it and the hint sits just over the note.
    add(nextBttnLbl, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.SOUTH, 1.0, 1.0);
    add(noteLbl, 0, 4, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
  }
  
  
  public void propertyChange(PropertyChangeEvent e) {
    DEBUG.PRINTLN(e.toString());
    if ( e.getPropertyName().equals(ExeDownloadedBean.EXE_PATH) ) {
      exePathTF.setText((String)e.getNewValue());
    }
  }

}

/*
 * Shows an error page in the wizard: a title, a wrapping message pane, a contact-info panel and an
 * exit hint. The first setObject call binds the bean, registers as its listener, then builds and
 * lays out the components. After that, propertyChange copies the bean's message and contactInfo
 * changes into the pane and the panel.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.ui.WrappingTextPane;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ContactInfoPanel;
import com.zerog.u2d.client.util.ContactInfo;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** 
 * Customizes the ErrorBean object.
 *
 */

public class ErrorCustomizer extends WizBeanCustomizer implements PropertyChangeListener {
  private Label titleLbl;
  private WrappingTextPane messageWTP;
  private ContactInfoPanel contactInfoP;
  private Label exitBttnLbl;
  
  private ErrorBean errorBean;
  
  public String getName() {
    return ErrorCustomizer.class.getName();
  }
  
  public void setObject(Object obj) {
    // Only the first bean is bound and later calls are ignored, so the listener is registered once
    // and the components are built once.
    if (errorBean == null) {
      errorBean = (ErrorBean)obj;
      errorBean.addPropertyChangeListener(this);
      
      createUI();
      majorLayout();
    }
  }
  
  public void setController(WizBeanController controller) {
  }
  
  private void createUI() {
    titleLbl = new Label();
    messageWTP = new WrappingTextPane("");
    contactInfoP = new ContactInfoPanel();
    exitBttnLbl = new Label();
    
    titleLbl.setFont(UI.FONT_TITLE);
    messageWTP.setFont(UI.FONT_INFO);
    
    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Error"));
    exitBttnLbl.setText(UI.getResourceString(this, "exitBttnLbl", "To quit PowerUpdate, click \"Exit\"."));
  }
  
  
  private void majorLayout() {
    add(titleLbl, 0, 0, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    // The message pane is the only row given BOTH fill and a nonzero last weight, so it takes up
    // any extra space on the page.
    add(messageWTP, 0, 1, 1, 1, GridBagConstraints.BOTH, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 1.0);
    add(contactInfoP, 0, 2, 1, 1, GridBagConstraints.HORIZONTAL, 0, 0, 0, 0, GridBagConstraints.CENTER, 1.0, 0.0);
    add(exitBttnLbl, 0, 3, 1, 1, GridBagConstraints.HORIZONTAL, 5, 0, 0, 0, GridBagConstraints.SOUTH, 1.0, 0.0);
  }
  
  
  public void propertyChange(PropertyChangeEvent e) {
    if (e.getPropertyName().equals("message")) {
      messageWTP.setText((String)e.getNewValue());
    } else if (e.getPropertyName().equals("contactInfo")) {
      contactInfoP.setContactInfo((ContactInfo)e.getNewValue());
      // New contact info can change the panel's preferred size, so the panel is marked invalid and
      // the container is laid out again.
      contactInfoP.invalidate();
      validate();
    }
  }

}

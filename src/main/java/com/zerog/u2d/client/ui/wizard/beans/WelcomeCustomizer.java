/*
 * Shows the welcome page: a title, the product name, a proxy settings button and hints. The panel
 * binds once to its bean and then follows productName changes. The proxy button opens a dialog
 * whose result becomes the bean's proxy settings. The dialog uses the controller's transmitter, so
 * setController must have run before the button is pressed; WizBeanKeeper calls it right after
 * setObject.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ProxySettingsDialog;

import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class WelcomeCustomizer extends WizBeanCustomizer
  implements PropertyChangeListener, ActionListener
{
  private Label titleLbl;
  private Label prodNameLbl;
  private Label pleaseConnLbl;
  private Label nextBttnLbl;
  private Label infoLbl;
  private Button proxyBttn;
  private WelcomeBean welcomeBean;
  /**
   * Needed only to reach the event transmitter for the proxy dialog.
   */
  private WelcomeController welcomeController;

  public String getName()
  {
    return WelcomeCustomizer.class.getName();
  }

  public void setObject(Object obj)
  {
    // Binding happens once: the listener is registered, widgets are built and placed, and the
    // button listener is attached. createUI must precede majorLayout and addListeners, which use
    // the widgets it creates.
    if (welcomeBean == null)
    {
      welcomeBean = (WelcomeBean)obj;
      welcomeBean.addPropertyChangeListener(this);
      createUI();
      majorLayout();
      addListeners();
    }
  }

  /**
   * Only the first controller is kept; the cast requires a WelcomeController.
   */
  public void setController(WizBeanController c)
  {
    if (welcomeController == null)
      welcomeController = (WelcomeController)c;
  }

  private void createUI()
  {
    titleLbl = new Label();
    infoLbl = new Label();
    // Alignment 1 is AWT's Label.CENTER. The text is the name the bean holds when the panel is
    // built.
    prodNameLbl = new Label(welcomeBean.getProductName(), 1);
    proxyBttn = new Button();
    nextBttnLbl = new Label();
    pleaseConnLbl = new Label();
    titleLbl.setFont(UI.FONT_TITLE);
    infoLbl.setFont(UI.FONT_INFO);
    prodNameLbl.setFont(UI.FONT_PRODUCT);
    proxyBttn.setFont(UI.FONT_CONTROL);
    pleaseConnLbl.setFont(UI.FONT_INFO);
    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Welcome to PowerUpdate!"));
    infoLbl.setText(UI.getResourceString(this, "infoLbl", "PowerUpdate check if there is an update available for:"));
    proxyBttn.setLabel(UI.getResourceString(this, "proxyBttn", "Proxy Settings..."));
    nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To check for an update, click \"Next >\""));
    pleaseConnLbl.setText(UI.getResourceString(this, "pleaseConnLbl", "Please make sure that you are connected to the Internet."));
  }

  private void majorLayout()
  {
    add(titleLbl, 0, 0, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
    add(infoLbl, 0, 1, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
    // The product name is the only row with vertical weight, so it takes the spare height and sits
    // at the top of it.
    add(prodNameLbl, 0, 2, 1, 1, HORIZONTAL, 0, 0, 0, 0, NORTH, 1.0D, 1.0D);
    // With no fill, zero weights and an EAST anchor, the button keeps its natural size at the
    // right edge.
    add(proxyBttn, 0, 3, 1, 1, NONE, 0, 0, 0, 0, EAST, 0.0D, 0.0D);
    add(nextBttnLbl, 0, 4, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0D, 0.0D);
    add(pleaseConnLbl, 0, 5, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0D, 0.0D);
  }

  private void addListeners()
  {
    proxyBttn.addActionListener(this);
  }

  public void actionPerformed(ActionEvent evt)
  {
    // Only the proxy button is registered, but the source is still checked before acting.
    if (evt.getSource() == proxyBttn)
    {
      // The dialog gets the current settings, the transmitter and this panel, and whatever it
      // returns replaces the bean's settings. That fires a proxySettings change, which
      // propertyChange ignores.
      welcomeBean.setProxySettings(ProxySettingsDialog.changeProxySettings(welcomeBean.getProxySettings(), welcomeController.getUIEventTransmitter(), this));
    }
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    // Both the source and the name are checked. Proxy settings changes are ignored because no
    // widget shows them.
    if ((evt.getSource() == welcomeBean) && (evt.getPropertyName().equals("productName")))
      prodNameLbl.setText((String)evt.getNewValue());
  }

}

/*
 * Shows why the update check could not connect and offers a button that edits the proxy settings.
 * setObject wires the bean once, builds the labels and button, lays them out in one column and
 * registers the button listener. setController supplies the controller whose event transmitter the
 * button needs, so it must be called before the button can be pressed. On a REASON change,
 * propertyChange rewrites the cause header and the three cause lines. Proxy setting changes do not
 * alter the display.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.u2d.client.event.CannotConnectZGEvent;
import com.zerog.u2d.client.event.ProxySettingsEvent;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ProxySettingsDialog;
import com.zerog.u2d.client.util.ProxySettings;

import java.awt.Button;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * CannotConnectZGCustomizer is the customizer class for the CannotConnectZGBean.
 * It displays different messages depending on the reason for the CannotConnectZGBean change.
 *
 * @see CannotConnectZGBean
 * @see CannotConnectZGController
 */
public class CannotConnectZGCustomizer extends WizBeanCustomizer implements PropertyChangeListener, ActionListener {
    private Label titleLbl;
    
    private Label causeLbl;
    /**
     * Three lines, filled only by the default reason. Server-down and interrupted reasons put one
     * sentence in causeLbl and blank all three.
     */
    private Label[] causesLbl;
    
    private Button proxyBttn;
    
    private Label nextBttnLbl;
    
    private CannotConnectZGBean cannotConnectZGBean;
    /**
     * Used only to reach the UI event transmitter when the proxy button is pressed. If it is still
     * null at that point, actionPerformed fails.
     */
    private CannotConnectZGController cannotConnectZGController;

    public CannotConnectZGCustomizer() {
        super();
    }

    public String getName() {
        return CannotConnectZGCustomizer.class.getName();
    }

    /**
     * Setup happens only for the first bean, in the order listener, widgets, layout, then button
     * listener. The button listener is added last, after the button has been created in createUI.
     */
    public void setObject(Object bean) {
        if (cannotConnectZGBean == null) {
            cannotConnectZGBean = (CannotConnectZGBean) bean;
            cannotConnectZGBean.addPropertyChangeListener(this);
            createUI();
            majorLayout();
            addListeners();
        }
    }

    public void setController(WizBeanController controller) {
        // Only the first controller passed is kept.
        if (cannotConnectZGController == null) {
            cannotConnectZGController = (CannotConnectZGController) controller;
        }
    }

    private void createUI() {
        titleLbl = new Label();

        causeLbl  = new Label();
        causesLbl = new Label[3];   // The number of causes possible.
        causesLbl[0] = new Label();
        causesLbl[1] = new Label();
        causesLbl[2] = new Label();

        proxyBttn = new Button();
        
        nextBttnLbl = new Label();
        
        titleLbl.setFont(UI.FONT_TITLE);

        causeLbl.setFont(UI.FONT_INFO);
        causesLbl[0].setFont(UI.FONT_INFO);
        causesLbl[1].setFont(UI.FONT_INFO);
        causesLbl[2].setFont(UI.FONT_INFO);
        
        proxyBttn.setFont(UI.FONT_CONTROL);
        
        // The title is set only here; propertyChange changes the cause texts but never the title.
        titleLbl.setText(UI.getResourceString(this, "titleLbl", "Cannot connect to PowerUpdate server"));

        proxyBttn.setLabel(UI.getResourceString(this, "proxyBttn", "Proxy Settings..."));
        
        nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To check for an update again, click \"Next >\"."));
    }

    private void majorLayout() {
        // ri is post-incremented, so rows run 0 to 6 in add order.
        int ri = 0; // Row index.
        add(titleLbl, 0, ri++, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
        add(causeLbl, 0, ri++, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
        add(causesLbl[0], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, CENTER, 1.0, 0.0);
        add(causesLbl[1], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, CENTER, 1.0, 0.0);
        // The last cause row is the only one with a last weight of 1.0 and a NORTH anchor. The
        // proxy button goes in the next row with no fill, anchored EAST.
        add(causesLbl[2], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, NORTH, 1.0, 1.0);
        
        add(proxyBttn, 0, ri++, 1, 1, NONE, 0, 0, 0, 0, EAST, 0.0, 0.0);
        add(nextBttnLbl, 0, ri++, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0, 0.0);
    }
    
    private void addListeners() {
        proxyBttn.addActionListener(this);
    }
    
    private void changeProxySettings() {
        ProxySettingsDialog dialog = null;
        ProxySettings dialogProxySettings = null;
        ProxySettings proxySettings = cannotConnectZGBean.getProxySettings();
        
        dialogProxySettings = proxySettings;
        dialog = new ProxySettingsDialog(ComponentUtil.findParentFrame(this), dialogProxySettings);
        dialog.setVisible(true);
        dialogProxySettings = dialog.getProxySettings();

        if (dialogProxySettings != null && (proxySettings == null || !proxySettings.equals(dialogProxySettings))) {
        	cannotConnectZGBean.setProxySettings(dialogProxySettings);
        	ProxySettingsEvent psEvent = new ProxySettingsEvent(this, dialogProxySettings);
        	cannotConnectZGController.getUIEventTransmitter().fireProxySettingsEvent(psEvent);
        }
    }

    //----------------------------------------------------------------------
    // ActionListener Methods
    //----------------------------------------------------------------------
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == proxyBttn) {
            // Passes the current settings, the transmitter and this component to
            // ProxySettingsDialog.changeProxySettings, and stores whatever it returns in the bean.
            // That store fires a PROXY_SETTINGS change, which this customizer's propertyChange
            // does not act on.
            cannotConnectZGBean.setProxySettings(ProxySettingsDialog.changeProxySettings(cannotConnectZGBean.getProxySettings(), cannotConnectZGController.getUIEventTransmitter(), this));
        }
    }

    //----------------------------------------------------------------------
    // PropertyChangeListener Methods
    //----------------------------------------------------------------------
    /**
     * Modifies the content of the customizer to reflect the change in status that was made 
     * to the bean. Note: This method is not intended to be called by the developer.
     *
     * @param event A <code>PropertyChangeEvent</code> object giving the name of the property, 
     * 				the old value, and the new value.
     * @see CannotConnectZGEvent
     */
	public void propertyChange(PropertyChangeEvent event) {
		// Only REASON is handled; PROXY_SETTINGS changes, including those made through the proxy
		// button, pass through with no effect on the display.
		if (event.getPropertyName().equals(CannotConnectZGBean.REASON)) {
			switch(((Integer) event.getNewValue()).intValue()) {
				case CannotConnectZGEvent.CANNOT_CONNECT_SERVER_DOWN:
				    causeLbl.setText(UI.getResourceString(this, "causeLbl_A", "The PowerUpdate server is down."));

				    // Blanked so that the three causes left by an earlier default reason do not
				    // stay under the single server-down sentence.
				    causesLbl[0].setText("");
				    causesLbl[1].setText("");
				    causesLbl[2].setText("");
				break;

				case CannotConnectZGEvent.CANNOT_CONNECT_INTERRUPTED:
				    causeLbl.setText(UI.getResourceString(this, "causeLbl_B", "The Connection to the PowerUpdate server was interrupted."));

				    causesLbl[0].setText("");
				    causesLbl[1].setText("");
				    causesLbl[2].setText("");
				break;

				// Any other ID, including the one sent for a plain cannot-connect event and the
				// initial -1, lists three possible causes, one of which is the proxy settings.
				default:
				    causeLbl.setText(UI.getResourceString(this, "causeLbl_C", "Possible causes may be:"));

				    causesLbl[0].setText(UI.getResourceString(this, "causesLbl_0", "- You are not connected to the Internet."));
				    causesLbl[1].setText(UI.getResourceString(this, "causesLbl_1", "- The PowerUpdate server is unreachable."));
				    causesLbl[2].setText(UI.getResourceString(this, "causesLbl_2", "- Your proxy settings are incorrect."));
				break;
			}
		}
	}
}

/*
 * Shows why the update server could not be reached, plus the publisher's contact info, for the
 * cannot-connect bean. setObject registers the customizer as the bean's listener once and builds a
 * one-column layout. After that, propertyChange rewrites the title and three cause lines when the
 * reason changes, and refills the contact panel when the contact info changes. It sends no events,
 * so it has no use for a controller.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ContactInfoPanel;
import com.zerog.u2d.client.util.ContactInfo;

import java.awt.Label;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * CannotConnectDevCustomizer is the customizer class for the CannotConnectDevBean.
 * It displays different messages depending on the reason for the CannotConnectDevBean change.
 *
 * @see CannotConnectDevBean
 * @see CannotConnectDevController
 */
public class CannotConnectDevCustomizer extends WizBeanCustomizer implements PropertyChangeListener {
    private Label titleLbl;
    
    private Label causeLbl;
    /**
     * Always three labels. Reasons with fewer causes blank the spare label instead of removing it,
     * so the layout rows stay fixed.
     */
    private Label[] causesLbl;
    
    private ContactInfoPanel contactInfoP;
    
    private Label nextBttnLbl;
    
    private CannotConnectDevBean cannotConnectDevBean;

    public CannotConnectDevCustomizer() {
        super();
    }

    public String getName() {
        return CannotConnectDevCustomizer.class.getName();
    }

    /**
     * Runs its setup only for the first bean: listener registration, widget creation and layout
     * happen once, in that order.
     */
    public void setObject(Object bean) {
        if (cannotConnectDevBean == null) {
            cannotConnectDevBean = (CannotConnectDevBean) bean;
            cannotConnectDevBean.addPropertyChangeListener(this);
            createUI();
            majorLayout();
        }
    }

    /**
     * Nothing here fires events, so the controller is ignored.
     */
    public void setController(WizBeanController controller) {
        // Do nothing.
    }

    private void createUI() {
        titleLbl = new Label();

        causeLbl  = new Label();
        // The cause labels stay empty until the first REASON change. Before that, only the title,
        // the cause header and the next-button hint carry text.
        causesLbl = new Label[3];   // The number of causes possible.
        causesLbl[0] = new Label();
        causesLbl[1] = new Label();
        causesLbl[2] = new Label();
        
        contactInfoP = new ContactInfoPanel();
        
        nextBttnLbl = new Label();
        
        titleLbl.setFont(UI.FONT_TITLE);

        causeLbl.setFont(UI.FONT_INFO);
        causesLbl[0].setFont(UI.FONT_INFO);
        causesLbl[1].setFont(UI.FONT_INFO);
        causesLbl[2].setFont(UI.FONT_INFO);
        
        titleLbl.setText(UI.getResourceString(this, "titleLbl", "Cannot Connect to Update Server"));

        causeLbl.setText(UI.getResourceString(this, "causeLbl", "Possible causes may be:"));

        nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To try retrieving the update again, click \"Next >\"."));
    }

    private void majorLayout() {
        // ri is post-incremented on each add, so the components land in rows 0 to 6 in call order:
        // title, header, three causes, contact panel, then the next hint. The three cause rows get
        // a left inset of 15, which indents them under the header.
        int ri = 0; // Row index.
        add(titleLbl, 0, ri++, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
        add(causeLbl, 0, ri++, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
        add(causesLbl[0], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, CENTER, 1.0, 0.0);
        add(causesLbl[1], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, CENTER, 1.0, 0.0);
        add(causesLbl[2], 0, ri++, 1, 1, HORIZONTAL, 0, 15, 0, 0, CENTER, 1.0, 0.0);
        
        // This is the only row given a nonzero last weight (1.0), with a SOUTH anchor.
        add(contactInfoP, 0, ri++, 1, 1, HORIZONTAL, 5, 0, 0, 0, SOUTH, 1.0, 1.0);

        add(nextBttnLbl, 0, ri++, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0, 0.0);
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
     * @see CannotConnectDevEvent
     */
	public void propertyChange(PropertyChangeEvent event) {
		// The REASON value is always an Integer, because setReason boxes both the old and new
		// values. Any value other than 1 or 2, including the initial -1, takes the default branch.
		if (event.getPropertyName().equals(CannotConnectDevBean.REASON)) {
			switch(((Integer) event.getNewValue()).intValue()) {
				case 2: // Server down.
				    // The default title is set again here because case 1 replaces it, and a later
				    // reason must restore it. For example, reason 1 followed by reason 2 must
				    // switch the title back.
				    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Cannot Connect to Update Server"));

				    causesLbl[0].setText(UI.getResourceString(this, "causesLbl_A_0", "- The PowerUpdate server is unavailable."));
				    causesLbl[1].setText(UI.getResourceString(this, "causesLbl_A_1", "- The update server is unavailable."));
				    causesLbl[2].setText(UI.getResourceString(this, "causesLbl_A_2", "- The update server is no longer in service."));
				break;

				case 1: // Connection interrupted.
				    titleLbl.setText(UI.getResourceString(this, "titleLbl_B", "Connection to Update Server Interrupted"));

				    causesLbl[0].setText(UI.getResourceString(this, "causesLbl_B_0", "- The update server is unavailable."));
				    causesLbl[1].setText(UI.getResourceString(this, "causesLbl_B_1", "- Your connection to the Internet was lost."));
				    // Cleared so that the third line left by an earlier server-down reason does
				    // not remain under the two interrupted causes.
				    causesLbl[2].setText("");
				break;

				default:
				    titleLbl.setText(UI.getResourceString(this, "titleLbl", "Cannot Connect to Update Server"));

				    causesLbl[0].setText(UI.getResourceString(this, "causesLbl_C_0", "- You are not connected to the Internet."));
				    causesLbl[1].setText(UI.getResourceString(this, "causesLbl_C_1", "- The update server is unreachable."));
				    causesLbl[2].setText("");
				break;
			}
		} else if (event.getPropertyName().equals(CannotConnectDevBean.CONTACT_INFO)) {
		      // A null contact info is passed to the panel as is. The panel is invalidated and the
		      // customizer validated so that new contact text gets re-laid out at its new size.
		      contactInfoP.setContactInfo((ContactInfo) event.getNewValue());
		      contactInfoP.invalidate();
		      validate();
		}
	}
}

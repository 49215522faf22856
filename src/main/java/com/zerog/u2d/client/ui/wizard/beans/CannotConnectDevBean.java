/*
 * Holds what the cannot-connect page shows: an int reason code and a ContactInfo. Each setter
 * stores the new value and then fires a property change with the old and new values, which the
 * customizer listens for to update its labels and contact panel.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.util.ContactInfo;

public class CannotConnectDevBean extends WizBean {
    public static final String REASON = "reason";
    public static final String CONTACT_INFO = "contactInfo";
    /**
     * Stays -1 until the controller passes an event ID.
     */
    private int reason = -1;
    private ContactInfo contactInfo;
    
    public int getReason() {
        return reason;
    }
    public void setReason(int newReason) {
        int oldReason = reason;
        reason = newReason;
        firePropertyChange(REASON, new Integer(oldReason), new Integer(newReason));
    }
    public ContactInfo getContactInfo() {
        return contactInfo;
    }
    public void setContactInfo(ContactInfo newContactInfo) {
        ContactInfo oldContactInfo = contactInfo;
        contactInfo = newContactInfo;
        firePropertyChange(CONTACT_INFO, oldContactInfo, newContactInfo);
    }
}

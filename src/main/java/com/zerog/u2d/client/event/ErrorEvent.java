/*
 * Event that carries an error message, contact information, or both. Each of the two shorter
 * constructors sets the absent value to null, so a listener should check both getters for null.
 * Either value can be replaced after construction through its setter.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ContactInfo;

import java.util.EventObject;

public class ErrorEvent extends EventObject {
    private String message;
    private ContactInfo contactInfo;
    
    public ErrorEvent(Object source, String message, ContactInfo ci) {
        super(source);
        this.message = message;
        this.contactInfo = ci;
    }
    public ErrorEvent(Object source, String message) {
        this(source, message, null);
    }
    public ErrorEvent(Object source, ContactInfo ci) {
        this(source, null, ci);
    }
    public String getMessage() {
        return this.message;
    }
    public void setMessage(String newMessage) {
        this.message = newMessage;
    }
    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }
    public void setContactInfo(ContactInfo newContactInfo) {
        this.contactInfo = newContactInfo;
    }
}

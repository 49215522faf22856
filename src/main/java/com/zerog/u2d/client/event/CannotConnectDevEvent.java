/*
 * Event that carries an integer id and a ContactInfo beside its source; both are set once in the
 * constructor and read back through getID and getContactInfo.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ContactInfo;

import java.util.EventObject;

public class CannotConnectDevEvent extends EventObject {
    protected int id;
    private ContactInfo contactInfo;
    public CannotConnectDevEvent(Object source, int id, ContactInfo contactInfo) {
        super(source);
        this.id = id;
        this.contactInfo = contactInfo;
    }
    public int getID() {
        return this.id;
    }
    public ContactInfo getContactInfo() {
        return contactInfo;
    }
}

/*
 * Event that names a product and carries a message and optional contact information. The
 * three-argument constructor leaves the contact information null. message has a getter but no
 * setter, yet being protected it can be changed by subclasses, as contactInfo can. productName is
 * private and changes only through setProductName.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ContactInfo;

import java.util.EventObject;

public class UpdateAvailableEvent extends EventObject {
    private String productName;
    protected String message;
    protected ContactInfo contactInfo;
    
    public UpdateAvailableEvent(Object source, String productName, String message, ContactInfo ci) {
        super(source);
        this.productName = productName;
        this.message = message;
        this.contactInfo = ci;
    }
    public UpdateAvailableEvent(Object source, String productName, String message) {
        // Passes null for the contact information, so listeners should check getContactInfo before
        // using it.
        this(source, productName, message, null);
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String newProductName) {
        productName = newProductName;
    }
    public String getMessage() {
        return this.message;
    }
    public ContactInfo getContactInfo() {
        return this.contactInfo;
    }
    public void setContactInfo(ContactInfo newContactInfo) {
        this.contactInfo = newContactInfo;
    }
}

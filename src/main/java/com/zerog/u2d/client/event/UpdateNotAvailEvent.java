/*
 * Event passed to UpdateNotAvailListener, carrying a product name and optional contact info beside
 * the EventObject source. Its setters change the single instance that every listener receives.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ContactInfo;

import java.util.EventObject;

public class UpdateNotAvailEvent extends EventObject {
  
    private String productName;
    protected ContactInfo contactInfo;
    
    public UpdateNotAvailEvent(Object source, String productName, ContactInfo contactInfo) {
        super(source);
        this.productName = productName;
        this.contactInfo = contactInfo; 
    }

    public UpdateNotAvailEvent(Object source, String productName){
        // Leaves contactInfo null, so listeners must null-check getContactInfo for events built
        // this way.
        this(source, productName, null);
    }
  
    public String getProductName(){
        return productName;
    }
    
    public void setProductName(String productName){
        this.productName = productName;
    }

    public ContactInfo getContactInfo(){
        return contactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
  this.contactInfo = contactInfo;
    }
  }

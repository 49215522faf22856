/*
 * Fired by Update.execute when the update action throws anything other than
 * PropertyNotSetException, carrying the product name and the exception's message, which may be
 * null.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class ExecutingActionErrorEvent extends EventObject {
    private String productName;
    private String message;
    
    public ExecutingActionErrorEvent(Object source, String productName, String message) {
        super(source);
        this.productName = productName;
        this.message = message;
    }
    public String getProductName() {
        return productName;
    }
    public String getMessage() {
        return this.message;
    }
}

/*
 * Fired by Update.execute with the product name when the action returns no executable path.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class DoneEvent extends EventObject {
    private String productName;
    
    public DoneEvent(Object source, String productName) {
        super(source);
        this.productName = productName;
    }
    public String getProductName() {
        return productName;
    }
}

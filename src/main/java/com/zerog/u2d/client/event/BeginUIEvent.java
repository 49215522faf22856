/*
 * Event object that pairs its source with the name of a product, read back through getProductName.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class BeginUIEvent extends EventObject {
    private String productName;
    
    public BeginUIEvent(Object source, String productName) {
        super(source);
        this.productName = productName;
    }
    public String getProductName() {
        return productName;
    }
}

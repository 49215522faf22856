/*
 * Event that carries an integer id and a product name beside its source; both are set in the
 * constructor and read back through getID and getProductName.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class CheckingUdEvent extends EventObject {
    protected int id;
    private String productName;
    public CheckingUdEvent(Object source, int id, String productName) {
        super(source);
        this.id = id;
        this.productName = productName;
    }
    public int getID() {
        return this.id;
    }
    public String getProductName() {
        return productName;
    }
}

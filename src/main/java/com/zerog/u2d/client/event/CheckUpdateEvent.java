/*
 * Event with its source and an integer id, which has no getter and is readable only within the
 * package or by subclasses.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class CheckUpdateEvent extends EventObject {
    protected int id;
    
    public CheckUpdateEvent(Object source, int id) {
        super(source);
        this.id = id;
    }
}

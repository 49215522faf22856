/*
 * Event with its source and an integer id, readable only within the package or by subclasses.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class DownloadUpdateEvent extends EventObject {
    protected int id;
    
    public DownloadUpdateEvent(Object source, int id) {
        super(source);
        this.id = id;
    }
}

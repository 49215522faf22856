/*
 * Event that carries only its source, with no further data.
 */
package com.zerog.u2d.client.event;

public class ConnectionEvent extends java.util.EventObject {
    public ConnectionEvent(Object source) {
        super(source);
    }
}

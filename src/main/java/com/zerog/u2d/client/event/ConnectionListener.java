/*
 * Declares one callback, connectionRequested, which receives a ConnectionEvent.
 */
package com.zerog.u2d.client.event;

public interface ConnectionListener extends java.util.EventListener {
    public void connectionRequested(ConnectionEvent e);
}

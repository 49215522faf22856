/*
 * Declares one callback, done, which receives a DoneEvent.
 */
package com.zerog.u2d.client.event;

public interface DoneListener extends java.util.EventListener {
    public void done(DoneEvent e);
}

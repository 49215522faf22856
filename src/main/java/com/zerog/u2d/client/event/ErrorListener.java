/*
 * Declares one callback, error, which receives an ErrorEvent.
 */
package com.zerog.u2d.client.event;

public interface ErrorListener extends java.util.EventListener {
    public void error(ErrorEvent e);
}

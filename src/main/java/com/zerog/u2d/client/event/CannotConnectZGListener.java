/*
 * Declares three callbacks, for a plain, interrupted or server-down failure, each taking a
 * CannotConnectZGEvent.
 */
package com.zerog.u2d.client.event;

public interface CannotConnectZGListener extends java.util.EventListener {
    public void cannotConnect(CannotConnectZGEvent e);
    public void cannotConnectInterrupted(CannotConnectZGEvent e);
    public void cannotConnectServerDown(CannotConnectZGEvent e);
}

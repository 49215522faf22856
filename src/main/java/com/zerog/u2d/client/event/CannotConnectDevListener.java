/*
 * Declares three callbacks, for a plain, interrupted or server-down failure, each taking a
 * CannotConnectDevEvent.
 */
package com.zerog.u2d.client.event;

public interface CannotConnectDevListener extends java.util.EventListener {
    public void cannotConnect(CannotConnectDevEvent e);
    public void cannotConnectInterrupted(CannotConnectDevEvent e);
    public void cannotConnectServerDown(CannotConnectDevEvent e);
}

/*
 * Declares one callback, checkUpdate, which receives a CheckUpdateEvent.
 */
package com.zerog.u2d.client.event;

public interface CheckUpdateListener extends java.util.EventListener {
    public void checkUpdate(CheckUpdateEvent e);
}

/*
 * Declares one callback, beginUI, which receives a BeginUIEvent.
 */
package com.zerog.u2d.client.event;

public interface BeginUIListener extends java.util.EventListener {
    public void beginUI(BeginUIEvent e);
}

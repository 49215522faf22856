/*
 * Declares one callback, endUI, which receives an EndUIEvent.
 */
package com.zerog.u2d.client.event;

public interface EndUIListener extends java.util.EventListener {
    public void endUI(EndUIEvent e);
}

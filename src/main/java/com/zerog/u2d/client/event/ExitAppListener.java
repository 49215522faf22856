/*
 * Declares one callback, exitApp, which receives an ExitAppEvent.
 */
package com.zerog.u2d.client.event;

public interface ExitAppListener extends java.util.EventListener {
    public void exitApp(ExitAppEvent e);
}

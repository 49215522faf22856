/*
 * Declares one callback, runExe, which receives a RunExeEvent.
 */
package com.zerog.u2d.client.event;

public interface RunExeListener extends java.util.EventListener {
    public void runExe(RunExeEvent e);
}

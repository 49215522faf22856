/*
 * Declares one callback, executingActionError, which receives an ExecutingActionErrorEvent.
 */
package com.zerog.u2d.client.event;

public interface ExecutingActionErrorListener extends java.util.EventListener {
    public void executingActionError(ExecutingActionErrorEvent e);
}

/*
 * Declares one callback, executingAction, which receives an ExecutingActionEvent.
 */
package com.zerog.u2d.client.event;

public interface ExecutingActionListener extends java.util.EventListener {
    public void executingAction(ExecutingActionEvent e);
}

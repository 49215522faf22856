/*
 * Declares one callback, executeAction, which receives an ExecuteActionEvent.
 */
package com.zerog.u2d.client.event;

public interface ExecuteActionListener extends java.util.EventListener {
    public void executeAction(ExecuteActionEvent e);
}

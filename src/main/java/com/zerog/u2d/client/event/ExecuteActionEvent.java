/*
 * Event that carries only its source, with no further data.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class ExecuteActionEvent extends EventObject {
    public ExecuteActionEvent(Object source) {
        super(source);
    }
}

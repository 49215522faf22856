/*
 * Event that carries only its source, with no further data.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class ExitAppEvent extends EventObject {
    public ExitAppEvent(Object source) {
        super(source);
    }
}

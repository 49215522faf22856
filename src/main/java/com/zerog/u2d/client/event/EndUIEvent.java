/*
 * Event that carries only its source, with no further data.
 */
package com.zerog.u2d.client.event;

import java.util.EventObject;

public class EndUIEvent extends EventObject {
    public EndUIEvent(Object source) {
        super(source);
    }
}

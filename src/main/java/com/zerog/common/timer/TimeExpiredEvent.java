package com.zerog.common.timer;

import java.util.EventObject;

/**
 * Clients that wish to be notified when a delay defined through
 * the <code>timeOut</code> member elapses need to listen for such
 * <code>TimeExpired</code> events.
 */

public class TimeExpiredEvent extends EventObject
{
    public TimeExpiredEvent(Object source) { super(source); }
}

package com.zerog.common.timer;

import java.util.EventListener;

/**
 * Clients that wish to be notified when a delay defined through
 * the <code>timeOut</code> member elapses need to implement
 * this interface and register the instance with a <code>Timer</code>.
 */

public interface TimeExpiredListener extends EventListener {

    /**
     * Invoked when the timeout delay has elapsed.
     */

    void timeExpired(TimeExpiredEvent e);

}

/*
 * Callback that UpdateEventTransmitter.fireWelcome invokes on each registered listener, in
 * registration order.
 */
package com.zerog.u2d.client.event;

import java.util.EventListener;

public interface WelcomeListener extends EventListener {
    public void welcome(WelcomeEvent e);
}

package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventListener;

/**
 * Contract for objects notified whenever a next event is fired.
 */
public interface NextEventListener extends EventListener
{
    public void nextEventPerformed( NextEvent event );
}

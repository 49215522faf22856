package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventListener;

/**
 * Contract for objects notified whenever a back event is fired.
 */
public interface BackEventListener extends EventListener
{
    public void backEventPerformed( BackEvent event );
}

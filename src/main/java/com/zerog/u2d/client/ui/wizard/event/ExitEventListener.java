package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventListener;

/**
 * Contract for objects notified whenever an exit event is fired.
 */
public interface ExitEventListener extends EventListener
{
    public void exitEventPerformed( ExitEvent event );
}

/*
 * Event signalling an exit request; carries only its originating source.
 */
package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventObject;

public class ExitEvent extends EventObject
{
    public ExitEvent( Object source ) {
        super( source );
    }
}

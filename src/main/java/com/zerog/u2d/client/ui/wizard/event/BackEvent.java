/*
 * Event signalling a move back; carries only its originating source.
 */
package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventObject;

public class BackEvent extends EventObject
{
    public BackEvent( Object source ) {
        super( source );
    }
}

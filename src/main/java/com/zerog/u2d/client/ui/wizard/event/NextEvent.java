/*
 * Event signalling a move forward; carries only its originating source.
 */
package com.zerog.u2d.client.ui.wizard.event;

import java.util.EventObject;

public class NextEvent extends EventObject
{
    public NextEvent( Object source ) {
        super( source );
    }
}

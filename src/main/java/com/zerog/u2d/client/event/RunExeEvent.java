/*
 * Event whose exitAllowed flag starts false, as an unset boolean field does, and which any
 * listener may change.
 */
package com.zerog.u2d.client.event;

public class RunExeEvent extends java.util.EventObject {
    private boolean exitAllowed;
    
    public RunExeEvent(Object source) {
        super(source);
    }
    /**
     * When one event object goes to several listeners, each listener sees the flag as earlier
     * listeners left it.
     */
    public boolean isExitAllowed() {
        return this.exitAllowed;
    }
    public void setExitAllowed(boolean b) {
        this.exitAllowed = b;
    }
    
}

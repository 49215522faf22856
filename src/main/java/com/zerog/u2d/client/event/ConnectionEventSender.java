package com.zerog.u2d.client.event;

import java.util.Vector;

/**
 * Class used for firing and receiving connection events.  This class
 * notifies the registered listeners when a connection is requested.
 */
public class ConnectionEventSender {
    private Vector connectionListeners;
    
    public ConnectionEventSender() {
        connectionListeners = new Vector();
    }
    public synchronized void addConnectionListener(ConnectionListener cl) {
        if (!connectionListeners.contains(cl))
            connectionListeners.addElement(cl);
    }
    public synchronized void removeConnectionListener(ConnectionListener cl) {
        if (connectionListeners.contains(cl))
            connectionListeners.removeElement(cl);
    }
    public synchronized void fireConnectionEvent() {
        fireConnectionEvent(new ConnectionEvent(this));
    }
    public synchronized void fireConnectionEvent(ConnectionEvent ce) {
        // A copy, so a listener may remove itself without the next one being skipped.
        Vector listeners = (Vector) connectionListeners.clone();
        for (int i = 0; i < listeners.size(); i++) {
            ConnectionListener cl = (ConnectionListener) listeners.elementAt(i);
            cl.connectionRequested(ce);
        }
    }
}

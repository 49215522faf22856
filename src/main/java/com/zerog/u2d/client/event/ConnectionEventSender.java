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
        for (int i = 0; i < connectionListeners.size(); i++) {
            ConnectionListener cl = (ConnectionListener) connectionListeners.elementAt(i);
            cl.connectionRequested(ce);
        }
    }
}

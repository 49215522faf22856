/*
 * Event that carries a failure code and a ProxySettings reference. The code is meant to be one of
 * the three constants, but neither the constructor nor setID checks it, so any int passes through.
 * CannotConnectZGListener has one method per code, and both values can be replaced after
 * construction.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ProxySettings;

import java.util.EventObject;

public class CannotConnectZGEvent extends EventObject {
    public static final int CANNOT_CONNECT = 0;
    public static final int CANNOT_CONNECT_INTERRUPTED = 1;
    public static final int CANNOT_CONNECT_SERVER_DOWN = 2;
    /**
     * Protected, so subclasses may read or change the code directly without going through setID.
     */
    protected int id;
    private ProxySettings proxySettings;
    /**
     * Construct a CannotConnectZGEvent object.
     * @param source Object
     * @param id CANNOT_CONNECT,
     * CANNOT_CONNECT_INTERRUPTED or
     * CANNOT_CONNECT_SERVER_DOWN
     * @param proxySettings ProxySettings
     */
    public CannotConnectZGEvent(Object source, int id, ProxySettings proxySettings) {
        super(source);
        this.id = id;
        this.proxySettings = proxySettings;
    }
    public int getID() {
        return this.id;
    }
    public void setID(int newID) {
        this.id = newID;
    }
    public ProxySettings getProxySettings() {
        return proxySettings;
    }
    public void setProxySettings(ProxySettings newProxySettings) {
        proxySettings = newProxySettings;
    }
}

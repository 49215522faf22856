/*
 * Event that carries one ProxySettings reference. It is set by the constructor and can be replaced
 * later with setProxySettings, for instance by a listener before the next one reads it.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ProxySettings;

import java.util.EventObject;

public class ProxySettingsEvent extends EventObject {
    private ProxySettings proxySettings;
    
    public ProxySettingsEvent(Object source, ProxySettings p) {
        super(source);
        proxySettings = p;
    }
    public ProxySettings getProxySettings() {
        return proxySettings;
    }
    public void setProxySettings(ProxySettings newSettings) {
        proxySettings = newSettings;
    }
}

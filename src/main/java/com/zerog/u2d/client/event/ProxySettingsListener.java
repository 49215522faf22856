/*
 * Declares one callback, proxySettingsChanged, which receives a ProxySettingsEvent.
 */
package com.zerog.u2d.client.event;

public interface ProxySettingsListener extends java.util.EventListener {
    public void proxySettingsChanged(ProxySettingsEvent e);
}

/*
 * Holds what the proxy-aware cannot-connect page needs: an int reason code and the current
 * ProxySettings. Each setter stores the new value and then fires a property change with the old
 * and new values. The customizer acts on reason changes; the button that edits the proxy writes
 * its result back through setProxySettings.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.util.ProxySettings;

public class CannotConnectZGBean extends WizBean {
    public static final String REASON = "reason";
    public static final String PROXY_SETTINGS = "proxySettings";
    /**
     * Stays -1 until the controller passes an event ID.
     */
    private int reason = -1;
    private ProxySettings proxySettings;
    
    public int getReason() {
        return reason;
    }
    public void setReason(int newReason) {
        int oldReason = reason;
        reason = newReason;
        firePropertyChange(REASON, new Integer(oldReason), new Integer(newReason));
    }
    public ProxySettings getProxySettings() {
        return proxySettings;
    }
    public void setProxySettings(ProxySettings newProxySettings) {
        ProxySettings oldProxySettings = proxySettings;
        proxySettings = newProxySettings;
        firePropertyChange(PROXY_SETTINGS, oldProxySettings, newProxySettings);
    }
}

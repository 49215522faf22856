/*
 * Holds the user's HTTP proxy switch, host and port, plus a client code, and moves them to and
 * from a java.util.Properties under four fixed powerupdate.user keys. load reads all four fields,
 * and save writes the same four keys back. updateProxySettings copies only the three proxy values
 * from a ProxySettings. The client code therefore stays whatever load last read.
 */
package com.zerog.u2d.client;

import com.zerog.common.properties.CustomProperties;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;
import com.zerog.u2d.client.util.ProxySettings;

import java.util.Properties;

/**
 * Holds the user's HTTP proxy settings and client code.
 */
public class UserProperties extends ClientProperties {

    /**
     * Stays null until load or a setter runs; save hands whatever is here to the inherited
     * setBooleanProperty.
     */
    private Boolean httpProxyEnabled;
    private String httpProxyHost;
    /**
     * Kept as text and never parsed here, so a non-numeric port is stored and saved exactly as
     * given.
     */
    private String httpProxyPort;
    private String clientUniqueCode;

    public UserProperties() {
        super(new Float(1));
    }
    /**
     * This method sets just the HTTP network proxy settings.
     */
    public void updateProxySettings(ProxySettings networkSettings) {
        // Wraps the primitive from getUseHttpProxy in a Boolean to fit the field type.
        setHttpProxyEnabled(new Boolean(networkSettings.getUseHttpProxy()));
        setHttpProxyHost(networkSettings.getHttpAddress());
        setHttpProxyPort(networkSettings.getHttpPort());
    }
    public Boolean getHttpProxyEnabled() {
        return httpProxyEnabled;
    }
    public String getHttpProxyHost() {
        return httpProxyHost;
    }
    public String getHttpProxyPort() {
        return httpProxyPort;
    }
    /**
     * Protected, so code outside this package and its subclasses can only read the code, which
     * otherwise changes through load.
     */
    protected void setClientUniqueCode(String newClientUniqueCode) {
        clientUniqueCode = newClientUniqueCode;
    }
    public String getClientUniqueCode() {
        return clientUniqueCode;
    }
    public void setHttpProxyEnabled(Boolean newHttpProxyEnabled) {
        httpProxyEnabled = newHttpProxyEnabled;
    }
    public void setHttpProxyHost(String newHttpProxyHost) {
        httpProxyHost = newHttpProxyHost;
    }
    public void setHttpProxyPort(String newHttpProxyPort) {
        httpProxyPort = newHttpProxyPort;
    }
    /**
     * Passes false as the default for the proxy switch and an empty string for each of the other
     * three keys; the declared exceptions come from the CustomProperties readers.
     */
    protected void load(Properties pr) throws RequiredPropertyException, PropertyFormatException {
        httpProxyEnabled = CustomProperties.getBooleanProperty(pr, "powerupdate.user.http.proxy.enabled", new Boolean(false));
        httpProxyHost = CustomProperties.getStringProperty(pr, "powerupdate.user.http.proxy.host", "");
        httpProxyPort = CustomProperties.getStringProperty(pr, "powerupdate.user.http.proxy.port", "");
        clientUniqueCode = CustomProperties.getStringProperty(pr, "powerupdate.user.client.code", "");
    }
    /**
     * Writes the same four keys that load reads, so a save followed by a load restores these
     * fields.
     */
    protected void save(Properties pr) {
        setBooleanProperty(pr, "powerupdate.user.http.proxy.enabled", httpProxyEnabled);
        setStringProperty(pr, "powerupdate.user.http.proxy.host", httpProxyHost);
        setStringProperty(pr, "powerupdate.user.http.proxy.port", httpProxyPort);
        setStringProperty(pr, "powerupdate.user.client.code", clientUniqueCode);
    }
}

/*
 * Holds the welcome page's product name and proxy settings as bound properties. Each setter stores
 * the new value and then fires a change carrying the old and new values, so listeners such as the
 * customizer can update.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.util.ProxySettings;

public class WelcomeBean extends WizBean
{
  /**
   * Property names used in change events; the setters pass the same literals.
   */
  public static final String PRODUCT_NAME = "productName";
  public static final String PROXY_SETTINGS = "proxySettings";
  private String productName;
  private ProxySettings proxySettings;

  public WelcomeBean()
  {
    // Starts with an empty ProxySettings, so getProxySettings returns an object before any event
    // or dialog sets one.
    proxySettings = new ProxySettings();
  }

  public String getProductName()
  {
    return productName;
  }

  public void setProductName(String productName)
  {
    String oldProductName = this.productName;
    this.productName = productName;
    // The old value is captured before the field is overwritten so the event can carry both.
    firePropertyChange("productName", oldProductName, productName);
  }

  public ProxySettings getProxySettings()
  {
    return proxySettings;
  }

  public void setProxySettings(ProxySettings proxySettings)
  {
    ProxySettings oldProxySettings = this.proxySettings;
    this.proxySettings = proxySettings;
    firePropertyChange("proxySettings", oldProxySettings, proxySettings);
  }
}

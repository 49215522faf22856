/*
 * Event passed to WelcomeListener with a product name and proxy settings beside the EventObject
 * source. fireWelcome hands one instance to all listeners, so a setter call in one listener is
 * seen by the ones after it.
 */
package com.zerog.u2d.client.event;

import com.zerog.u2d.client.util.ProxySettings;

import java.util.EventObject;

public class WelcomeEvent extends EventObject {
 
	protected String productName;
	private ProxySettings proxySettings;

	public WelcomeEvent(Object source, String productName, ProxySettings proxySettings) {
		super(source);
		this.productName = productName;
            this.proxySettings = proxySettings;
	}
  
	public String getProductName(){
		return productName;
	}
    
	public void setProductName(String productName){
		this.productName = productName;
	}

    public ProxySettings getProxySettings(){
        return proxySettings;
    }

    public void setProxySettings(ProxySettings proxySettings){
        this.proxySettings = proxySettings;
    }

}

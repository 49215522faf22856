/*
 * Holds an on/off switch plus address and port strings for an HTTP proxy. Value equality, hashing
 * and cloning let a copy be edited and then compared with the original. The port is kept as text
 * and is not parsed here.
 */
package com.zerog.u2d.client.util;

public class ProxySettings
	implements Cloneable
{
	private boolean	useHttpProxy	= false;		
	private String 	httpAddress		= null;
	private String 	httpPort		= null;
	
	
	
	public Object clone()
	{
		// Object.clone copies all three fields, and since strings are immutable, setters on the
		// copy never affect the original. The class implements Cloneable, so the catch is not
		// reached.
		try { return super.clone(); }
		catch ( CloneNotSupportedException cnse ) { throw new InternalError(); }
	}
	
	
	
	public boolean equals(Object obj)
	{
		if ( null == obj )
			{ return false; }
		
		if (!( obj instanceof ProxySettings ))
			{ return false; }
		else if ( this == obj )
			{ return true; }		
		
		ProxySettings otherProxySettings = (ProxySettings) obj;		
		if ( this.useHttpProxy != otherProxySettings.getUseHttpProxy())
		    { return false; }		    
		else if ( null == this.httpAddress ? null != otherProxySettings.getHttpAddress() : !this.httpAddress.equals( otherProxySettings.getHttpAddress()))
		        { return false; }
		else if ( null == this.httpPort ? null != otherProxySettings.getHttpPort() : !this.httpPort.equals( otherProxySettings.getHttpPort()))
		        { return false; }			
		
		return true;
	}	
	
	
	
	public int hashCode()
	{
		// Joins the flag and both strings with colons; for example true, "proxy" and "8080" hash
		// the text "true:proxy:8080", so equal settings give equal hashes.
		return ( useHttpProxy + ":" + httpAddress + ":" + httpPort ).hashCode();
	}
	
	

	public boolean getUseHttpProxy()
	{
		return this.useHttpProxy;
	}	
	
	
	
	public String getHttpAddress()
	{
		return this.httpAddress;
	}	
	
	
	
	public String getHttpPort()
	{
		return this.httpPort;
	}		
	
	

    public void setUseHttpProxy( boolean use ) {
    	this.useHttpProxy = use;
    }	
	
	
	
    public void setHttpAddress( String httpAddress ) {
    	this.httpAddress = httpAddress;
    }	
	
	
	
	public void setHttpPort( String httpPort )
	{
		this.httpPort = httpPort;		
	}	
}

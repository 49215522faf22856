/*
 * Holds four optional contact strings (company name, URL, e-mail and phone) behind plain getters
 * and setters. Equality and hashing depend on those four values, so two instances holding the same
 * strings match as map keys or set members. Every field starts null and stays null until its
 * setter is called.
 */
package com.zerog.u2d.client.util;

public class ContactInfo
{
    private String              companyName;
    private String              urlString;
    private String              emailAddress;
    private String              phoneNumber;


    
	public boolean equals(Object obj)
	{
		if ( null == obj )
			{ return false; }
		
		if (!( obj instanceof ContactInfo ))
			{ return false; }
		else if ( this == obj )
			{ return true; }		
		
		ContactInfo otherContactInfo = (ContactInfo) obj;		
		// Each field is compared null-safely: two nulls match, a null and a non-null differ, and
		// otherwise String.equals decides. The first mismatch returns false.
		if ( null == companyName ? null != otherContactInfo.getCompanyName() : !this.companyName.equals( otherContactInfo.getCompanyName()))
		    { return false; }	 
		else if ( null == urlString ? null != otherContactInfo.getUrlString() : !this.urlString.equals( otherContactInfo.getUrlString()))
		    { return false; }	  
		else if ( null == emailAddress ? null != otherContactInfo.getEmailAddress() : !this.emailAddress.equals( otherContactInfo.getEmailAddress()))
		    { return false; }	  
		else if ( null == phoneNumber ? null != otherContactInfo.getPhoneNumber() : !this.phoneNumber.equals( otherContactInfo.getPhoneNumber()))
		    { return false; }	  
		
		return true;	
	}



	public int hashCode()
	{
		// Joins the four fields with newlines, with nulls becoming the text "null", so objects
		// equal under equals build the same string and hash. For example, all-null fields hash
		// "null\nnull\nnull\nnull".
		return ( companyName + "\n" + urlString + "\n" + emailAddress + "\n" + phoneNumber ).hashCode();
	}
	
	
	
    public String getCompanyName() {
        return companyName;
    }


    
    public String getUrlString() {
        return urlString;
    }


    
    public String getEmailAddress() {
        return emailAddress;
    }


    
    public String getPhoneNumber() {
        return phoneNumber;
    }


    
    public void setCompanyName( String name ) {
        companyName = name;
    }


    
    public void setUrlString( String urlString ) {
        this.urlString = urlString;
    }


    
    public void setEmailAddress( String emailAddress ) {
        this.emailAddress = emailAddress;
    }


    
    public void setPhoneNumber( String phoneNumber ) {
        this.phoneNumber = phoneNumber;
    }

    
    
    public String toString() {
    	return
    		new StringBuffer( getClass().getName() )
    			.append( "[" )
    			.append( "companyName=" ).append( companyName )
    			.append( ", urlString=" ).append( urlString )
    			.append( ", emailAddress=" ).append( emailAddress )
    			.append( ", phoneNumber=" ).append( phoneNumber )
    			.append( "]" )
    			.toString();
    }
}

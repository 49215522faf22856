/*
 * Holds the product name, message and contact info for the update-available page. Each setter
 * fires a property change named by the matching constant, carrying the old and new values.
 * UpdateAvailableController writes these fields from an update event, and
 * UpdateAvailableCustomizer redraws from the changes.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.util.ContactInfo;

public class UpdateAvailableBean extends WizBean
{

	/**
	 * Listeners compare event property names against these constants.
	 */
	public static final String PRODUCT_NAME = "productName";	
	public static final String MESSAGE = "message";
	public static final String CONTACT_INFO = "contactInfo";
	
	private String productName;
	private String message;
	private ContactInfo contactInfo;
	
	public String getMessage()
	{
		return message;
	}
	
	public void setMessage(String newMessage)
	{
		String oldMessage = message;
		message = newMessage;
		firePropertyChange(MESSAGE, oldMessage, newMessage);		
	}

	public String getProductName()
	{
		return productName;
	}
	
	public void setProductName(String newProductName)
	{
		String oldProductName = productName;
		productName = newProductName;
		firePropertyChange(PRODUCT_NAME, oldProductName, newProductName);
	}
	
	public ContactInfo getContactInfo()
	{
		return contactInfo;
	}
	
	public void setContactInfo(ContactInfo newContactInfo)
	{
		ContactInfo oldContactInfo = contactInfo;
		contactInfo = newContactInfo;
		firePropertyChange(CONTACT_INFO, oldContactInfo, newContactInfo);
	}

}

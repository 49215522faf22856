/*
 * Holds the error page's message and contact information. Each setter stores the new value and
 * fires a property change named by MESSAGE or CONTACT_INFO with the old and new values, so
 * listeners tell the two apart by name.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.util.ContactInfo;

/**
 * ErrorBean class
 *
 */
public class ErrorBean extends WizBean
{
        /**
         * These names are what listeners compare against getPropertyName().
         */
        public static final String MESSAGE = "message",
                                   CONTACT_INFO = "contactInfo";

        private String message;
        private ContactInfo contactInfo;

        public String getMessage()
        {
                return (message);
        }

        public void setMessage(String newMessage)
        {
                String oldMessage = message;

                message = newMessage;

                firePropertyChange(MESSAGE, oldMessage, newMessage);
        }

        public ContactInfo getContactInfo()
        {
                return (contactInfo);
        }

        public void setContactInfo(ContactInfo newContactInfo)
        {
                ContactInfo oldContactInfo = contactInfo;

                contactInfo = newContactInfo;

                firePropertyChange(CONTACT_INFO, oldContactInfo, newContactInfo);
        }

}

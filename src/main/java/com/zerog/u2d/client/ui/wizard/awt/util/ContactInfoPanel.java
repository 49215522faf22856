/*
 * Shows support contact details as a titled, etched box holding one wrapping text pane, or as an
 * empty, borderless panel when there is nothing to show. setContactInfo is the only entry point,
 * and each call rebuilds the panel's contents from scratch.
 */
package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.ui.WrappingTextPane;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.common.ui.border.EtchedBorder;
import com.zerog.common.ui.border.TitledBorder;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.util.ContactInfo;

public class ContactInfoPanel extends GridBagPanel {

	/**
	 * A null argument clears the border and children, as does an argument whose four fields are
	 * all null or whitespace. Otherwise the nonblank fields are joined one per line, in the order
	 * company, URL, email, phone.
	 */
	public void setContactInfo( ContactInfo contactInfo ) {
		if ( contactInfo == null ) {
			setBorder( null );
			removeAll();
		} else {
			String companyNameStr = contactInfo.getCompanyName();
			String urlStringStr = contactInfo.getUrlString();
			String emailAddressStr = contactInfo.getEmailAddress();
			String phoneNumberStr = contactInfo.getPhoneNumber();
			
			boolean companyNameSet = (companyNameStr != null && !companyNameStr.trim().equals( "") );
			boolean urlStringSet = (urlStringStr != null && !urlStringStr.trim().equals( "" ) );
			boolean emailAddressSet = (emailAddressStr != null && !emailAddressStr.trim().equals( "" ) );
			boolean phoneNumberSet = (phoneNumberStr != null && !phoneNumberStr.trim().equals( "" ) );
			
			if ( companyNameSet || urlStringSet || emailAddressSet || phoneNumberSet ) {
				StringBuffer contactInfoSB = new StringBuffer();
				if ( companyNameSet ) {
					contactInfoSB.append( companyNameStr );
				}
				if ( urlStringSet ) {
					// A newline goes in only when text already precedes it, so skipped fields
					// leave no blank lines: with only URL "u" and phone "p" set, the text is
					// "u\np".
					if ( contactInfoSB.length() > 0 ) {
						contactInfoSB.append( "\n" );
					}
					contactInfoSB.append( urlStringStr );
				}
				if ( emailAddressSet ) {
					if ( contactInfoSB.length() > 0 ) {
						contactInfoSB.append( "\n" );
					}
					contactInfoSB.append( emailAddressStr );
				}
				if ( phoneNumberSet ) {
					if ( contactInfoSB.length() > 0 ) {
						contactInfoSB.append( "\n" );
					}
					contactInfoSB.append( phoneNumberStr );
				}
				// Clearing first keeps a single text pane in the panel across repeated calls.
				if ( getComponentCount() > 0 ) {
					removeAll();
				}
				
				String contactTitle = UI.getResourceString( this, "contactTitleLbl", "Support Contact Info" );
				TitledBorder titledBorder = new TitledBorder( new EtchedBorder(), contactTitle );
				titledBorder.setTitleFont( UI.FONT_SYSTEM_BOLD );
				setBorder( titledBorder );
				WrappingTextPane contactInfoWTP = new WrappingTextPane( contactInfoSB.toString() );
				contactInfoWTP.setFont( UI.FONT_SUB );
				add( contactInfoWTP, 0, 0, 1, 1, 1,
						0, 10, 5, 10, 10, 1.0, 1.0 );
			} else {
				setBorder( null );
				removeAll();
			}
			invalidate();
			validate();
		}
	}
}

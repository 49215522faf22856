package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.common.java.awt.ContainerUtil;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.awt.util.ContactInfoPanel;
import com.zerog.u2d.client.util.ContactInfo;

import java.awt.Label;
import java.awt.TextArea;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class UpdateAvailableCustomizer extends WizBeanCustomizer implements PropertyChangeListener
{

	// UI components
	private Label titleLbl;
	private Label infoLbl;
	private Label prodNameLbl;
	private ContactInfoPanel contactInfoP;
	private TextArea messageTA;
	private GridBagPanel messageP;
	private Label nextBttnLbl;
	
	public String getName() 
	{
		return UpdateAvailableCustomizer.class.getName();
	}

	// Logic code
	private UpdateAvailableBean updateAvailableBean;
	
	public void setObject(Object o) 
	{
		if (updateAvailableBean == null) 
		{
			updateAvailableBean = (UpdateAvailableBean) o;
			
			updateAvailableBean.addPropertyChangeListener(this);
			
			createUI();
			majorLayout();
		}
	}
	
	public void setController(WizBeanController controller) { }
	
	
	// UI code
	private void createUI() 
	{
		// Create UI components
		titleLbl 		= new Label();
		infoLbl 		= new Label();
		prodNameLbl		= new Label(updateAvailableBean.getProductName(), Label.CENTER);
		messageP		= new GridBagPanel();
		messageTA		= new TextArea(updateAvailableBean.getMessage(), 30, 100, TextArea.SCROLLBARS_VERTICAL_ONLY);
		contactInfoP	= new ContactInfoPanel();
		nextBttnLbl 	= new Label();
		
		// Set their fonts
		titleLbl.setFont(UI.FONT_TITLE);
		infoLbl.setFont(UI.FONT_INFO);
		prodNameLbl.setFont(UI.FONT_PRODUCT);
		messageTA.setFont(UI.FONT_USER);
		messageTA.setEditable(false);

		// Set their text
		
		titleLbl.setText(UI.getResourceString(this, "titleLbl", "Update Available"));
		infoLbl.setText(UI.getResourceString(this, "infoLbl", "There is an update available for:"));
		nextBttnLbl.setText(UI.getResourceString(this, "nextBttnLbl", "To perform the update, click \"Next >\"."));
		
	}
	
	private void majorLayout()
	{
		// So is the TextArea empty or contains nothing but whitespace?
		String msg = messageTA.getText();
		if (msg != null && !msg.trim().equals(""))
		{
			// The message text area has content, so we will add it
			addMessageTA();
		}
		
		// Layout the big picture
		add(titleLbl, 		0, 0, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(infoLbl, 		0, 1, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(prodNameLbl, 	0, 2, 1, 1, HORIZONTAL, 0, 0, 0, 0, CENTER, 1.0, 0.0);
		add(messageP, 		0, 3, 1, 1, BOTH, 5, 0, 0, 0, CENTER, 1.0, 1.0);
		add(contactInfoP, 	0, 4, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0, 0.0);
		add(nextBttnLbl,	0, 5, 1, 1, HORIZONTAL, 5, 0, 0, 0, CENTER, 1.0, 0.0);
	}

	
	private void addMessageTA()
	{
		// The MessageTextArea should not already be there
		messageP.add(messageTA, 0, 0, 1, 1, BOTH, 0, 0, 0, 0, CENTER, 1.0, 1.0);
		messageP.invalidate();
		this.validate();
	}
	
	private void removeMessageTA()
	{
		// MessageTextArea is being displayed, so we want to remove it
		messageP.remove(messageTA);
		
		// Perform layout
		messageP.invalidate();
		this.validate();		
	}

	
	
	public void propertyChange(PropertyChangeEvent event)
	{

		if (event.getPropertyName().equals(updateAvailableBean.PRODUCT_NAME))
		{
			prodNameLbl.setText((String) event.getNewValue());
		}
		else if (event.getPropertyName().equals(updateAvailableBean.MESSAGE))
		{
			String msg = (String) event.getNewValue();
			
			if (msg != null && !msg.trim().equals(""))
			{
				// Set the messageTA's text, then make sure messageTA is displayed if it wasn't already
				messageTA.setText(msg);
				if (!ContainerUtil.contains(messageP, messageTA))
					addMessageTA();
			}
			else
			{
				// We do not have a valid message from the model
				// So make sure messageTA gets removed if present
				if (ContainerUtil.contains(messageP, messageTA))
					removeMessageTA();
			}

		}
		else if (event.getPropertyName().equals(updateAvailableBean.CONTACT_INFO))
		{
			contactInfoP.setContactInfo((ContactInfo) event.getNewValue());
			contactInfoP.invalidate();
			this.validate();
		}
	}

}

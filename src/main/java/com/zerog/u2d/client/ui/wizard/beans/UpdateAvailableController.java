/*
 * Drives the update-available page. An update event copies the product name, message and contact
 * info into the shared bean, and the customizer redraws from it. Next marks the wizard busy and
 * fires a download-update event. Exit marks it busy and leaves without asking, while back does
 * nothing.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.DownloadUpdateEvent;
import com.zerog.u2d.client.event.UpdateAvailableEvent;
import com.zerog.u2d.client.event.UpdateAvailableListener;

public class UpdateAvailableController extends WizBeanController implements UpdateAvailableListener
{
	
	// Logic code
	private UpdateAvailableBean updateAvailableBean;
	
	public void setObject(Object o) 
	{
		// Only the first object is kept, so a later call never swaps the bean.
		if (updateAvailableBean == null) 
			updateAvailableBean = (UpdateAvailableBean) o;
	}
	

	public void updateAvailable(UpdateAvailableEvent event)
	{
		enableWizNavigator(false, true, true);
  		setWizWaitIndicator(false);
  		setWizNavigatorWaitIndicators(false, false, false);
  		// Each setter fires its own property change, so the page updates field by field in this
  		// order.
  		updateAvailableBean.setProductName(event.getProductName());
  		updateAvailableBean.setMessage(event.getMessage());
  		updateAvailableBean.setContactInfo(event.getContactInfo());
	}
	
	
	
	// Customizer events
	public void customizerShown() 
	{
		setDefaultControl(1);
	}

	
	public void back() 
	{
	}
	
	public void next() 
	{
		setWizWaitIndicator(true);
		setWizNavigatorWaitIndicators(true, true, true);
		DownloadUpdateEvent duEvent = new DownloadUpdateEvent(this, 0);
		getUIEventTransmitter().fireDownloadUpdateEvent(duEvent);
	}
	
	
	public void exit() 
	{
		enableWizNavigator(false, false, false);
  		setWizWaitIndicator(true);
  		setWizNavigatorWaitIndicators(true, true, true);
		this.exitWithoutAskingUser();
	}
}

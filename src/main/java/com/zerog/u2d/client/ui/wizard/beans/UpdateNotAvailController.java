/*
 * Drives the navigator for the update-not-available page. When the event arrives, it leaves only
 * Exit enabled, clears every wait indicator and copies the product name and contact info into the
 * shared bean. The customizer listens to that bean and refreshes its labels. Exit locks the
 * navigator and fires the exit event without asking the user.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.UpdateNotAvailEvent;
import com.zerog.u2d.client.event.UpdateNotAvailListener;

public class UpdateNotAvailController extends WizBeanController
  implements UpdateNotAvailListener
{
  private UpdateNotAvailBean updateNotAvailBean;

  public void setObject(Object obj)
  {
    // Only the first bean is kept; later calls are ignored.
    if (updateNotAvailBean == null)
      updateNotAvailBean = (UpdateNotAvailBean)obj;
  }

  public void updateNotAvailable(UpdateNotAvailEvent evt)
  {
    // Arguments run Back, Next, Exit, so only Exit stays usable on this page.
    enableWizNavigator(false, false, true);
    setWizWaitIndicator(false);
    setWizNavigatorWaitIndicators(false, false, false);
    updateNotAvailBean.setProductName(evt.getProductName());
    updateNotAvailBean.setContactInfo(evt.getContactInfo());
  }

  public void customizerShown()
  {
    // 2 is CONTROL_EXIT in the base class, so Exit becomes the default control.
    setDefaultControl(2);
  }

  public void back()
  {
  }

  public void next()
  {
  }

  public void exit()
  {
    // Every button is disabled and all wait indicators are shown before the exit event goes out.
    enableWizNavigator(false, false, false);
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, true);
    exitWithoutAskingUser();
  }
}

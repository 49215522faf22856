/*
 * Controls the welcome page. The welcome event enables Next and Exit and loads the product name
 * and proxy settings into the bean. Next shows wait indicators and fires a check-update event
 * through the transmitter. Exit disables all buttons and fires the exit event without asking.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.CheckUpdateEvent;
import com.zerog.u2d.client.event.WelcomeEvent;
import com.zerog.u2d.client.event.WelcomeListener;

public class WelcomeController extends WizBeanController
  implements WelcomeListener
{
  private WelcomeBean welcomeBean;

  public void setObject(Object obj)
  {
    // Only the first bean is kept; later calls are ignored.
    if (welcomeBean == null)
    {
      welcomeBean = (WelcomeBean)obj;
    }
  }

  public void welcome(WelcomeEvent evt)
  {
    // Back stays disabled on this page, while Next and Exit are enabled.
    enableWizNavigator(false, true, true);
    setWizWaitIndicator(false);
    setWizNavigatorWaitIndicators(false, false, false);
    welcomeBean.setProductName(evt.getProductName());
    welcomeBean.setProxySettings(evt.getProxySettings());
  }

  public void customizerShown()
  {
    // 1 is CONTROL_NEXT, so Next becomes the default control.
    setDefaultControl(1);
  }

  public void back()
  {
  }

  public void next()
  {
    // Next does not change pages itself. It shows the wait state on the wizard and on all three
    // buttons, then only fires the check-update event.
    setWizWaitIndicator(true);
    setWizNavigatorWaitIndicators(true, true, true);
    CheckUpdateEvent cue = new CheckUpdateEvent(this, 0);
    getUIEventTransmitter().fireCheckUpdateEvent(cue);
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

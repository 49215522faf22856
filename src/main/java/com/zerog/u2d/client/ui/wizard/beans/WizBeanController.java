/*
 * Base class for wizard page controllers. Public setters store the navigator enabler, wait
 * indicator, exit handler and event transmitter. Protected helpers call these to enable buttons,
 * show wait states, choose the default control and request exit. Each helper dereferences its
 * collaborator directly, so the matching setter must run first. Subclasses receive their bean
 * through setObject and answer the navigator through back, next and exit.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ExitAppEvent;
import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.ui.wizard.WizExitHandlerIF;
import com.zerog.u2d.client.ui.wizard.WizNavigatorEnablerIF;
import com.zerog.u2d.client.ui.wizard.WizWaitIndicatorIF;

public abstract class WizBeanController
{
  /**
   * Codes passed to setDefaultControl: -1 picks none, and 0 to 2 pick Back, Next and Exit.
   */
  public static final int CONTROL_NONE = -1;
  public static final int CONTROL_BACK = 0;
  public static final int CONTROL_NEXT = 1;
  public static final int CONTROL_EXIT = 2;
  private WizNavigatorEnablerIF wizNavigatorEnabler;
  private WizWaitIndicatorIF wizWaitIndicator;
  private WizExitHandlerIF wizExitHandler;
  private UIEventTransmitter uiEventTransmitter;

  /**
   * Package-private, so only classes in this package, such as WizBeanKeeper, hand the controller
   * its bean.
   */
  abstract void setObject(Object bean);

  public UIEventTransmitter getUIEventTransmitter()
  {
    return uiEventTransmitter;
  }

  public void setUIEventTransmitter(UIEventTransmitter newUIEventTransmitter)
  {
    uiEventTransmitter = newUIEventTransmitter;
  }

  public WizNavigatorEnablerIF getWizNavigatorEnabler()
  {
    return wizNavigatorEnabler;
  }

  public void setWizNavigatorEnabler(WizNavigatorEnablerIF newWizNavigatorEnabler)
  {
    wizNavigatorEnabler = newWizNavigatorEnabler;
  }

  public WizWaitIndicatorIF getWizWaitIndicator()
  {
    return wizWaitIndicator;
  }

  public void setWizWaitIndicator(WizWaitIndicatorIF newWizWaitIndicator)
  {
    wizWaitIndicator = newWizWaitIndicator;
  }

  /**
   * This boolean overload drives the stored indicator, while the public overload above replaces
   * it.
   */
  protected void setWizWaitIndicator(boolean setWait)
  {
    wizWaitIndicator.setWaitIndicator(setWait);
  }

  /**
   * Arguments follow the same Back, Next, Exit order as enableWizNavigator.
   */
  protected void setWizNavigatorWaitIndicators(boolean setBackWaitIndicator, boolean setNextWaitIndicator, boolean setExitWaitIndicator)
  {
    wizNavigatorEnabler.setBackWaitIndicator(setBackWaitIndicator);
    wizNavigatorEnabler.setNextWaitIndicator(setNextWaitIndicator);
    wizNavigatorEnabler.setExitWaitIndicator(setExitWaitIndicator);
  }

  protected void enableWizNavigator(boolean enableBack, boolean enableNext, boolean enableExit)
  {
    wizNavigatorEnabler.setBackEnabled(enableBack);
    wizNavigatorEnabler.setNextEnabled(enableNext);
    wizNavigatorEnabler.setExitEnabled(enableExit);
  }

  protected void setDefaultControl(int control)
  {
    wizNavigatorEnabler.setDefaultControl(control);
  }

  public WizExitHandlerIF getWizExitHandler()
  {
    return wizExitHandler;
  }

  public void setWizExitHandler(WizExitHandlerIF newWizExitHandler)
  {
    wizExitHandler = newWizExitHandler;
  }

  /**
   * ExitAppEvent fires only when the handler reports that the user agreed. The answer is returned
   * so callers can stop their own work.
   */
  protected boolean askUserToExit()
  {
    boolean userChoseToExit = wizExitHandler.askUserToExit();
    if (userChoseToExit)
      uiEventTransmitter.fireExitAppEvent(new ExitAppEvent(this));
    return userChoseToExit;
  }

  protected void notifyUserExitDisabled()
  {
    wizExitHandler.notifyUserExitDisabled();
  }

  /**
   * When Exit is disabled the user is told so instead of being asked, and false is returned.
   */
  protected boolean askUserToExitIfExitEnabled()
  {
    boolean userChoseToExit = false;
    if (getWizNavigatorEnabler().isExitEnabled())
      userChoseToExit = askUserToExit();
    else
      notifyUserExitDisabled();
    return userChoseToExit;
  }

  /**
   * Fires regardless of Exit's state. The variant below does nothing at all when Exit is disabled
   * and, unlike askUserToExitIfExitEnabled, gives no notice.
   */
  protected void exitWithoutAskingUser()
  {
    uiEventTransmitter.fireExitAppEvent(new ExitAppEvent(this));
  }

  protected void exitWithoutAskingUserIfExitEnabled()
  {
    if (getWizNavigatorEnabler().isExitEnabled())
      uiEventTransmitter.fireExitAppEvent(new ExitAppEvent(this));
  }

  /**
   * Does nothing by default. Subclasses override it to act when their panel is shown, for example
   * by picking a default control.
   */
  public void customizerShown()
  {
  }

  /**
   * One method per navigator button; pages with nothing to do implement them empty.
   */
  public abstract void back();

  public abstract void next();

  public abstract void exit();
}

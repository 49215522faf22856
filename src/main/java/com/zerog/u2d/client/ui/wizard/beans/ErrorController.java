/*
 * Controls the error wizard step. An ErrorEvent turns the wait indicators off, leaves only the
 * third navigator flag true and copies the event's message and contact info into the bound
 * ErrorBean. exit() disables the navigator, turns the indicators back on and calls
 * exitWithoutAskingUser.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.ErrorEvent;
import com.zerog.u2d.client.event.ErrorListener;

/**
 * ErrorController class
 *
 */

public class ErrorController extends WizBeanController
                                   implements ErrorListener
{

        private ErrorBean errorBean;

        public ErrorController()
        {
        }

        public void setObject(Object bean)
        {
                // The first bean wins, and error() fails with a NullPointerException if no bean
                // was bound.
                if(errorBean == null)
                        errorBean = (ErrorBean)bean;
        }

        public void error(ErrorEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(false);
                setWizNavigatorWaitIndicators(false, false, false);
                // The two setters fire two separate property changes, the message first and then
                // the contact info.
                errorBean.setMessage(e.getMessage());
                errorBean.setContactInfo(e.getContactInfo());
        }

        public void customizerShown()
        {
                setDefaultControl(2);
        }

        public void back()
        {
                /* do nothing */
        }

        public void next()
        {
                /* do nothing */
        }

        public void exit()
        {
                enableWizNavigator(false, false, false);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, true);
                exitWithoutAskingUser();
        }

}

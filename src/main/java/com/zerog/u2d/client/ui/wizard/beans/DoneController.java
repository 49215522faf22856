/*
 * Controls the update-complete wizard step. A DoneEvent turns the wait indicators off, leaves only
 * the third navigator flag true and passes the product name to the bound DoneBean for the
 * customizer to show. exit() leaves through exitWithoutAskingUser rather than firing an
 * ExitAppEvent as the checking step does.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.DoneEvent;
import com.zerog.u2d.client.event.DoneListener;

/**
 * DoneController class
 *
 */

public class DoneController extends WizBeanController
                                   implements DoneListener
{

        private DoneBean doneBean;

        public DoneController()
        {
        }

        public void setObject(Object bean)
        {
                // The first bean wins, and done() throws a NullPointerException if no bean was
                // bound.
                if(doneBean == null)
                        doneBean = (DoneBean)bean;
        }

        public void done(DoneEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(false);
                setWizNavigatorWaitIndicators(false, false, false);
                doneBean.setProductName(e.getProductName());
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

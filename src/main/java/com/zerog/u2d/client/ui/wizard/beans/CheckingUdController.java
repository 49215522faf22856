/*
 * Drives the checking-for-update wizard step: each CheckingUdEvent callback turns the wait
 * indicators on, sets the navigator and copies the event's ID and product name into the bound
 * CheckingUdBean, whose property changes the customizer displays. setObject must run with a
 * non-null bean before any event arrives, since every handler dereferences it. exit() disables the
 * navigator and fires an ExitAppEvent.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import com.zerog.u2d.client.event.CheckingUdEvent;
import com.zerog.u2d.client.event.CheckingUdListener;
import com.zerog.u2d.client.event.ExitAppEvent;

/**
 * CheckingUdController class
 *
 */

public class CheckingUdController extends WizBeanController
                                  implements CheckingUdListener
{

        private CheckingUdBean CheckingUdBean;

        public CheckingUdController()
        {
        }

        public void setObject(Object bean)
        {
                // Only the first bean is kept and later calls are ignored, so one controller
                // serves one bean.
                if(CheckingUdBean == null)
                        CheckingUdBean = (CheckingUdBean)bean;
        }

        /**
         * All four checking handlers do the same work. The event ID becomes the bean's status, and
         * the customizer highlights a label only for IDs 0, 1 and 2.
         */
        public void checkingUpdateConnecting(CheckingUdEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, false);
                CheckingUdBean.setStatus(e.getID());
		CheckingUdBean.setProductName(e.getProductName());
        }

        public void checkingUpdatePowerUpdate(CheckingUdEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, false);
                CheckingUdBean.setStatus(e.getID());
		CheckingUdBean.setProductName(e.getProductName());
        }

        public void checkingUpdateProduct(CheckingUdEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, false);
                CheckingUdBean.setStatus(e.getID());
		CheckingUdBean.setProductName(e.getProductName());
        }

        public void checkingUpdateProgress(CheckingUdEvent e)
        {
                enableWizNavigator(false, false, true);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, false);
                CheckingUdBean.setStatus(e.getID());
		CheckingUdBean.setProductName(e.getProductName());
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
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, true);
        }

        /**
         * The progress handlers keep the third navigator flag true, but exit clears all three
         * flags before it fires the event with this controller as its source.
         */
        public void exit()
        {
                enableWizNavigator(false, false, false);
                setWizWaitIndicator(true);
                setWizNavigatorWaitIndicators(true, true, true);

                getUIEventTransmitter().fireExitAppEvent(
                        new ExitAppEvent(this));
        }
}

package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * CheckingUdBeanInfo class
 *
 */

public class CheckingUdBeanInfo extends WizBeanInfo {


	static Class class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdBean;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdCustomizer;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdController;
public BeanDescriptor getBeanDescriptor() {
        Class c = class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdBean;
        if (c == null) {
            c = class$("com.zerog.u2d.client.ui.wizard.beans.CheckingUdBean");
            class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdBean = c;
        }
        Class cec = class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdCustomizer;
        if (cec == null) {
            cec = class$("com.zerog.u2d.client.ui.wizard.beans.CheckingUdCustomizer");
            class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdCustomizer = cec;
        }
        Class cc = class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdController;
        if (cc == null) {
            cc = class$("com.zerog.u2d.client.ui.wizard.beans.CheckingUdController");
            class$com$zerog$u2d$client$ui$wizard$beans$CheckingUdController = cc;
        }
        return new WizBeanDescriptor(c, cec, cc);
    }
    static Class class$(String s) {
        try {
            return java.lang.Class.forName(s);
        } catch (ClassNotFoundException exc2) {
            throw new NoClassDefFoundError(exc2.getMessage());
        }
    }


}

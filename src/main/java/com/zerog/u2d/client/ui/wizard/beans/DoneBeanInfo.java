package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * DoneBeanInfo class
 *
 */

public class DoneBeanInfo extends WizBeanInfo {


	static Class class$com$zerog$u2d$client$ui$wizard$beans$DoneBean;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$DoneCustomizer;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$DoneController;
public BeanDescriptor getBeanDescriptor() {
	Class c = class$com$zerog$u2d$client$ui$wizard$beans$DoneBean;
	if (c == null) {
		c = class$("com.zerog.u2d.client.ui.wizard.beans.DoneBean");
		class$com$zerog$u2d$client$ui$wizard$beans$DoneBean = c;
	}
	Class cec = class$com$zerog$u2d$client$ui$wizard$beans$DoneCustomizer;
	if (cec == null) {
		cec = class$("com.zerog.u2d.client.ui.wizard.beans.DoneCustomizer");
		class$com$zerog$u2d$client$ui$wizard$beans$DoneCustomizer = cec;
	}
	Class cc = class$com$zerog$u2d$client$ui$wizard$beans$DoneController;
	if (cc == null) {
		cc = class$("com.zerog.u2d.client.ui.wizard.beans.DoneController");
		class$com$zerog$u2d$client$ui$wizard$beans$DoneController = cc;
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

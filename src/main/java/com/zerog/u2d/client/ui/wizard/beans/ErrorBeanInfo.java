package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.BeanDescriptor;

/**
 * ErrorBeanInfo class
 *
 */

public class ErrorBeanInfo extends WizBeanInfo {


	static Class class$com$zerog$u2d$client$ui$wizard$beans$ErrorBean;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$ErrorCustomizer;
	static Class class$com$zerog$u2d$client$ui$wizard$beans$ErrorController;
public BeanDescriptor getBeanDescriptor() {
	Class c = class$com$zerog$u2d$client$ui$wizard$beans$ErrorBean;
	if (c == null) {
		c = class$("com.zerog.u2d.client.ui.wizard.beans.ErrorBean");
		class$com$zerog$u2d$client$ui$wizard$beans$ErrorBean = c;
	}
	Class cec = class$com$zerog$u2d$client$ui$wizard$beans$ErrorCustomizer;
	if (cec == null) {
		cec = class$("com.zerog.u2d.client.ui.wizard.beans.ErrorCustomizer");
		class$com$zerog$u2d$client$ui$wizard$beans$ErrorCustomizer = cec;
	}
	Class cc = class$com$zerog$u2d$client$ui$wizard$beans$ErrorController;
	if (cc == null) {
		cc = class$("com.zerog.u2d.client.ui.wizard.beans.ErrorController");
		class$com$zerog$u2d$client$ui$wizard$beans$ErrorController = cc;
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

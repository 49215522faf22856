/*
 * Base type for wizard bean infos. WizBeanKeeper casts to it and expects getBeanDescriptor to
 * return a WizBeanDescriptor.
 */
package com.zerog.u2d.client.ui.wizard.beans;

import java.beans.SimpleBeanInfo;

public abstract class WizBeanInfo extends SimpleBeanInfo
{
}

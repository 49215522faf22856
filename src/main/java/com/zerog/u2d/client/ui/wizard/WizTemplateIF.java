package com.zerog.u2d.client.ui.wizard;

import java.awt.Container;

public interface WizTemplateIF
{
	/** The container upon which the template resides. */
	public Container getContainer();

	/** Set or change the display panel. */
	public void setDisplay(WizDisplayIF display);

	/** Set or change the navigator panel. */
	public void setNavigator(WizNavigatorIF navigator);
}

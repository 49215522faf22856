package com.zerog.u2d.client.ui.wizard;

import com.zerog.u2d.client.ui.wizard.event.BackEventListener;
import com.zerog.u2d.client.ui.wizard.event.ExitEventListener;
import com.zerog.u2d.client.ui.wizard.event.NextEventListener;

import java.awt.Container;

public interface WizNavigatorIF extends WizNavigatorEnablerIF
{
	/** The container upon which the navigator resides. */
	public Container getContainer();

	/** Add a listener that is called when the user selects the next button. */
	public void addNextEventListener(NextEventListener listener);
	/** Remove a previously added next listener. */
	public void removeNextEventListener(NextEventListener listener);

	/** Add a listener that is called when the user selects the back button. */
	public void addBackEventListener(BackEventListener listener);
	/** Remove a previously added back listener. */
	public void removeBackEventListener(BackEventListener listener);

	/** Add a listener that is called when the user selects the exit button. */
	public void addExitEventListener(ExitEventListener listener);
	/** Remove a previously added exit listener. */
	public void removeExitEventListener(ExitEventListener listener);

	/** Enable/disable navigator back control. */
	public void setBackEnabled(boolean enabled);

	/** Enable/disable navigator next control. */
	public void setNextEnabled(boolean enabled);

	/** Enable/disable navigator exit control. */
	public void setExitEnabled(boolean enabled);

	/** Set the default push button. -1 if no default cnntrol is available. */
	public void setDefaultControl(int control);
}

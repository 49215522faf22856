package com.zerog.u2d.client.ui.wizard;

public interface WizNavigatorEnablerIF
{
	/** No default control available. */
	public static final int CONTROL_NONE = -1;
	/** The default control is the back button. */
	public static final int CONTROL_BACK = 0;
	/** The default control is the next button. */
	public static final int CONTROL_NEXT = 1;
	/** The default control is the exit button. */
	public static final int CONTROL_EXIT = 2;

	/** Enable/disable back control. */
	public void setBackEnabled(boolean enabled);
	/** Is the back button enabled? */
	public boolean isBackEnabled();

	/** Enable/disable next control. */
	public void setNextEnabled(boolean enabled);
	/** Is the next button enabled? */
	public boolean isNextEnabled();

	/** Enable/disable exit control. */
	public void setExitEnabled(boolean enabled);
	/** Is the exit button enabled? */
	public boolean isExitEnabled();

	/**
	 * Show/hide a back wait indicator.
	 */
	public void setBackWaitIndicator(boolean setWaitIndicator);

	/**
	 * Show/hide a next wait indicator.
	 */
	public void setNextWaitIndicator(boolean setWaitIndicator);

	/**
	 * Show/hide a exit wait indicator.
	 */
	public void setExitWaitIndicator(boolean setWaitIndicator);

	/** Set the default push button. CONTROL_NONE if no default cnntrol is available. */
	public void setDefaultControl(int control);
}

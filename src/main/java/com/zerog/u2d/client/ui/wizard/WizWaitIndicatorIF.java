package com.zerog.u2d.client.ui.wizard;

/**
 * Interface implemented by components that can show a wait indicator.
 */
public interface WizWaitIndicatorIF
{
	/**
	 * Show/hide the wait indicator, generally by changing the cursor.
	 */
	public void setWaitIndicator(boolean setWait);
}

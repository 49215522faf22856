package com.zerog.u2d.client.ui.wizard;

public interface WizExitHandlerIF
{
	/**
	 * This method is used by the Wizard to ask the user whether it is okay to exit.
	 * @returns True if the user shouldn't be forced out.  False if we can exit.
	 */
	public boolean askUserToExit();

	/**
	 * Exiting has been turned off.  We attempted to close
	 * and the user can't leave.  That's all you need
	 * to know.  You can do whatever you want with this info.
	 */
	public void notifyUserExitDisabled();
}

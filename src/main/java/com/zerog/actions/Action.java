package com.zerog.actions;

import com.zerog.u2d.client.AppProperties;
import com.zerog.u2d.client.UpdateProperties;
import com.zerog.u2d.client.event.UpdateEventTransmitter;

/**
 * The action that the update server hands to the client to apply an update.
 * It reports its progress with ExecutingActionEvents through the transmitter,
 * which also lets it show its own panel or get the wizard's frame.
 */

public interface Action {

	/**
	 * Applies the update.
	 *
	 * @return the path of a downloaded executable for the user to run,
	 *         or null when the action applied the update itself.
	 */
	String execute(UpdateEventTransmitter updateEventTransmitter, AppProperties appProperties, UpdateProperties updateProperties)
			throws Exception;
}

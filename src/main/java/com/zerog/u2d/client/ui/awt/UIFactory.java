/*
 * Selects the AWT wizard as the updater's user interface: createUI builds a WizAWT wired to both
 * event transmitters.
 */
package com.zerog.u2d.client.ui.awt;

import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateEventTransmitter;
import com.zerog.u2d.client.ui.wizard.WizAWT;

public class UIFactory implements com.zerog.u2d.client.ui.UIFactory {

	public UIFactory() {

	}

	//
	// implementation of com.zerog.u2d.client.ui.UIFactory
	//
	public void createUI(UpdateEventTransmitter updateEventTransmitter, UIEventTransmitter uiEventTransmitter) {
		// The new instance is not stored, and createUI returns nothing.
		new WizAWT(updateEventTransmitter, uiEventTransmitter);
	}
}

/*
 * Selects silent mode: createUI builds a SilentUpdate, which answers update events itself without
 * any windows.
 */
package com.zerog.u2d.client.ui.silent;

import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateEventTransmitter;

public class UIFactory implements com.zerog.u2d.client.ui.UIFactory {

	public UIFactory() {

	}

	//
	// implementation of com.zerog.u2d.client.ui.UIFactory
	//
	public void createUI(UpdateEventTransmitter updateEventTransmitter, UIEventTransmitter uiEventTransmitter) {
		new SilentUpdate(updateEventTransmitter, uiEventTransmitter);
	}
}

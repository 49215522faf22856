package com.zerog.u2d.client.ui;

import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.event.UpdateEventTransmitter;

// This interface must be implemented by ui factories in order for the Updater to call the proper
// user interface.
public interface UIFactory {
	void createUI(UpdateEventTransmitter updateEventTransmitter, UIEventTransmitter uiEventTransmitter);
}

package com.zerog.u2d.client;

import com.zerog.u2d.client.event.EndUIEvent;

/**
 * Waits until no action is executing, ends the UI and exits
 * with the client's exit code.
 */
class UpdateClientClosure4 extends Thread {

	private final UpdateClient updateClient;

	UpdateClientClosure4(UpdateClient updateClient) {
		this.updateClient = updateClient;
	}

	public void run() {
		synchronized (updateClient) {
			while (updateClient.executingAction) {
				try {
					updateClient.wait();
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		updateClient.updateEventTransmitter.fireEndUI(new EndUIEvent(updateClient));
		UpdateClient.access$300(updateClient.exitCode);
	}
}

package com.zerog.u2d.client;

import com.zerog.u2d.client.event.EndUIEvent;

/**
 * Waits until no action is executing, ends the UI and exits
 * with the client's exit code.
 */
class ExitThread extends Thread {

	private final UpdateClient updateClient;

	ExitThread(UpdateClient updateClient) {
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
		UpdateClient.exit(updateClient.exitCode);
	}
}

package com.zerog.u2d.client;

/**
 * Checks for updates apart from the thread that asked for it.
 */
class UpdateClientClosure extends Thread {

	private final UpdateClient updateClient;

	UpdateClientClosure(UpdateClient updateClient) {
		this.updateClient = updateClient;
	}

	public void run() {
		updateClient.checkUpdate();
	}
}

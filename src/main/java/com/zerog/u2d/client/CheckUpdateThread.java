package com.zerog.u2d.client;

/**
 * Checks for updates apart from the thread that asked for it.
 */
class CheckUpdateThread extends Thread {

	private final UpdateClient updateClient;

	CheckUpdateThread(UpdateClient updateClient) {
		this.updateClient = updateClient;
	}

	public void run() {
		updateClient.checkUpdate();
	}
}

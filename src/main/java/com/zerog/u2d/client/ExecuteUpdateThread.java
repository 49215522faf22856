package com.zerog.u2d.client;

/**
 * Applies the update apart from the thread that asked for it.
 */
class ExecuteUpdateThread extends Thread {

	private final UpdateClient updateClient;

	ExecuteUpdateThread(UpdateClient updateClient) {
		this.updateClient = updateClient;
	}

	public void run() {
		updateClient.executeUpdate();
	}
}

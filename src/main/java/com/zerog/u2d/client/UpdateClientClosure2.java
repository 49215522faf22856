package com.zerog.u2d.client;

/**
 * Applies the update apart from the thread that asked for it.
 */
class UpdateClientClosure2 extends Thread {

	private final UpdateClient updateClient;

	UpdateClientClosure2(UpdateClient updateClient) {
		this.updateClient = updateClient;
	}

	public void run() {
		updateClient.executeUpdate();
	}
}

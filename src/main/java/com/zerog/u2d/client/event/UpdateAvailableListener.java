package com.zerog.u2d.client.event;

public interface UpdateAvailableListener extends java.util.EventListener {
    /**
     * Called when an update is available for a product.
     */
    public void updateAvailable(UpdateAvailableEvent e);
}

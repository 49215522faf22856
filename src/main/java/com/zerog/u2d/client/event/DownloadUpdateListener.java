/*
 * Declares one callback, downloadUpdate, which receives a DownloadUpdateEvent.
 */
package com.zerog.u2d.client.event;

public interface DownloadUpdateListener extends java.util.EventListener {
    public void downloadUpdate(DownloadUpdateEvent e);
}

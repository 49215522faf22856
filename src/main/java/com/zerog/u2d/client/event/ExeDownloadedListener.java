/*
 * Declares one callback, exeDownloaded, which receives an ExeDownloadedEvent.
 */
package com.zerog.u2d.client.event;

public interface ExeDownloadedListener extends java.util.EventListener {
    public void exeDownloaded(ExeDownloadedEvent e);
}

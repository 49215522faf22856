/*
 * Declares three callbacks, for connecting, PowerUpdate and product stages, each taking a
 * CheckingUdEvent.
 */
package com.zerog.u2d.client.event;

public interface CheckingUdListener extends java.util.EventListener {
    public void checkingUpdateConnecting(CheckingUdEvent e);
    public void checkingUpdatePowerUpdate(CheckingUdEvent e);
    public void checkingUpdateProduct(CheckingUdEvent e);
}

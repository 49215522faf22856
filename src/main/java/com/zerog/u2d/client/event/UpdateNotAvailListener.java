/*
 * Callback that UpdateEventTransmitter.fireUpdateNotAvailable invokes on each registered listener.
 */
package com.zerog.u2d.client.event;

import java.util.EventListener;

public interface UpdateNotAvailListener extends EventListener {
  public void updateNotAvailable(UpdateNotAvailEvent e);
}

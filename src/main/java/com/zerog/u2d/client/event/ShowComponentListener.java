/*
 * Declares one callback, showComponent, which receives an AWT Component directly instead of an
 * event object.
 */
package com.zerog.u2d.client.event;

import java.awt.Component;

public interface ShowComponentListener extends java.util.EventListener {
    public void showComponent(Component c);
}

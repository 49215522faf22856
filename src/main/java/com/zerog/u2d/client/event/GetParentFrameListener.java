package com.zerog.u2d.client.event;

import java.awt.Frame;

public interface GetParentFrameListener extends java.util.EventListener {
    /**
     * Returns the parent Frame.
     */
    public Frame getParentFrame();
}

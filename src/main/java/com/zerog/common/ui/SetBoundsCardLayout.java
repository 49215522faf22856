package com.zerog.common.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Insets;

/**
 * A CardLayout that gives every card the bounds of the container,
 * less its insets, whether the card is showing or not.
 */
public class SetBoundsCardLayout extends CardLayout {

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets insets = parent.getInsets();
            int width = parent.getSize().width - (insets.left + insets.right);
            int height = parent.getSize().height - (insets.top + insets.bottom);
            for (int i = 0; i < parent.getComponentCount(); i++) {
                Component card = parent.getComponent(i);
                card.setBounds(insets.left, insets.top, width, height);
                card.validate();
            }
        }
    }
}

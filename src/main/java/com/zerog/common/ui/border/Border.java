/*
 * Contract for objects that paint a frame around a component and report the insets it takes up.
 */
package com.zerog.common.ui.border;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public interface Border {

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height);

    public Insets getBorderInsets(Component c);

    public boolean isBorderOpaque();
}

/*
 * A border of two lines, one dark and one light, that looks cut into the surface.
 */
package com.zerog.common.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

public class EtchedBorder implements Border {

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        g.setColor(Color.gray);
        g.drawRect(x, y, width - 2, height - 2);
        g.setColor(Color.white);
        g.drawRect(x + 1, y + 1, width - 2, height - 2);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(2, 2, 2, 2);
    }

    public boolean isBorderOpaque() {
        return true;
    }
}

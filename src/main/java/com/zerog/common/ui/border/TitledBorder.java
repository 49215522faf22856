/*
 * A border around another one, with a title written over its top line. Its insets leave room for
 * the title above the component's contents.
 */
package com.zerog.common.ui.border;

import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

public class TitledBorder implements Border {

    private Border border;
    private String title;
    private Font titleFont;

    public TitledBorder(Border border, String title) {
        this.border = border;
        this.title = title;
    }

    public void setTitleFont(Font titleFont) {
        this.titleFont = titleFont;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        FontMetrics fm = c.getFontMetrics(getFont(c));
        // The inner border's line runs through the middle of the title row, so it starts half a
        // font height down; with a font 14 pixels high, lineY is 7, the border is drawn from y + 7
        // and its height shrinks by 7.
        int lineY = fm.getHeight() / 2;
        border.paintBorder(c, g, x, y + lineY, width, height - lineY);
        g.setColor(c.getBackground());
        // Blanks the line behind the title with the component's background, from 6 pixels in and 4
        // pixels wider than the text, which is drawn from 8 pixels in.
        g.fillRect(x + 6, y, fm.stringWidth(title) + 4, fm.getHeight());
        g.setColor(c.getForeground());
        g.setFont(getFont(c));
        g.drawString(title, x + 8, y + fm.getAscent());
    }

    public Insets getBorderInsets(Component c) {
        Insets insets = border.getBorderInsets(c);
        // The top inset is a full font height plus the inner border's own top inset, so the
        // contents start below the title.
        return new Insets(c.getFontMetrics(getFont(c)).getHeight() + insets.top,
                          insets.left, insets.bottom, insets.right);
    }

    public boolean isBorderOpaque() {
        // The band above the line outside the title is never painted, so the border cannot be
        // opaque.
        return false;
    }

    private Font getFont(Component c) {
        return titleFont != null ? titleFont : c.getFont();
    }
}

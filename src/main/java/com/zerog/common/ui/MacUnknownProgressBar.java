/*
 * Paints an indeterminate progress bar in a Mac-style look as slanted barber-pole stripes.
 * drawBarberPole caches ten shades each of the base and background colours through calcTables,
 * then draws one dashed line per row that alternates the two gradients' colours. Each row starts
 * one pixel further right than the one above, so the dashes line up diagonally. It relies on the
 * inherited ourHeight, repeatedWidth, dashWidth and inBackground; disabled or background bars fall
 * back to the superclass.
 */
package com.zerog.common.ui;

import java.awt.Color;
import java.awt.Graphics;

//
// This class implements the Self Animating and Programatically Driven ProgressBar
// for Macintosh systems.
//
public class MacUnknownProgressBar extends UnknownProgressBar {

    //------------------------------------------------------------
    // Member Vars
    //------------------------------------------------------------
    private Color oldHighlightColor = null;
    private Color oldBkgdColor = null;
    private static final int TOTAL_GRADIENTS = 10;
    private Color baseGradient[] = new Color[TOTAL_GRADIENTS];
    private Color bkgdGradient[] = new Color[TOTAL_GRADIENTS];

    //------------------------------------------------------------
    MacUnknownProgressBar() {
        //------------------------------------------------------------
        setForeground(new Color(0x6363ce));
    }

    //------------------------------------------------------------
    protected int getPreferredHeight() {
        //------------------------------------------------------------
        return 14;
    }

    //------------------------------------------------------------
    protected void drawBarberPole(Graphics g, Color baseColor) {
        //------------------------------------------------------------

        if (isEnabled() && !inBackground) {
            int totalWidth = repeatedWidth * 2;
            int start, i;

            calcTables(baseColor, getBackground());
            // Rows start at -repeatedWidth and span 2 × repeatedWidth pixels; adding the row index
            // to the start slants the stripes by one pixel per row.
            start = -(totalWidth / 2);

            // Row i uses shade (int)(i * 10 / ourHeight), always below 10 because i < ourHeight;
            // for ourHeight 20, rows 0 and 1 use shade 0 and rows 18 and 19 use shade 9.
            double scale = ((double) TOTAL_GRADIENTS) / ourHeight;
            int colorIndecie;

            for (i = 0; i < ourHeight; i++) {
                colorIndecie = (int) (i * scale);
                drawDashedHorizontalLine(g, baseGradient[colorIndecie],
                        bkgdGradient[colorIndecie], start + i, i, totalWidth, dashWidth);
            }

        } else {
            super.drawBarberPole(g, baseColor);
        }
    }

    //------------------------------------------------------------
    private void calcTables(Color highlight, Color bkgd) {
        //------------------------------------------------------------
        boolean calcTable = false;

        if (oldHighlightColor == null) {
            oldHighlightColor = highlight;
            calcTable = true;
        }

        if (oldBkgdColor == null) {
            oldBkgdColor = bkgd;
            calcTable = true;
        }

        // Both gradients are rebuilt only when the base or background colour differs from the one
        // last used.
        if ((!oldHighlightColor.equals(highlight)) || (!oldBkgdColor.equals(bkgd))) {
            calcTable = true;
        }

        if (calcTable) {
            // Index 2 holds the given colour, 3 and 4 step brighter, 5 to 9 step darker again from
            // 4, and 1 and 0 step darker from 2, so each gradient is dark at both ends and
            // brightest at index 4.
            baseGradient[2] = highlight;
            baseGradient[3] = baseGradient[2].brighter();
            baseGradient[4] = baseGradient[3].brighter();
            baseGradient[5] = baseGradient[4].darker();
            baseGradient[6] = baseGradient[5].darker();
            baseGradient[7] = baseGradient[6].darker();
            baseGradient[8] = baseGradient[7].darker();
            baseGradient[9] = baseGradient[8].darker();
            baseGradient[1] = baseGradient[2].darker();
            baseGradient[0] = baseGradient[1].darker();
            bkgdGradient[2] = bkgd;
            bkgdGradient[3] = bkgdGradient[2].brighter();
            bkgdGradient[4] = bkgdGradient[3].brighter();
            bkgdGradient[5] = bkgdGradient[4].darker();
            bkgdGradient[6] = bkgdGradient[5].darker();
            bkgdGradient[7] = bkgdGradient[6].darker();
            bkgdGradient[8] = bkgdGradient[7].darker();
            bkgdGradient[9] = bkgdGradient[8].darker();
            bkgdGradient[1] = bkgdGradient[2].darker();
            bkgdGradient[0] = bkgdGradient[1].darker();
            oldHighlightColor = highlight;
            oldBkgdColor = bkgd;
        }
    }


    //------------------------------------------------------------
    private void drawDashedHorizontalLine(Graphics g, Color color1, Color color2, int startX, int startY, int width, int dashLength) {
        //------------------------------------------------------------

        int x = startX;
        int y = startY;
        // Dashes alternate between color1 and color2 every dashLength pixels, starting with
        // color1. Because drawLine includes both endpoints, the next dash overwrites each dash's
        // last pixel, and the final dash may reach past endX.
        int endX = x + width;
        boolean firstColor = true;

        for (; x < endX;) {

            if (firstColor) {
                g.setColor(color1);

            } else {
                g.setColor(color2);
            }

            firstColor = !firstColor;
            g.drawLine(x, y, x + dashLength, y);
            x += dashLength;
        }
    }
}

/*
 * Paints a percent progress bar in a Mac-style look as horizontal bands of shades taken from the
 * base colour. paintProgress first refreshes two caches, the six shades from calcColorTables and
 * the pixel offsets from calcTables. It then fills the progress area with bands that are brightest
 * in the middle, framed by a dark border and a darker shadow on the right and bottom. Bars
 * narrower than 5 pixels, disabled bars and bars with the inherited inBackground flag set are
 * painted by the superclass instead.
 */
package com.zerog.common.ui;

import java.awt.Color;
import java.awt.Graphics;

//
// This class implements the Self Animating and Programatically Driven ProgressBar
// for Macintosh systems.
//

public class MacProgressBar extends ProgressBar {

    //-----------------------------------------------------------------------
//    constants
    //-----------------------------------------------------------------------
    /*
    A MacOS progress bar is drawn with 10 horizontal lines and 4 vertical lines.
    */
    private final static int numVerticalLines = 10;
    /**
     * Both tables use the same step, which comes from the height, so horizontal insets grow with
     * the bar's height, not with its width.
     */
    private final static int numWidthLines = 4;

    //-----------------------------------------------------------------------
//    member vars
    //-----------------------------------------------------------------------
    private final int heightTable[] = new int[numVerticalLines];
    private final int widthTable[] = new int[numWidthLines];
    //-----------------------
    private int oldHeight;
    private Color oldHighlightColor;
    private Color dark;     /* darker > dark */
    private Color darker;
    private Color darkest;
    private Color bright;
    private Color brighter;
    private Color brightest;

    //-----------------------------------------------------------------------
    private void calcColorTables(Color highlightColor) {
        //-----------------------------------------------------------------------
        boolean calcTable = false;

        if (oldHighlightColor == null) {
            oldHighlightColor = highlightColor;
            calcTable = true;
        }

        // Shades are recomputed only when the base colour changes, so repeated paints in one
        // colour reuse them.
        if (!oldHighlightColor.equals(highlightColor)) {
            oldHighlightColor = highlightColor;
            calcTable = true;
        }

        if (calcTable) {
            /* do the calculations */
            dark = highlightColor.darker();
            darker = dark.darker();
            darkest = darker.darker();
            bright = highlightColor.brighter();
            brighter = bright.brighter();
            brightest = brighter.brighter();

            calcTable = false;
        }
    }

    //-----------------------------------------------------------------------
    private void calcTables(int height) {
        //-----------------------------------------------------------------------

        if (oldHeight != height) {
            /* do the calculations */
            oldHeight = height;

            double current = 0.0;
            // Each entry is a truncated multiple of height / 10; for height 20 the step is 2.0,
            // giving heightTable 0, 2, 4 ... 18 and widthTable 0, 2, 4, 6. The tables are left
            // alone while the height is unchanged.
            double scaleFactor = height / 10.0;

            for (int i = 0; i < heightTable.length; i++) {
                heightTable[i] = (int) current;
                current += scaleFactor;
            }

            current = 0.0;

            for (int i = 0; i < widthTable.length; i++) {
                widthTable[i] = (int) current;
                current += scaleFactor;
            }
        }
    }

    //-----------------------------------------------------------------------
    MacProgressBar() {
        //-----------------------------------------------------------------------
        setForeground(new Color(0x6363ce));
    }

    //-----------------------------------------------------------------------
    public int getPreferredHeight() {
        //-----------------------------------------------------------------------
        return 14;
    }

    //-----------------------------------------------------------------------
    protected void paintProgress(Graphics g, Color baseColor, int width, int height) {
        //-----------------------------------------------------------------------

        if (width < 5) {
            super.paintProgress(g, baseColor, width, height);
        } else if (isEnabled() && !inBackground) {
            /* do calculations if necessary */
            calcColorTables(baseColor);   // highlight color
            calcTables(height);

            /* draw the progress part */
            g.setColor(baseColor);
            // With width 100 and height 20 this base band covers x 2 to 96 at y 14 to 16; the next
            // one, at y 2 to 4, reaches x 98, next to the darker right shadow.
            g.fillRect(widthTable[1], heightTable[7], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[8] - heightTable[7]);
            g.fillRect(widthTable[1], heightTable[1], width - widthTable[1] * 2, heightTable[2] - heightTable[1]);
            // Shades rise from the base colour in the outer bands to brightest in the band from
            // heightTable[4] to heightTable[5].
            g.setColor(bright);
            g.fillRect(widthTable[1], heightTable[6], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[7] - heightTable[6]);
            g.fillRect(widthTable[1], heightTable[2], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[3] - heightTable[2]);
            g.setColor(brighter);
            g.fillRect(widthTable[1], heightTable[5], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[6] - heightTable[5]);
            g.fillRect(widthTable[1], heightTable[3], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[4] - heightTable[3]);
            // Brighter block at the right end of the middle band, x 94 to 96 for width 100, where
            // the brightest band stops, so the highlight fades toward the right.
            g.fillRect(width - widthTable[3], heightTable[4], widthTable[3] - widthTable[2], heightTable[5] - heightTable[4]);
            g.setColor(brightest);
            g.fillRect(widthTable[1], heightTable[4], width - widthTable[1] * 2 - (widthTable[3] - widthTable[1]), heightTable[5] - heightTable[4]);

            /* draw border and shadow */
            g.setColor(dark);
            // The dark frame runs along the top, left and right sides, with a strip under the
            // lowest band.
            g.fillRect(0, 0, width, heightTable[1]);
            g.fillRect(width - widthTable[2], heightTable[2], widthTable[2] - widthTable[1], heightTable[9] - heightTable[2]);
            g.fillRect(0, heightTable[1], widthTable[2] - widthTable[1], height);
            g.fillRect(widthTable[1], heightTable[8], width - widthTable[1] * 2 - (widthTable[2] - widthTable[1]), heightTable[9] - heightTable[8]);

            // The shadow is the outermost right column plus the rows below heightTable[9]; for
            // width 100 and height 20 that is x 98 to 100 and y 18 to 20.
            g.setColor(darker);
            g.fillRect(width - widthTable[1], heightTable[1], widthTable[1], height - heightTable[1]);
            g.fillRect(widthTable[1], heightTable[9], width - widthTable[1] * 2, height - heightTable[9]);

        } else {
            super.paintProgress(g, baseColor, width, height);
        }
    }
}

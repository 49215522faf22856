package com.zerog.common.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/**
 * The DoubleBufferHelper class can be used in conjunction
 * with AWT lightweight components to paint themselves
 * offscreen before visibly updating itself.  You should
 * only call paintHelper from within paint() when using this
 * class, just like in the following example:
 * <p>
 * public void paint(Graphics g) {
 *     if (doubleBufferHelper.paintHelper(this, g))
 *        super.paint(g);
 * }   
 *
 */

public class DoubleBufferHelper {
    private Image offImage;
    private Dimension offDimension;
    private Graphics offGraphics;
    private boolean callingComponentPaint = false;

    /**
     * Paints the component offscreen and then transfers the
     * contents of the offscreen "buffer" to the visual location.
     * Prevents re-entrant calls.
     */

    public synchronized boolean paintHelper(Component component, Graphics g) {

        if (! callingComponentPaint) {
            //
            // Paint it!
            //

            // Get the dimension of the component
            Dimension d = component.getSize();

            // Create a new offscreen buffer if the dimension
            // is different from the existing buffer.
            if ((offImage == null) || (offGraphics == null) || (! d.equals(offDimension)) ) {

                offDimension = d;
                if (offGraphics != null) {
                    offGraphics.dispose();
                }
                offImage = component.createImage(d.width, d.height);
                offGraphics = offImage.getGraphics();
            }

            // Let it know we're painting so we don't re-enter.
            callingComponentPaint = true;

            // Tell the component to paint itself, but
            // tell offscreen to render it.
            component.paint(offGraphics);

            // Restore callingComponentPaint status.
            callingComponentPaint = false;

            // Draw from the offscreen image onto the screen.
            g.drawImage(offImage, 0, 0, null);

            return false;

        } else {
            //
            // No need to re-paint.
            //

            return true;
        }

    }
}

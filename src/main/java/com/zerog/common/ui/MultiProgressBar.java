/*
 * Shows one of two progress bars in the same space through a CardLayout: an UnknownProgressBar
 * card for work of unknown length and a ProgressBar card for percentages. setMode switches between
 * the cards. Other methods forward to the bar they concern: values and bounds go to the percent
 * bar, ping and self-animation to the unknown bar. Foreground colour and enabled state go to both
 * children, so the bars look alike whichever card is showing.
 */
package com.zerog.common.ui;

import com.zerog.common.runtime.LookAndFeel;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Panel;
import java.awt.SystemColor;

public class MultiProgressBar extends Panel {
    //==========================================================================
    //  Manifest Constants
    //==========================================================================

    public static final int UNKNOWN = 0;
    /**
     * These are the mode values accepted by setMode and the constructor; any other value is
     * rejected with IllegalArgumentException.
     */
    public static final int PERCENT = 1;

    //==========================================================================
    //  Member Vars
    //==========================================================================

    // constants
    private static final String unknownString = "u";
    /**
     * These are the card names under which the two bars are added and later shown by setMode.
     */
    private static final String percentString = "p";


    // member vars
    private int mode = UNKNOWN;
    /**
     * Both bars are built in field initializers, which run before the constructor body, so the
     * overridden setForeground can already reach them when the constructor calls it.
     */
    private UnknownProgressBar upb = UnknownProgressBar.createProgressBar(false);
    private ProgressBar pb = ProgressBar.createProgressBar();
    private CardLayout cardLayout = new CardLayout();

    //==========================================================================
    public static MultiProgressBar createProgressBar(int mode, boolean selfAnimating) {
        //==========================================================================

        MultiProgressBar result = new MultiProgressBar(mode);

        // The setting reaches only the unknown-length bar, whatever the starting mode.
        result.setSelfAnimating(selfAnimating);
        return result;
    }

    //==========================================================================
    MultiProgressBar(int mode) {
        //==========================================================================

        if (LookAndFeel.MACOS.isCurrent()) {
            // The base colour depends on whether LookAndFeel.MACOS reports itself current;
            // otherwise the system text-highlight colour is used. In both cases setForeground
            // passes it on to both bars.
            setForeground(new Color(0x6363ce));

        } else {
            setForeground(SystemColor.textHighlight);
        }

        // The layout must be in place before the bars are added, so that each is registered as a
        // card under its name; setMode then shows the requested one.
        setLayout(cardLayout);
        add(upb, unknownString);
        add(pb, percentString);
        setMode(mode);
    }

    //==========================================================================
    public void setForeground(Color color) {
        //==========================================================================
        super.setForeground(color);
        // The hidden card gets the colour too, so switching modes never shows a stale colour.
        upb.setForeground(color);
        pb.setForeground(color);
    }


    //==========================================================================
    public void setEnabled(boolean enabled) {
        //==========================================================================

        Component[] components = this.getComponents();

        // Each child, visible or hidden, gets the new state, not only the card being shown.
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(enabled);
        }       // end for i

    }       // end MultiProgressBar.setEnabled()

    //==========================================================================
    public void setMode(int mode) {
        //==========================================================================

        switch (mode) {

            // The mode is stored only after its card is shown. An unknown mode throws before
            // either happens, which leaves the previous mode and card in place.
            case UNKNOWN: {
                    cardLayout.show(this, unknownString);
                    this.mode = mode;
                }
            break;
            case PERCENT: {
                    cardLayout.show(this, percentString);
                    this.mode = mode;
                }
            break;
            default:
                throw new IllegalArgumentException();
        }
    }

    //==========================================================================
    public int getMode() {
        //==========================================================================
        return mode;
    }

    //==========================================================================
    public void ping() {
        //==========================================================================
        upb.ping();
    }

    //==========================================================================
    public void setValue(int value) {
        //==========================================================================
        pb.setValue(value);
    }


    //==========================================================================
    public int getValue() {
        //==========================================================================
        return pb.getValue();
    }

    //==========================================================================
    public synchronized void setMinValue(int minValue) {
        //==========================================================================
        pb.setMinValue(minValue);
    }

    //==========================================================================
    public synchronized int getMinValue() {
        //==========================================================================
        return pb.getMinValue();
    }

    //==========================================================================
    public synchronized void setMaxValue(int maxValue) {
        //==========================================================================
        pb.setMaxValue(maxValue);
    }

    //==========================================================================
    public synchronized int getMaxValue() {
        //==========================================================================
        return pb.getMaxValue();
    }

    //==========================================================================
    public void setSelfAnimating(boolean selfAnimating) {
        //==========================================================================
        upb.setSelfAnimating(selfAnimating);
    }

    //==========================================================================
    public boolean getSelfAnimating() {
        //==========================================================================
        return upb.getSelfAnimating();
    }

}

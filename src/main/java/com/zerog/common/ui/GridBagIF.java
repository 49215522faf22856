/*
 * Gathers the GridBagConstraints constants under short names, so a class that implements this
 * interface can write REM or HORIZ instead of GridBagConstraints.REMAINDER when it fills in
 * constraints.
 */
package com.zerog.common.ui;

import java.awt.GridBagConstraints;

/**
 * Constants used in GridBag construction.
 */

public interface GridBagIF {

// gridwidth, gridheight, anchor, etc.
    int RELATIVE = GridBagConstraints.RELATIVE;     // -1      // Only one gridwidth, gridheight value
    /**
     * REL, REM, HORIZ and VERT hold the same values as RELATIVE, REMAINDER, HORIZONTAL and
     * VERTICAL, so either spelling gives identical constraints.
     */
    int REL = GridBagConstraints.RELATIVE;
    int REMAINDER = GridBagConstraints.REMAINDER;   // 0       // Fill in to the end.
    int REM = GridBagConstraints.REMAINDER;

// fill
    int NONE = GridBagConstraints.NONE;             // 0
    int BOTH = GridBagConstraints.BOTH;             // 1
    int HORIZONTAL = GridBagConstraints.HORIZONTAL; // 2
    int HORIZ = GridBagConstraints.HORIZONTAL;
    int VERTICAL = GridBagConstraints.VERTICAL;     // 3
    int VERT = GridBagConstraints.VERTICAL;

// anchor (the rest)
    int CENTER = GridBagConstraints.CENTER;         // 10
    int NORTH = GridBagConstraints.NORTH;           // 11
    int NORTHEAST = GridBagConstraints.NORTHEAST;   // 12
    int EAST = GridBagConstraints.EAST;             // 13
    int SOUTHEAST = GridBagConstraints.SOUTHEAST;   // 14
    int SOUTH = GridBagConstraints.SOUTH;           // 15
    int SOUTHWEST = GridBagConstraints.SOUTHWEST;   // 16
    int WEST = GridBagConstraints.WEST;             // 17
    int NORTHWEST = GridBagConstraints.NORTHWEST;   // 18
}

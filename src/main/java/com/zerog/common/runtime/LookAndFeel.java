package com.zerog.common.runtime;

/**
 *  <B>COMPATIBILITY NOTE:</B><BR>
 *	The canonical Java interface to determining what look and feel applies to
 *		the current user environment is undergoing development.  So the methods
 *		in this class should be considered subject to change and of possibly
 *		limited use.
 */

public class LookAndFeel {

    private static LookAndFeel determineThisLF() {
        LookAndFeel returnVal = UNKNOWN;
        Platform this_platform = Platform.getCurrent();
        if (this_platform == Platform.WINDOWS) {
            returnVal = WINDOWS;
        } else if (this_platform == Platform.MACINTOSH) {
            returnVal = MACOS;
        } else if (this_platform == Platform.UNIX) {
            returnVal = MOTIF;
        }

        return returnVal;
    }

    /**
     *  This is the stringValue for the Windows look and feel.
     */
    public static final LookAndFeel WINDOWS = new LookAndFeel(
            "Windows Look and Feel",
            "Win32");
    /**
     *  This is the stringValue for the MacOS look and feel.
     */
    public static final LookAndFeel MACOS = new LookAndFeel(
            "Macintosh Platinum",
            "Mac");
    /**
     *  This is the stringValue for the Motif look and feel.
     */
    public static final LookAndFeel MOTIF = new LookAndFeel(
            "Unix X-Windows/Motif",
            "Motif");
    /**
     *  This is the stringValue for the unknown look and feel.
     */
    public static final LookAndFeel UNKNOWN = new LookAndFeel(
            "Unknown",
            "Unknown");
    /**
     *  This is the stringValue for the current look and feel.
     */
    public static final LookAndFeel current = determineThisLF();

    // private members
    private String name;

    /**
     *  This is the private constructor for a look and feel instance.
     *
     *  @param name The human-readable name for this look and feel.
     *  @param tag The tag for this look and feel.
     */
    private LookAndFeel(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }
    private String tag;

    /**
     *  This method returns what look and feel this Java VM runs under.
     *
     *  @return the current look and feel.
     */
    public static LookAndFeel getCurrent() {
        return current;
    }

    public String toString() {
        return name;
    }

    public String stringValue() {
        return tag;
    }

    /**
     *  This method returns whether this look and feel instance applies to the
     *		current look and feel.
     *
     *  @return boolean that is true if this instance is the current look and 
     *		feel.
     */
    public boolean isCurrent() {
        return this == getCurrent();
    }

}

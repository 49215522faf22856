package com.zerog.common.runtime;

/**
 * <B>Use "java.util.Properties" for querying the OS for other information.</B>
 */

public final class OS {

    private static OS determineCurrentOS() {
        String osName = System.getProperty("os.name");
        String osVersion = System.getProperty("os.version");
        osName = (osName == null) ? "" : osName;

        OS returnValue = UNKNOWN;
        if (osName.equalsIgnoreCase("Windows 95")) {
            returnValue = WINDOWS_95;
        } // end of if ()
        else if (osName.equalsIgnoreCase("Windows 98")) {
            returnValue = WINDOWS_98;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Windows NT")
                && osVersion.indexOf("4.") != -1) {
            returnValue = WINDOWS_NT;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Windows 2000")) {
            returnValue = WINDOWS_2000;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Windows NT")
                && osVersion.indexOf("5.") != -1) {
            returnValue = WINDOWS_2000;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Darwin")
                && osVersion.indexOf("1.") != -1) {
            returnValue = MACOS_X;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Mac OS X")) {
            returnValue = MACOS_X;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Mac OS")) {
            returnValue = MACOS_CLASSIC;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Solaris")) {
            returnValue = SOLARIS;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("SunOS")
                && osVersion.indexOf("5.") != -1) {
            returnValue = SOLARIS;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("Linux")) {
            returnValue = LINUX;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("AIX")) {
            returnValue = AIX;
        } // end of else if ()
        else if (osName.equalsIgnoreCase("HP-UX")) {
            returnValue = HPUX;
        } // end of else if ()
        return returnValue;
    }

    /**
     * This is the stringValue associated with Microsoft Windows 95.
     */
    public static final OS WINDOWS_95 = new OS("Windows 95", "Win95");
    /**
     * This is the stringValue associated with Microsoft Windows 98.
     */
    public static final OS WINDOWS_98 = new OS("Windows 98", "Win98");
    /**
     * This is the stringValue associated with Microsoft Windows NT, 
     *		version 4.x.
     */
    public static final OS WINDOWS_NT = new OS("Windows NT", "WinNT");
    /**
     * This is the stringValue associated with Microsoft Windows 2000, version
     *		5.x.
     */
    public static final OS WINDOWS_2000 = new OS("Windows 2000", "WinNT");
    /**
     * This is the stringValue associated with Apple Macintosh Classic OS.
     */
    public static final OS MACOS_CLASSIC = new OS("MacOS Classic", "MacOS");
    /**
     * This is the stringValue associated with Apple Macintosh OS X.
     */
    public static final OS MACOS_X = new OS("MacOS X", "MacOSX");
    /**
     * This is the stringValue associated with Sun Solaris.
     */
    public static final OS SOLARIS = new OS("Solaris", "Solaris");
    /**
     * This is the stringValue associated with Linux.
     */
    public static final OS LINUX = new OS("Linux", "Linux");
    /**
     * This is the stringValue associated with IBM AIX.
     */
    public static final OS AIX = new OS("AIX", "AIX");
    /**
     * This is the stringValue associated with HP-UX.
     */
    public static final OS HPUX = new OS("HP-UX", "HPUX");
    /**
     * This is the stringValue associated with an unkown operating system.
     */
    public static final OS UNKNOWN = new OS("Unknown", "Unknown");
    /**
     * This is the stringValue associated with the current operating system.
     */
    public static final OS current = determineCurrentOS();

    // private members
    private String name;
    private String tag;

    /**
     * This is the private constructor for an operating system instance.
     *
     * @param  name is the human-readable name of this operating system.
     * @param  tag is the tag for this operating system.
     */
    private OS(String name, String tag) {
        this.tag = tag;
        this.name = name;
    }

    /**
     * This method returns what operating system exists on the host machine.
     *
     * @return the operating system instance.
     */
    public static OS getCurrent() {
        return current;
    }

    public String toString() {
        return name;
    }

    /**
     * This method returns the operating system's string representation.
     *
     * @return the string name of this operating system.
     */
    public String stringValue() {
        return tag;
    }

    /**
     * This method returns the operating system instance's status.
     *
     * @return true if the instance is equal to the current operating system.
     */
    public boolean isCurrent() {
        return this == determineCurrentOS();
    }

}

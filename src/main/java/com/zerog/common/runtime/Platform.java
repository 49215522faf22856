package com.zerog.common.runtime;

/**
 * 	<B>COMPATIBILITY NOTE:</B><BR>
 *	The canonical Java interface to determining what platform a virtual machine
 *		runs under is undergoing development and is still not certain.  So the 
 *		methods in this class should be considered subject to change and of 
 *		possibly limited use.
 */

public class Platform {

	private static Platform determineCurrentPlatform(){
		OS currentOS = OS.getCurrent();
		if ((currentOS == OS.WINDOWS_2000) || 
			  (currentOS == OS.WINDOWS_NT) ||
			  (currentOS == OS.WINDOWS_98) ||
			  (currentOS == OS.WINDOWS_95) ){
				return WINDOWS;
		}//end of if ()
		else if ((currentOS == OS.MACOS_CLASSIC) ||
			 (currentOS == OS.MACOS_X)){
			return MACINTOSH;
		}//end of else
		else if ((currentOS == OS.SOLARIS)||
			 (currentOS == OS.LINUX) ||
			 (currentOS == OS.AIX) ||
			 (currentOS == OS.HPUX)){
			return UNIX;
		}//end of else
		else{
			return UNKNOWN;
		}//end of else
	}//end of determineCurrentPlatform()
    /**
     *  This is Windows Platform
     */
    public static final Platform WINDOWS = new Platform("Windows Platform", "Win");
    /**
     *  This is the Macintosh Platform
     */
    public static final Platform MACINTOSH = new Platform("Macintosh Platform", "Mac");
    /**
     *  This is the Unix Platform
     */
    public static final Platform UNIX = new Platform("Unix Platform", "Unix");
    public static final Platform UNKNOWN = new Platform("Unknown Platform", "Unknown");
     /**
     *  This is whether the current platform matches
     */
    public static final boolean IS_WINDOWS = Platform.WINDOWS.isCurrent();
   /**
     *  This is whether the current platform matches
     */
    public static final boolean IS_MACINTOSH = Platform.MACINTOSH.isCurrent();
    /**
     *  This is whether the current platform matches
     */
    public static final boolean IS_UNIX = Platform.UNIX.isCurrent();

    /**
     *  This is the stringValue for the current platform.
     */
    public static final Platform current = determineCurrentPlatform();

	private String displayName;
	private String resourceName;

    /**
     *  This is the private constructor for a platform instance.
     */
    private Platform(String displayName, String resourceName) {
        this.displayName = displayName;
        this.resourceName = resourceName;
    }

    /**
     *  This method returns what platform this Java VM runs under.
     *
     *  @return the current platform.
     */
    public static Platform getCurrent() {
        return current;
    }

    public String toString() {
        return displayName;
    }
    /**
     * The string returned will be a human-readable name for the platform.
     * @return string representing the displayable name of this platform 
     */
    public String getDisplayName() {
    	return displayName;
    }

    /**
     * The string returned will be the standard name for the platform, and
     * can be used in creation of resource bundles for OS or platform-specific 
     * resource files.
     * @return string representing the resource/internal name of this platform 
     */
    public String getResourceName() {
    	return resourceName;
    }

	/**
 	 * This method returns whether this platform instance applies to the
	 *		current platform.
	 *
     *  @return true if this instance matches the current platform.
     */
    public boolean isCurrent() {
        return this == determineCurrentPlatform();
    }

}

package com.zerog.common.runtime;

import java.util.StringTokenizer;

public class VM {

	//CURRENT is marked as static and is defined inside a static block
	//All references to static instances of other classes (i.e. SUN_1_1_x or 
	//		Vendor.SUN) must be placed BEFORE the static block where CURRENT is
	//		defined!
	
	public static final VM SUN_1_1_3 = new VM(Vendor.SUN,Version._1_1_3);
	public static final VM SUN_1_1_6 = new VM(Vendor.SUN,Version._1_1_6);
	public static final VM SUN_1_1_8 = new VM(Vendor.SUN,Version._1_1_8);
	public static final VM SUN_1_2_2 = new VM(Vendor.SUN,Version._1_2_2);
	public static final VM SUN_1_3_0 = new VM(Vendor.SUN,Version._1_3_0);
	public static final VM MICROSOFT_1_1_0 = new VM(Vendor.MICROSOFT,Version._1_1_0);
	public static final VM APPLE_1_1_3 = new VM(Vendor.APPLE,Version._1_1_3);
	public static final VM APPLE_1_1_7 = new VM(Vendor.APPLE,Version._1_1_7);
	public static final VM APPLE_1_1_8 = new VM(Vendor.APPLE,Version._1_1_8);
	public static final VM MRJ_2_0 = APPLE_1_1_3;
	public static final VM MRJ_2_1_3 = APPLE_1_1_7;
	public static final VM MRJ_2_1_4 = APPLE_1_1_7;
	public static final VM MRJ_2_2 = APPLE_1_1_8;
	public static final VM IBM_1_1_3 = new VM(Vendor.IBM,Version._1_1_3);
	public static final VM IBM_1_1_8 = new VM(Vendor.IBM,Version._1_1_8);
	public static final VM IBM_1_3_0 = new VM(Vendor.IBM,Version._1_3_0);

	//Here is where CURRENT is defined - all references to vendors or SUN_1_2_2
	//		class must come before this.
	public static VM CURRENT;
	static{
		if (VM.SUN_1_1_3.isCurrent()){
			CURRENT = VM.SUN_1_1_3;
		}
		else if (VM.SUN_1_1_6.isCurrent()){
			CURRENT = VM.SUN_1_1_6;
		}
		else if (VM.SUN_1_1_8.isCurrent()){
			CURRENT = VM.SUN_1_1_8;
		}
		else if (VM.SUN_1_2_2.isCurrent()){
			CURRENT = VM.SUN_1_2_2;
		}
		else if (VM.SUN_1_3_0.isCurrent()){
			CURRENT = VM.SUN_1_3_0;
		}
		else if (VM.MICROSOFT_1_1_0.isCurrent()){
			CURRENT = VM.MICROSOFT_1_1_0;
		}
		else if (VM.APPLE_1_1_3.isCurrent()){
			CURRENT = VM.APPLE_1_1_3;
		}
		else if (VM.APPLE_1_1_7.isCurrent()){
			CURRENT = VM.APPLE_1_1_7;
		}
		else if (VM.APPLE_1_1_8.isCurrent()){
			CURRENT = VM.APPLE_1_1_8;
		}
		else if (VM.IBM_1_1_3.isCurrent()){
			CURRENT = VM.IBM_1_1_3;
		}
		else if (VM.IBM_1_1_8.isCurrent()){
			CURRENT = VM.IBM_1_1_8;
		}
		else if (VM.IBM_1_3_0.isCurrent()){
			CURRENT = VM.IBM_1_3_0;
		}
		else {
			CURRENT = new VM(Vendor.CURRENT, Version.CURRENT);
		}
	}

	/**
 	 * Decomposed classes to help organize data - Vendor and Version
 	 */
	public static class Vendor {
		/** Sun Microsystems Inc. */
		public static final Vendor SUN = new Vendor("Sun Microsystems Inc.");
		/** Microsoft Corp. */
		public static final Vendor MICROSOFT = new Vendor("Microsoft Corp.");
		/** Apple Computer, Inc. */
		public static final Vendor APPLE = new Vendor("Apple Computer, Inc.");
		/** IBM corporation */
		public static final Vendor IBM = new Vendor("IBM Corporation");

		/** The current Java VM vendor.  Only common vendors have instances defined, others are created on the fly. */
		public static Vendor CURRENT;
		static{
			{
				String javaVendor = System.getProperty("java.vendor").toUpperCase();
				if (javaVendor.indexOf("SUN") != -1){
					CURRENT = SUN;
				}
				else if (javaVendor.indexOf("MICROSOFT") != -1){
					CURRENT = MICROSOFT;
				}
				else if (javaVendor.indexOf("APPLE") != -1){
					CURRENT = APPLE;
				}
				else if (javaVendor.indexOf("IBM") != -1){
					CURRENT = IBM;
				}
				else{
					CURRENT = new Vendor(javaVendor);
				}
			}
		}

		private String name;

		private Vendor(String name){
			this.name = name;
		}
		/**
		 *  Returns the vendor name representing this vendor instance.
		 */
		public String toString(){
			return name;
		}
		/**
		 *  Returns boolean indicating whether this vendor is the current VM vendor.
		 */
		public boolean isCurrent(){
			return (this == CURRENT);
		}
		/**
		 * Retrieves the name.
		 * @return  The String representing the name.
		 */
		public String getName() {
			return name;
		}
	}

	/**
 	 *  Class used to record the Java VM version.
 	 */
	public static class Version {
		/** Constant Java Version 1.1.0 */		
		public static final Version _1_1_0 = new Version(1,1,0);
		/** Constant Java Version 1.1.3 */		
		public static final Version _1_1_3 = new Version(1,1,3);
		/** Constant Java Version 1.1.6 */
		public static final Version _1_1_6 = new Version(1,1,6);
		/** Constant Java Version 1.1.7 */
		public static final Version _1_1_7 = new Version(1,1,7);
		/** Constant Java Version 1.1.8 */
		public static final Version _1_1_8 = new Version(1,1,8);
		/** Constant Java Version 1.2.2 */
		public static final Version _1_2_2 = new Version(1,2,2);
		/** Constant Java Version 1.3.0 */
		public static final Version _1_3_0 = new Version(1,3,0);

		/** Java Version of the current VM */
		public static Version CURRENT;
		static{
			{
				String javaVersion = System.getProperty("java.version");
				if ((getMajor(javaVersion) == 1) 
					&& (getMinor(javaVersion) == 1) 
					&& (getRevision(javaVersion) == 0)){
					CURRENT = _1_1_0;
				}
				else if ((getMajor(javaVersion) == 1) 
									 && (getMinor(javaVersion) == 1) 
									 && (getRevision(javaVersion) == 3)){
					CURRENT = _1_1_3;
				}
				else if ((getMajor(javaVersion) == 1) 
					&& (getMinor(javaVersion) == 1) 
					&& (getRevision(javaVersion) == 6)){
					CURRENT = _1_1_6;
				}
				else if ((getMajor(javaVersion) == 1) 
									 && (getMinor(javaVersion) == 1) 
									 && (getRevision(javaVersion) == 7)){
					CURRENT = _1_1_7;
				}
				else if ((getMajor(javaVersion) == 1) 
									 && (getMinor(javaVersion) == 1) 
									 && (getRevision(javaVersion) == 8)){
					CURRENT = _1_1_8;
				}
				else if ((getMajor(javaVersion) == 1) 
									 && (getMinor(javaVersion) == 2) 
									 && (getRevision(javaVersion) == 2)){
					CURRENT = _1_2_2;
				}
				else if ((getMajor(javaVersion) == 1) 
					&& (getMinor(javaVersion) == 3) 
					&& (getRevision(javaVersion) == 0)){
					CURRENT = _1_3_0;
				}
				else{
					CURRENT = new Version(javaVersion);
				}
			}
		}
		private String versionString;
		private int major;
		private int minor;
		private int revision;

		private Version(int major, int minor, int revision){
			this.major = major;
			this.minor = minor;
			this.revision = revision;
			versionString = String.valueOf(major) + DOT + String.valueOf(minor) + DOT + String.valueOf(revision);
		}

		private Version(String versionString) {
			this(
				getMajor(versionString),
				getMinor(versionString),
				getRevision(versionString)
			);
		}

		/**
 			 * Main string token.
 			 */
		public static final String DOT = ".";

		/**
 			 *  Retrieves the major version number from the version string passed in.
 			 *	
 			 *  @param vStr The string from which to extract the major number.
 			 *  @return int representing the major Java version number.
 			 */
		public static int getMajor(String vStr){
			int returnValue = -1;
			StringTokenizer st = new StringTokenizer(vStr, DOT);
			if (st.hasMoreTokens()){
				try{
					returnValue = Integer.parseInt(st.nextToken());
				}
				catch(NumberFormatException ex){
					returnValue = -1;
				}
			}
			return returnValue;
		}
		/**
 			 * Gets the minor version number from the version string passed in.
 			 * 
 			 * @param  vStr  The version string from which to get the minor number.
 			 * @return  The int representing the minor version number.
 			 */
		public static int getMinor(String vStr){
			int returnValue = 0;
			StringTokenizer st = new StringTokenizer(vStr, DOT);
			if (st.hasMoreTokens()){
				st.nextToken();
			}
			if (st.hasMoreTokens()){
				try{
					returnValue = Integer.parseInt(st.nextToken());
				}
				catch(NumberFormatException ex){
					returnValue = 0;
				}
			}
			return returnValue;
		}
		/**
 			 * Gets the revision number from the version number string passed in.
 			 * 
 			 * @param  vStr  The version string from which to get the revision.
 			 * @return  The int representing the revision.
 			 */
		public static int getRevision(String vStr){
			int returnValue = 0;
			StringTokenizer st = new StringTokenizer(vStr, DOT);
			if (st.hasMoreTokens()){
				st.nextToken();
			}
			if (st.hasMoreTokens()){
				st.nextToken();
			}
			if (st.hasMoreTokens()){
				String revisionToken = st.nextToken();
				try{
					returnValue = Integer.parseInt(revisionToken);
				}
				catch(NumberFormatException ex){
					returnValue = 0;
					// Fall back to the leading digits, e.g. "0_01" -> 0
					StringBuffer tmpRevisionSB = new StringBuffer();
					for (int i = 0; i < revisionToken.length(); i++){
						if (Character.isDigit(revisionToken.charAt(i))){
							tmpRevisionSB.append(revisionToken.charAt(i));
						}
						else{
							break;
						}
					}
					try{
						returnValue = Integer.parseInt(tmpRevisionSB.toString());
					}
					catch(NumberFormatException nfe){
						returnValue = 0;
					}

				}
			}
			return returnValue;
		}
		/**
 			 * Compares this version object to the one passed in.
 			 * 
 			 * @param  anotherVersion  The Version object being compared.  
 			 * @return  The int representing -1 for this object is "less", 0 for "equal" and 1 for "greater than".
 			 */
		public int compareTo(Version anotherVersion){
			if (this.getMajor() < anotherVersion.getMajor()){
				return -1;
			}
			else if (this.getMajor() > anotherVersion.getMajor()){
				return 1;
			}
			else if (this.getMinor() < anotherVersion.getMinor()){
				return -1;
			}
			else if (this.getMinor() > anotherVersion.getMinor()){
				return 1;
			}
			else if (this.getRevision() < anotherVersion.getRevision()){
				return -1;
			}
			else if (this.getRevision() > anotherVersion.getRevision()){
				return 1;
			}
			else{
				return 0;
			}
		}
		/**
 			 * Retrieves the version string for this object.
 			 * 
 			 * @return  The String representing the version.
 			 */
		public String toString(){
			return versionString;
		}
		/**
 			 * Retrieves the version string for this object.
 			 * 
 			 * @return  The String representing the version.
 			 */
		public String getVersionString(){
			return versionString;
		}
		/**
 			 * Retrieves the major number of this object.
 			 * 
 			 * @return  The integer representing the major number.
 			 */
		public int getMajor() {
			return major;
		}
		/**
 			 * Retrieves the minor number of this object.
 			 * 
 			 * @return  The integer representing the minor number.
 			 */
		public int getMinor() {
			return minor;
		}
		/**
 			 * Retrieves the revision number if this object.
 			 * 
 			 * @return  The integer representing the revision number.
 			 */
		public int getRevision() {
			return revision;
		}

		/**
 			 * Returns boolean indicating whether this version is the current VM version.
 			 * 
 			 * @return  The boolean being true of false.
 			 */
		public boolean isCurrent(){
			return (this == CURRENT);
		}
	}

	// private members
	private Vendor vendor;
	private Version version;

	private VM(Vendor vendor, Version version) {
		this.vendor = vendor;
		this.version = version;
	}

	/**
 	 *  This method returns the vendor of this Java VM.
 	 *
 	 *  @return Vendor of this Java VM.
 	 */
	public Vendor getVendor(){
		return vendor;
	}

	/**
 	 *  This method returns the version of this Java VM.
 	 *
 	 *  @return Version of this Java VM.
 	 */
	public Version getVersion(){
		return version;
	}

	/**
 	 *  This method returns whether this VM instance applies to the
 	 *	current VM vendor and version.
 	 *
 	 *  @return boolean that is true if this instance is the current VM.
	 */
	public boolean isCurrent(){
		return (vendor.isCurrent() && version.isCurrent());
	}
}// end of VM.java

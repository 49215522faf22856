/*
 * Starts a process from a command array after adapting its first element for macOS. An existing
 * directory is taken as an application bundle and replaced by the executable that its Info plist
 * names, which is read with PListParser. A file whose first four characters equal CFM_CODE_START
 * is run by putting CFM_LAUNCHER in front of the command. The adapted array is handed to
 * Runtime.exec.
 */
package com.zerog.common.exec.osx;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class OSXRuntimeExec {

	private static String FILE_SEPARATOR = System.getProperty("file.separator");
	private static String CFM_LAUNCHER = "/System/Library/Frameworks/Carbon.framework/Versions/Current/Support/LaunchCFMApp";
	private static String CFM_CODE_START = "Joy!";
	private static String BUNDLE_PATH = "Contents/MacOS/";
	private static String BUNDLE_EXTENSION = ".app";
	private static String PLIST_BUNDLE_EXEC_KEY = "CFBundleExecutable";
	private static String INFO_PLIST_LOCATION = "Contents/";
	private static String INFO_PLIST_GENERIC = "Info.plist";
	private static String INFO_PLIST_MACOS = "Info-macos.plist";
	private static String INFO_PLIST_CLASSIC = "Info-macosclassic.plist";

	/**
	 * Runs the given command. If the first element is an application bundle,
	 * it is replaced by the bundle's executable; CFM executables are run
	 * through the Carbon CFM launcher.
	 * @return Process
	 * @see Runtime
	 */
	public static Process exec(String[] target) throws IOException {

		// Working on a copy means that replacing element 0 leaves the caller's array unchanged;
		// target needs at least one element, because element 0 is read below.
		String[] commandsArray = new String[target.length];

		for (int i = 0; i < commandsArray.length; i++) {
			commandsArray[i] = target[i];
		}

		//check for a bundle
		if (OSXRuntimeExec.isBundle(commandsArray[0])) {
			// With "/" as separator, "/Applications/Foo.app" whose plist names "Foo" becomes
			// "/Applications/Foo.app/Contents/MacOS/Foo".
			commandsArray[0] = OSXRuntimeExec.getBundleExecutablePath(commandsArray[0]);
		}

		// check if its CFM
		// compare the first four chars of the command with the magic number
        if (new File(commandsArray[0]).exists() && OSXRuntimeExec.isCFMCode(commandsArray[0])) {
			// shift the command one place to the right and put the CFM launcher in front
			String[] newArray = new String[commandsArray.length+1];
			// Fills indices 1 to length and leaves index 0 for the launcher, so {"/x/app","-v"}
			// becomes {CFM_LAUNCHER,"/x/app","-v"}; only the next line is the loop body.
			for(int i = 1; i <= commandsArray.length; i++)
				newArray[i] = commandsArray[i-1];
				// Runs once, after the loop has finished copying.
				commandsArray = newArray;
			commandsArray[0] = CFM_LAUNCHER;
		}

		return Runtime.getRuntime().exec(commandsArray);
	}

	/**
	 * Check if a target is a bundle
	 * @return true if the target is an existing directory, false if otherwise
	 */
	private static boolean isBundle(String target) {
		// Any existing directory counts; the name is not checked against BUNDLE_EXTENSION.
		File file = new File(target);
		return (file.exists() && file.isDirectory());
	}

	/**
	 * Return the path to the bundle's executable, as named by the
	 * CFBundleExecutable key of Info-macos.plist or, failing that, Info.plist.
	 * @param target the path of the bundle
	 * @return the path of the target bundle's executable
	 */
	private static String getBundleExecutablePath(String target) throws IOException {

		File infoFile = null;

		// The separator is added first so that the plist and executable paths below can be built
		// by plain concatenation.
		if (!target.endsWith(FILE_SEPARATOR)) {
			target += FILE_SEPARATOR;
		}

		// If the bundle doesn't have a Info-macos.plist, get the generic Info.plist
		infoFile = new File(target + INFO_PLIST_LOCATION + INFO_PLIST_MACOS);
		// Info-macos.plist is preferred; Info.plist is the fallback, and FileNotFoundException is
		// thrown if neither exists.
		if (!infoFile.exists()) {
			infoFile = new File(target + INFO_PLIST_LOCATION + INFO_PLIST_GENERIC);
			if (!infoFile.exists()) {
				throw new FileNotFoundException("The finder info file of the bundle \"" + target + "\"was not found.");
			}
		}

		// Get the executable from the info plist
		PListParser plp = new PListParser(infoFile);
		// If the key is missing, getStringValue returns null and the concatenation ends in the
		// text "null".
		return target + BUNDLE_PATH + plp.getStringValue(PLIST_BUNDLE_EXEC_KEY);
	}

	/**
	 * Returns true if the tested file is CFM
	 *
	 * @return true if the file starts with the magic number
	 */
	private static boolean isCFMCode(String file) {
		boolean cfm = false;
		try {
			char[] buffer = new char[4];
			FileReader reader = new FileReader(file);
			// FileReader decodes with the platform default charset, so four characters are
			// compared, not four raw bytes; a file shorter than four characters yields false, and
			// an IOException is printed and also yields false.
			if (reader.read(buffer, 0, 4) == 4) {
				cfm = CFM_CODE_START.equals(new String(buffer));
			}
			reader.close();
		} catch (IOException ioe) {
			System.err.println(ioe);
		}
		return cfm;
	}
}

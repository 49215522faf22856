/*
 * Global debug switch and printing helpers. The switch is read once from a resource when the class
 * loads, and every print method writes to standard error only while the switch is on.
 */
package com.zerog.common.debug;

import com.zerog.common.ResourceLoader;
import com.zerog.common.ResourceNotFoundException;
import com.zerog.common.java.util.PropertiesUtil;

import java.io.PrintStream;

public class DEBUG {

	public static boolean DEBUG_ON = false;

	public static final String PREFIX_STR = "[DEBUG]  ";
	public static final PrintStream ERR = System.err;
	public static final PrintStream PS = ERR;

	static{
		String debugOnStr = null;
		try {
			debugOnStr = ResourceLoader.getString(DEBUG.class, "DEBUG_ON");
		}catch (ResourceNotFoundException rnfe) {
			PRINT_EXCEPTION(rnfe);
		}finally {
			// Debugging is on only when the value, trimmed and lowercased, equals true, and a
			// missing resource leaves it off. The PRINT_EXCEPTION call in the catch runs while
			// DEBUG_ON is still false, so it prints nothing.
			DEBUG_ON = debugOnStr != null && debugOnStr.trim().toLowerCase().equals("true");
		}
	}

	public static void PRINT(String s) {
		if (DEBUG.DEBUG_ON) {
			PS.print(PREFIX_STR + s);
		}
	}

	public static void PRINTLN(String s) {
		if (DEBUG.DEBUG_ON) {
			PS.println(PREFIX_STR + s);
		}
	}

	public static void PRINT_EXCEPTION(Throwable t) {
		if (DEBUG.DEBUG_ON) {
			ERR.println("----------");
			ERR.println(PREFIX_STR + "STACK_TRACE:");
			t.printStackTrace(ERR);
			ERR.println("----------");
		}
	}

	public static void PRINT_SYSTEM_PROPERTIES() {
		if (DEBUG.DEBUG_ON) {
			PS.println("");
			PRINTLN("---------- SYSTEM PROPERTIES ----------");
			PropertiesUtil.listProperties(ERR, System.getProperties());
			PRINTLN("---------- SYSTEM PROPERTIES (end) ----------");
			PS.println("");
		}
	}
}

/*
 * Writes log events and errors to standard error, with errors prefixed or printed as stack traces.
 */
package com.zerog.u2d.client;

public class LogService {
	public static void logEvent(String message) {
		System.err.println( message );
	}
	
	public static void logError(String message) {
		System.err.println( "ERROR: " + message );
	}
	
	public static void logError(Throwable t) {
		t.printStackTrace(System.err);
	}
}

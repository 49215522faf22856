/*
 * Reports a malformed argument list, with an error code that selects the message text.
 */
package com.zerog.common.util;

public class MalformedAppArgsException extends Exception {

	public static final int ERROR_COMMAND_EXPECTED = 0;
	public static final int ERROR_ARGUMENT_EXPECTED = 1;
	public static final int ERROR_INVALID_COMMAND = 2;

	/**
	 * For example, ("out", "-v", ERROR_ARGUMENT_EXPECTED) gives Argument expected. Command: out
	 * Argument Value: -v, and a blank command name drops the Command part.
	 */
	public MalformedAppArgsException(String commandName, String argValue, int errorType) {
		super(
			getErrorTypeString(errorType)
			+ ((commandName.trim().length() > 0) ? (" Command: " + commandName) : "")
			+ " Argument Value: " + argValue
		);
	}

	private static String getErrorTypeString(int errorType) {
		String[] errorStrings = new String[] { "Command expected.", "Argument expected.", "Invalid command." };
		return errorStrings[errorType];
	}

}

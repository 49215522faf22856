/*
 * Parses argument lists of the form -name value value ... against commands registered beforehand.
 * defineCommand records each command's argument names in order. parse walks the array, matches
 * each dash-prefixed token to a definition and assigns the following tokens to its names by
 * position. isCommandParsed and getCommandArgValue then query the results of the last parse.
 */
package com.zerog.common.util;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AppArgsParser {

	private Hashtable commandDefs;
	private Hashtable parsedCommands;

	public AppArgsParser() {
		commandDefs = new Hashtable();
		parsedCommands = new Hashtable();
	}

	/**
	 * The names are kept in the given order, which is the order values are assigned in. Defining a
	 * name again replaces its earlier definition.
	 */
	public void defineCommand(String commandName, String[] commandArgNames) {
		Vector commandArgDefs = new Vector();
		for (int i=0; i<commandArgNames.length; i++) commandArgDefs.addElement(commandArgNames[i]);
		commandDefs.put(commandName, commandArgDefs);
	}

	public void parse(String[] appArgs) throws MalformedAppArgsException {

		// Each parse discards the previous results.
		parsedCommands.clear();

		for (int p=0; p<appArgs.length;) {

			Vector commandArgNames;
			String commandName;
			Enumeration args;

			if (appArgs[p].trim().length() == 0) throw new MalformedAppArgsException("", appArgs[p], MalformedAppArgsException.ERROR_COMMAND_EXPECTED);
			if (appArgs[p].charAt(0) != '-') throw new MalformedAppArgsException("", appArgs[p], MalformedAppArgsException.ERROR_COMMAND_EXPECTED);

			// The command name is everything after the dash, so -out looks up out.
			commandName = appArgs[p].substring(1);
			commandArgNames = (Vector)commandDefs.get(commandName);
			if (commandArgNames == null) throw new MalformedAppArgsException("", commandName, MalformedAppArgsException.ERROR_INVALID_COMMAND); 
			
			Hashtable parsedCommandArgs = new Hashtable();
			// The command is recorded before its values are read, so after a failure the results
			// hold the commands seen so far, including the failing one.
			parsedCommands.put(commandName, parsedCommandArgs);

			// Exactly as many tokens are taken as there are names. For example, with out defined
			// as {file}, the input -out log.txt -v assigns file=log.txt and then treats -v as the
			// next command.
			for (args = commandArgNames.elements(), p++; p<appArgs.length && args.hasMoreElements(); p++) {

				if (appArgs[p].trim().length() == 0 || appArgs[p].charAt(0) == '-') throw new MalformedAppArgsException(commandName, appArgs[p], MalformedAppArgsException.ERROR_ARGUMENT_EXPECTED);

				String argName = (String)args.nextElement();
				parsedCommandArgs.put(argName, appArgs[p]);

			}

			// Arguments remain undefined only when the input ran out
			if (args.hasMoreElements()) throw new MalformedAppArgsException(commandName, p < appArgs.length ? appArgs[p] : "", MalformedAppArgsException.ERROR_ARGUMENT_EXPECTED);

		}

	}

	public boolean isCommandParsed(String commandName) {
		return parsedCommands.containsKey(commandName);
	}

	public String getCommandArgValue(String commandName, String commandArgName) throws ItemNotDefinedException, ItemNotParsedException {

		// Definitions are checked before parse results, so an unknown name always gives
		// ItemNotDefinedException.
		Vector commandArgNames = (Vector)commandDefs.get(commandName);
		if (commandArgNames == null) throw new ItemNotDefinedException(commandName, ItemNotDefinedException.ITEM_COMMAND);
		if (!commandArgNames.contains(commandArgName)) throw new ItemNotDefinedException(commandArgName, ItemNotDefinedException.ITEM_ARGUMENT);

		Hashtable parsedCommandArgs = (Hashtable)parsedCommands.get(commandName);
		if (parsedCommandArgs == null) throw new ItemNotParsedException(commandName, ItemNotParsedException.ITEM_COMMAND);

		String commandArgValue = (String)parsedCommandArgs.get(commandArgName);
		if (commandArgValue == null) throw new ItemNotParsedException(commandArgName, ItemNotParsedException.ITEM_ARGUMENT);

		return commandArgValue;

	}

}

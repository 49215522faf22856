package com.zerog.u2d.client;

/*
	Represents the occurrence of a problem while trying to execute a file
*/

public class ExecuteFileException extends Exception {

	public ExecuteFileException(String executableName) {
		
		super("Unable to execute the file: " + executableName);
	}
}

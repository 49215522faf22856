/*
 * Checked exception that carries only a caller-supplied message.
 */
package com.zerog.u2d.client;

public class NoUpdatePropsException extends Exception {

	public NoUpdatePropsException(String message) {
		super(message);
	}
}

package com.zerog.actions;

/**
 * Thrown by a decision or an action when one of its own settings
 * was not set.
 */

public class PropertyNotSetException extends Exception {

	private String propertyName;

	public PropertyNotSetException(String propertyName) {
		super("The property was not set: " + propertyName);
		this.propertyName = propertyName;
	}

	public String getPropertyName() {
		return propertyName;
	}
}

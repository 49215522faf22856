/*
 * Contract for turning a string, or an enumeration of values, into a code string.
 */
package com.zerog.common.codegenerator;

import java.util.Enumeration;

public interface CodeGenerator{

	public String getCode(String in);
	public String getCode(Enumeration in);
}

/*
 * Codes each element's string, joins the results and codes the joined text, so an empty
 * enumeration yields the code of an empty string.
 */
package com.zerog.common.codegenerator;

import java.util.Enumeration;

public abstract class BasicCodeGenerator implements CodeGenerator{


	public BasicCodeGenerator() {
	}

	public String getCode(Enumeration in){
		String codes = "";
		while (in.hasMoreElements()) {
			codes += getCode(in.nextElement().toString());
		}
		return getCode(codes);
	}

	public abstract String getCode(String in);
}

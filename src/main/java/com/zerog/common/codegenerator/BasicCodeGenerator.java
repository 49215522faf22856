package com.zerog.common.codegenerator;

import java.util.Enumeration;

public abstract class BasicCodeGenerator implements CodeGenerator{


	public BasicCodeGenerator() {
	}

	public String getCode(Enumeration in){
		String out = null;

		String tmp = "";
		while (in.hasMoreElements()) {
			tmp += getCode(in.nextElement().toString());
		}
		out = getCode(tmp);

		return out;
	}

	public abstract String getCode(String in);
}

package com.zerog.u2d.client;

import com.zerog.common.codegenerator.CodeGenerator;
import com.zerog.common.codegenerator.MD5CleanCodeGenerator;

import java.net.InetAddress;
import java.util.Vector;

public class PUUniqueCodeMaker {
	
	static public String createUniqueCode(String product) {
		CodeGenerator cg = new MD5CleanCodeGenerator();
		Vector strings = new Vector();
		String date = Long.toString( System.currentTimeMillis() );
		strings.addElement(date);
																				  
		//get the ip address of the computer
		try {
			strings.addElement(InetAddress.getLocalHost().getHostAddress());
		} catch (Exception e) { /* without an IP Address can still work */ }
										
		strings.addElement(product);
		return cg.getCode(strings.elements());
	}
}

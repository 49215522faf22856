package com.zerog.u2d.client;

import com.zerog.common.codegenerator.CodeGenerator;
import com.zerog.common.codegenerator.MD5CleanCodeGenerator;

import java.net.InetAddress;
import java.util.Vector;

public class PUUniqueCodeMaker {
	
	static public String createUniqueCode(String product) {
		String uniqueCode;
		CodeGenerator cg = new MD5CleanCodeGenerator();
		Vector strings = new Vector();
		String date = Long.toString( System.currentTimeMillis() );
		strings.addElement(date);
																				  
		//get the ip address of the computer
		String ip;
		try {
			InetAddress thisIpAddress = InetAddress.getLocalHost();
			ip = thisIpAddress.getHostAddress();
			strings.addElement(ip);
		} catch (Exception e) { /* without an IP Address can still work */ }
										
		strings.addElement(product);
		uniqueCode = cg.getCode(strings.elements());
		return uniqueCode;
	}
}

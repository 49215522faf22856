/*
 * Computes the MD5 digest of a string and returns it as a text code.
 */
package com.zerog.common.codegenerator;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5CodeGenerator extends BasicCodeGenerator{


	public static final String GENERATOR_NAME = "MD5";


	public MD5CodeGenerator() {
	}

	public String getCode(String in) {
		return md5(in);
	}

	public static String md5(String in) {
		String code = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// Hashes the bytes in the platform default charset; ISO-8859-1 maps each of the 16
			// digest bytes to one char, giving a 16-character string, or null if either lookup
			// fails.
			md5.update(in.getBytes());
			code = new String(md5.digest(), "ISO-8859-1");
		}catch (NoSuchAlgorithmException nsae) {
        	System.err.println(nsae);
		}catch (UnsupportedEncodingException uee) {
        	System.err.println(uee);
		}
		return code;
	}
}

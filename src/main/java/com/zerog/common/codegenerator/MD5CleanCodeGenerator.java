/*
 * Derives a printable code from the MD5 digest. It URL-encodes the raw digest characters, puts an
 * x before each character left unencoded, drops the percent signs and lowercases the result.
 */
package com.zerog.common.codegenerator;

import java.net.URLEncoder;

public class MD5CleanCodeGenerator extends MD5CodeGenerator{

	public static final String GENERATOR_NAME = "Clean-MD5";

	public String getCode(String in){
		String out = md5(in);

		if (out != null && out.length() > 0) {
			out = URLEncoder.encode(out);
			StringBuffer sb = new StringBuffer(out);
			int index = 0;
			int oldIndex = 0;

			// Walks in units: an escape %XX is skipped whole, and any other character gets an x in
			// front, so a%2F becomes xa%2F.
			while (index < sb.length()) {

				char c = sb.charAt(index);
				if (c == '%') {
					index += 3;
				} else {
					sb.insert(index, 'x');
					index += 2;
				}
			}

			out = sb.toString();

			sb = new StringBuffer();
			// Removes every percent sign, so xa%2F becomes xa2F, which the lowercasing below turns
			// into xa2f.
			index = out.indexOf('%');
			while (index > -1) {
				sb.append(out.substring(oldIndex, index));
				oldIndex = index+1;
				index = out.indexOf('%', oldIndex);
			}
			if (oldIndex <= out.length()) {
				sb.append(out.substring(oldIndex, out.length()));
			}
			out = sb.toString().toLowerCase();
		}
		return out;
	}

	public static void main(String[] args) {
		CodeGenerator cg = new MD5CleanCodeGenerator();
		for(int i=0; i<30; i++){
			String out = cg.getCode("Je suis un bout de texte stupide!" + Long.toString(System.currentTimeMillis()));
			System.out.println(out + " (" + out.length() + ")");
		}
	}

}

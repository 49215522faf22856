/*
 * Finds the string value of a named key in an XML property list. It reads tokens from XMLTokenizer
 * and looks for the sequence <key>, the name, </key>, followed directly by <string>. The tokenizer
 * only moves forward, so each call to getStringValue continues from where the previous one
 * stopped.
 */
package com.zerog.common.exec.osx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lightweight property list parser for Apple-style property lists
 */
public class PListParser {
	/**
	 * The tags are built once and compared against trimmed tokens, so whitespace around a tag does
	 * not matter.
	 */
	private static final String KEY_TAG_OPEN = makeOpenTag("key");
	private static final String KEY_TAG_CLOSE = makeCloseTag("key");
	private static final String STRING_TAG_OPEN = makeOpenTag("string");
	private static final String STRING_TAG_CLOSE = makeCloseTag("string");

	private XMLTokenizer tokenizer;

	public PListParser(String path) throws FileNotFoundException {
		this(new File(path));
	}
	public PListParser(File file) throws FileNotFoundException {
		tokenizer = new XMLTokenizer(new FileInputStream(file));
	}
	/**
	 * Return the string value of the specified key
	 * @return the string value of the specified key, or null if it was not found
	 */
	public String getStringValue(String key) throws IOException {
		String value = null;
		try {
			boolean foundKey = false;
			String token = null;
			
			while (!foundKey && tokenizer.hasMoreTokens()) {
				token = tokenizer.nextToken();
				foundKey = KEY_TAG_OPEN.equals(token.trim());
				if (foundKey) {
					token = tokenizer.nextToken();
					// The key-close token is consumed only when the name matches; on a mismatch
					// the loop restarts with the next token.
					foundKey = key.equals(token.trim()) && KEY_TAG_CLOSE.equals(tokenizer.nextToken().trim());
				} 
			} 
			// Get the next element
			if (STRING_TAG_OPEN.equals(tokenizer.nextToken().trim())) {
				// The text token is returned untrimmed, exactly as the tokenizer gathered it; an
				// empty element gives the empty string.
				value = tokenizer.nextToken();
				if (STRING_TAG_CLOSE.equals(value.trim())) {
					value = "";
				}
			}
		} catch (Exception e) {
			System.err.println("PListParser: error "+e);
		}
		return value;
	}
	/**
	 * Make an XML open tag out of the given name
	 */
	private static String makeOpenTag(String name) {
		return "<"+name+">";
	}
	/**
	 * Make an XML close tag out of the given name
	 */
	private static String makeCloseTag(String name) {
		return "</"+name+">";
	}
	/**
	 * Testing method
	 */
	public static void main ( String [ ] args ) {
		try {
			PListParser plp = new PListParser("test.plist");
			System.out.println(plp.getStringValue("CFBundleExecutable"));
		} catch (Exception e) {
			System.err.println("Parsing failed: "+e);
		}
	} 
}

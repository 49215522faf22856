/*
 * Splits XML text into tokens, reading it line by line. Each token is either a whole tag from '<'
 * to '>' or the text up to the next '<'. The state is the current line and an index into it.
 * nextLine trims each line it reads, and hasMoreTokens skips empty or used-up lines before
 * reporting whether input remains. Attributes, comments and entities get no special handling.
 */
package com.zerog.common.exec.osx;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.NoSuchElementException;

/**
 * Simple XML tokenizer class
 */
public class XMLTokenizer {
	private BufferedReader reader = null;
	private String line = null;
	private int index = 0;

	/**
	 * Don't use the default constructor
	 */
	private XMLTokenizer() {};
	/**
	 * This is the constructor you should use
	 */
	public XMLTokenizer(InputStream is) {
		reader = new BufferedReader(new InputStreamReader(is));
	}
	/**
	 * Return the next token
	 * @return a String token (open tag, close tag or text)
	 */
	public String nextToken() throws IOException {
      String token = "";
      if (line == null) {
			nextLine();
		}

      if (line != null) {
			// A tag is taken to open and close on the same line.
			if (line.charAt(index)=='<') {
				int end = line.indexOf(">",index);

				token = line.substring(index,end+1);
				
				index = end+1;
				// Moves on to a fresh line once the tag ends at the end of the current one.
				if (index >= line.length()) {
					nextLine();
				}
			} else {
				int end = line.indexOf("<",index);

				// Text that spans lines is joined with no separator: "ab" followed by "cd<" gives
				// "abcd"; nextLine resets index to 0 before the next search.
				while (end < 0) {
					token += line.substring(index,line.length());
					nextLine();
					end = line.indexOf("<",index);
				}
				token += line.substring(index,end);
				index = end;
			}
		} else {
			// Reached when the reader has no more lines.
			throw new NoSuchElementException();
		}

		return token;
	}
	/**
	 * Returns true if there are more tokens in the reader
	 */
	public synchronized boolean hasMoreTokens() throws IOException {
		boolean hasMore = false;

		if (reader != null) {
			if (line == null) {
				// Lines read here are not trimmed, unlike those read by nextLine.
				line = reader.readLine();
			}
			if (line != null) {
	      	// Skips empty lines and a line whose index has already passed its end, resetting index
	      	// for each new line.
	      	while (line != null && (line.length() == 0 || index >= line.length())) {
					line = reader.readLine();
					index = 0;
				}
			}
			hasMore = (line != null);
		}
		return hasMore;
	}
	/**
	 * Advances to the next "line"
	 */
	private synchronized void nextLine() throws IOException {
		index = 0;
		line = reader.readLine();
		// Blank lines hold no token, so they are skipped.
		while (line != null && (line = line.trim()).length() == 0) {
			line = reader.readLine();
		}
	}
	/**
	 * Test method
	 */
	public static void main ( String [ ] args ) {
		try {
			XMLTokenizer tokenizer = new XMLTokenizer(new FileInputStream("test.plist"));
			while (tokenizer.hasMoreTokens()) {
				System.out.println(tokenizer.nextToken());
			}
		} catch (IOException ioe) {
			System.err.println(ioe);
		}
	}
}

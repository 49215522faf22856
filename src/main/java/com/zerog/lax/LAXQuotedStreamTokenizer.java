/*
 * Splits characters from a Reader into tokens, one per getNextToken call: runs of text separated
 * by the delimiter (a space by default) and spans between quote characters, where a backslash
 * escapes the quote character or another backslash. The quoting and drained flags carry over
 * between calls, so a quote opened in one call closes in a later one. Once the reader ends, every
 * later call returns null with type NOTHING.
 */
package com.zerog.lax;

import java.io.IOException;
import java.io.Reader;

public class LAXQuotedStreamTokenizer {

	private Reader in;
	private char quoteChar = '\"';
	private char delimiter = ' ';

	private boolean delimiting = true;

	private int type = NOTHING;

	public static final int NOTHING = -1;
	public static final int WORDS = -10;
	public static final int FULL_QUOTED = -11;
	public static final int HALF_QUOTED = -12;

	private boolean drained = false;
	private boolean quoting = false;

	public LAXQuotedStreamTokenizer(Reader in) {
		super();
		this.in = in;
	}

	public int getType() {
		return type;
	}

	public void setQuoteChar(char newQuoteChar) {
		quoteChar = newQuoteChar;
	}

	public char getQuoteChar() {
		return quoteChar;
	}

	public void setDelimiter(char newDelimiter) {
		delimiter = newDelimiter;
	}

	public char getDelimiter() {
		return delimiter;
	}

	public boolean isDelimiting() {
		return delimiting;
	}

	public void setDelimiting(boolean newDelimiting) {
		delimiting = newDelimiting;
	}

	public String getNextToken() {

		StringBuffer buf = new StringBuffer();
		boolean gotSlash = false;

		if (drained) {
			type = NOTHING;
			return null;
		}

		try {
			int read;
			while ((read = in.read()) != -1) {
				// A backslash is held until the next character: two backslashes give one, and a
				// backslash before the quote character gives the quote character. Before anything
				// else it is kept as written. A backslash at the very end of input is dropped.
				if (read == '\\') {
					if (gotSlash) {
						buf.append("\\");
						gotSlash = false;
					} else {
						gotSlash = true;
					}
				} else if (read == quoteChar) {
					if (gotSlash) {
						buf.append(quoteChar);
						gotSlash = false;
					} else {
						if (quoting) {
							type = FULL_QUOTED;
							quoting = false;
							return buf.toString();
						} else {
							// An opening quote ends any word in progress, which is returned now;
							// the quoted text comes back on the next call.
							quoting = true;
							if (buf.length() > 0) {
								type = WORDS;
								return buf.toString();
							}
						}
					}
				} else if (isDelimiting() && read == delimiter && !quoting) {
					if (gotSlash) {
						buf.append("\\");
						gotSlash = false;
					}
					// Runs of delimiters return nothing because the buffer is still empty.
					if (buf.length() > 0) {
						type = WORDS;
						return buf.toString();
					}
				} else {
					if (gotSlash) {
						buf.append("\\");
						gotSlash = false;
					}
					buf.append(String.valueOf((char) read));
				}
			}
		} catch (IOException e) {
			// A read failure is printed and then handled as end of input.
			e.printStackTrace();
		}
		drained = true;
		// For example, the input "ab with no closing quote returns ab typed HALF_QUOTED.
		if (quoting)
			type = HALF_QUOTED;
		else
			type = WORDS;

		if (buf.length() > 0)
			return buf.toString();
		else
			return null;
	}

	public void close() {
		if (in != null)
			try {
				in.close();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		return;
	}

}

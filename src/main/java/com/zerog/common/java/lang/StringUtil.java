package com.zerog.common.java.lang;

import java.util.StringTokenizer;

public class StringUtil
{
    public static boolean contains(String str, char ch)
    {
        // str must be non-null.
        return (str.indexOf(ch) != -1);
    }


    /**
     * Indexed by a 4-bit value to give its uppercase hex digit.
     */
    private static char[] hexDigit =
                            {
                                '0', '1', '2', '3', '4', '5', '6', '7',
                                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
                            };

    private static String getEscUnicodeRepresentation(char ch)
    {
        StringBuffer encoded = new StringBuffer();
        appendEscUnicodeRepresentation(ch, encoded);
        return encoded.toString();
    }

    private static void appendEscUnicodeRepresentation(char ch, StringBuffer buf)
    {
        if (ch == '\\')
        {
            buf.append("\\\\");
        }
        else
        {
            buf.append("\\u");
            buf.append(hexDigit[(ch >> 12) & 0x0F]);
            buf.append(hexDigit[(ch >> 8) & 0x0F]);
            buf.append(hexDigit[(ch >> 4) & 0x0F]);
            buf.append(hexDigit[(ch >> 0) & 0x0F]);
        }
    }


    public static String convertToEscapedUnicode(String unencoded)
    {
        StringBuffer encoded = new StringBuffer();
        int len = unencoded.length();
        for (int i = 0; i < len; i++)
        {
            char ich = unencoded.charAt(i);
            if ((ich > '~') || (ich < ' ') || (ich == '\\'))
                appendEscUnicodeRepresentation(ich, encoded);
            else
                encoded.append(ich);
        }
        return encoded.toString();
    }


    public static String convertFromEscapedUnicode(String encoded)
    {
        char curCh;
        int len = encoded.length();
        StringBuffer decoded = new StringBuffer(len);
        int state = 0;
        int formedUnicodeCharacter = 0;
        char currentNumberInEscapedCode = 0;

        for (int j = 0; j < len; j++)
        {
            curCh = encoded.charAt(j);
            switch (state)
            {
                case 0:
                    if (curCh == '\\')
                        state = 1;
                    else
                        decoded.append(curCh);
                    break;

                case 1:
                    switch (curCh)
                    {
                        case 'u':
                            state = 2;
                            break;
                        case '\\':
                            decoded.append('\\');
                            state = 0;
                            break;
                        default:
                            // An unknown escape is kept literally, so the two characters backslash
                            // and n stay as they are.
                            decoded.append('\\');
                            decoded.append(curCh);
                            state = 0;
                            break;
                    }
                    break;

                case 2:
                    switch (curCh)
                    {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            formedUnicodeCharacter = (formedUnicodeCharacter << 4) + curCh - '0';
                            currentNumberInEscapedCode++;
                            break;
                        case 'A':
                        case 'B':
                        case 'C':
                        case 'D':
                        case 'E':
                        case 'F':
                            formedUnicodeCharacter = (formedUnicodeCharacter << 4) + 10 + curCh - 'A';
                            currentNumberInEscapedCode++;
                            break;
                        case 'a':
                        case 'b':
                        case 'c':
                        case 'd':
                        case 'e':
                        case 'f':
                            formedUnicodeCharacter = (formedUnicodeCharacter << 4) + 10 + curCh - 'a';
                            currentNumberInEscapedCode++;
                            break;
                        default:
                            decoded.append('\\');
                            decoded.append('u');
                            for (int k = j - currentNumberInEscapedCode; k < j; k++)
                            {
                                decoded.append(encoded.charAt(k));
                            }
                            decoded.append(curCh);
                            state = 0;
                            currentNumberInEscapedCode = 0;
                            formedUnicodeCharacter = 0;
                            break;
                    }
                    if (currentNumberInEscapedCode == 4)
                    {
                        decoded.append((char) formedUnicodeCharacter);
                        formedUnicodeCharacter = 0;
                        currentNumberInEscapedCode = 0;
                        state = 0;
                    }
                    break;
            }
        }

        // A lone backslash or a cut-off escape at the end is kept as it is.
        if (state == 1)
            decoded.append('\\');
        else if (state == 2)
            decoded.append("\\u").append(encoded.substring(len - currentNumberInEscapedCode));

        return decoded.toString();
    }



    public static String[] convertToTokens( String	theLine,
        String	forDelimiters)
    {
        // A null delimiter set falls back to whitespace tokenizing.
        StringTokenizer tok	= (forDelimiters == null) ? new StringTokenizer( theLine) : new StringTokenizer( theLine, forDelimiters);
        String		params[]	= null;

        // countTokens sizes the array before any token is taken; an empty or all-delimiter line
        // gives an empty array.
        params = new String[ tok.countTokens()];

        for ( int i = 0; i < params.length; i++)
        {
            params[	i	] = tok.nextToken();
        }

        return params;
    }

    public static String escapeBackslashes(String _s)
    {
        // Null passes through unchanged.
        if (_s == null)
        {
            return _s;
        }
        StringBuffer result = new StringBuffer();
        for (int x=0, size = _s.length(); x<size; x++)
        {
            char c = _s.charAt(x);
            // Only backslashes change, unlike convertToEscapedUnicode, which also escapes
            // non-printable characters.
            if (c == '\\')
            {
                result.append("\\\\");
            }
            else
            {
                result.append(c);
            }
        }
        return result.toString();
    }
}

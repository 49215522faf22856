package com.zerog.common.io.win32;

import java.io.File;

import com.zerog.common.java.lang.StringUtil;

public class Win32FileUtil
{
	public static String getDOSPath( File file )
	{
		return getBestDOSPath( file.getAbsolutePath() );
	}


	public static String getBestDOSPath( String filename )
	{
		StringBuffer dos = new StringBuffer( filename.length() );

		// Split the path on backslashes and convert each section on its own.
		StringBuffer subdir = new StringBuffer();
		for ( int i=0; i < filename.length(); i += 1 )
		{
			if ( filename.charAt( i ) == '\\' )
			{
				// Drive sections (e.g. "C:") are kept as they are; other sections get a DOS name
				String subString = subdir.toString();
				if ( subString.length() > 1 && subString.charAt(1) == ':' )
				{
					dos.append( subString );
				}
				else
				{
					dos.append( getBestDOSName( subString ) );
				}
				subdir.setLength( 0 );
				dos.append( '\\');
			}
			else
			{
				subdir.append( filename.charAt(i) );
			}
		}

		if ( subdir.toString().length() > 1 && subdir.toString().charAt(1) == ':' )
		{
			dos.append( subdir.toString() );
		}
		else
		{
			dos.append( getBestDOSName( subdir.toString() ) );
		}

		return dos.toString();
	}/* getBestDOSPath */


	private static String getBestDOSName( String name )
	{
		String best;

		if ( ! StringUtil.contains( name, ' ' ) )
		{
			best = name;
		}
		else
		{
			best = guessDOSName( name );
		}

		return best;
	}/* getBestDOSName */

 
	private static String guessDOSName( String name )
	{
		int dot = name.lastIndexOf(".");
		// the dot plus up to three extension characters
		int extensionLength = Math.min( name.length() - dot, 4 );
		int lengthOfFilename = dot == -1 ? name.length(): dot;
			
		StringBuffer dos = new StringBuffer();

		if ( StringUtil.contains(name, ' ' ) )
		{
			// If there are spaces in the filename (not extension), then truncate after the 
			// first 6 characters (modulo the spaces) and append ~1 and the extension.
			int i=0;
			while ( dos.length() < 6 && i < name.length() && name.charAt(i) != '.' )
			{
				if ( name.charAt(i) != ' ' )
				{
					dos.append( name.charAt(i) );
				}
				i += 1;
			}
			dos.append( "~1" );
			if ( dot != -1 )
			{
				dos.append( name.substring( dot, dot+extensionLength ) );
			}
		}
		else if ( lengthOfFilename > 8 )
		{
			// If there aren't spaces in the name, but filename length is greater than 8, then 
			// take the name from its seventh character on and append ~1 and the extension.
			dos.append( name.substring(6) );
			dos.append( "~1" );
			if ( dot != -1 )
			{
				dos.append( name.substring( dot, dot+extensionLength ) );
			}
		}
		else
		{
			// Filename is 8 or less chars and has no spaces, so just use the original name.
			dos.append( name );
		}

		return dos.toString().toUpperCase();
	}/* guessDOSName */

}

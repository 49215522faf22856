/*
 * Splits a Mac OS X style path into volume, parent folder and file name each time the path is set,
 * caching the parts in fields that the getters return. A path under the Volumes mount point takes
 * its volume from the next segment, and any other path gets a fixed startup-volume name. The main
 * method prints the parts for three sample paths.
 */
package com.zerog.u2d.client.util;

import java.util.StringTokenizer;

public class OSXPathParser
{
	private static final String FILE_SEPARATOR = System.getProperty( "file.separator" );

	/**
	 * With "/" as the separator this is "/Volumes", so only absolute paths under that folder
	 * match.
	 */
	private static final String VOLUMES_MOUNT_POINT = new StringBuffer().append( FILE_SEPARATOR ).append( "Volumes" ).toString();

    private String path       = "";
    private String fileName   = "";
    private String volume     = "";
    private String parentFolder   = "";



	public OSXPathParser()
	{}	
    

	
	public OSXPathParser( String path )
	{
		setPath( path );
	}	
	


    public String getPath() {
    	return this.path;
    }



    public void setPath( String path ) {
    	this.path = path;
    	recompute();
    }



    public String getVolume() {
    	return volume;
    }



    public String getFileName() {
    	return fileName;
    }



    public String getParentFolder() {
    	return parentFolder;
    }


	private void recompute()
	{
		// Empty segments are skipped, so "/Applications/ICQ/ICQ.app" yields three tokens. A path
		// with no tokens leaves volume, parent and file at their previous values.
		StringTokenizer st = new StringTokenizer( this.path, FILE_SEPARATOR );
		if ( st.countTokens() >= 1 )
		{
			if ( this.path.startsWith( VOLUMES_MOUNT_POINT ))
			{
				st.nextToken();
				this.volume = st.nextToken();
			}
			else // startup volume
				{ this.volume = getRootVolumeName(); }

			// Skips ahead to the last two tokens and keeps the next-to-last as parent. After the
			// volume in "/Volumes/Mac OS 9/Applications/ICQ/ICQ.app", the tokens Applications, ICQ
			// and ICQ.app remain, Applications is dropped and ICQ becomes the parent. With only
			// "ICQ.app" left, the parent is empty.
			if ( st.countTokens() > 1 )
			{
				while ( st.countTokens() > 2 )
					{ st.nextToken(); }

				this.parentFolder = st.nextToken();				
			}
			else
				{ this.parentFolder = ""; }

			// A path that names only a volume has no file.
			this.fileName = st.hasMoreTokens() ? st.nextToken() : "";
		}	
	}



	private String getRootVolumeName() {
		return "Startup Volume";
	}	
	
	
	public static void main( String[] args )
	{
		OSXPathParser pp = new OSXPathParser( "/Volumes/Mac OS 9/Applications/ICQ/ICQ.app" );
		System.out.println( new StringBuffer( "Volume: " ).append( pp.getVolume() ).toString() );
		System.out.println( new StringBuffer( "Parent folder: " ).append( pp.getParentFolder() ).toString() );
		System.out.println( new StringBuffer( "File name: " ).append( pp.getFileName() ).toString() );
		
		pp = new OSXPathParser( "/Applications/ICQ/ICQ.app" );
		System.out.println( new StringBuffer( "Volume: " ).append( pp.getVolume() ).toString() );
		System.out.println( new StringBuffer( "Parent folder: " ).append( pp.getParentFolder() ).toString() );		
		System.out.println( new StringBuffer( "File name: " ).append( pp.getFileName() ).toString() );		

		pp = new OSXPathParser( "/Volumes/Mac OS 9/ICQ.app" );
		System.out.println( new StringBuffer( "Volume: " ).append( pp.getVolume() ).toString() );
		System.out.println( new StringBuffer( "Parent folder: " ).append( pp.getParentFolder() ).toString() );		
		System.out.println( new StringBuffer( "File name: " ).append( pp.getFileName() ).toString() );		
		
	}
}

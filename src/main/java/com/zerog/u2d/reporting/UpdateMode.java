package com.zerog.u2d.reporting;

import com.zerog.common.types.EnumType;

/**
 * This class is a typesafe enum for use on Update Mode (testing or Live)
 * 
 */

public class UpdateMode
	extends EnumType
{
	public static final UpdateMode	LIVE				= (UpdateMode) EnumType.registerEnumValue( UpdateMode.class$com$zerog$u2d$reporting$UpdateMode == null
			? ( UpdateMode.class$com$zerog$u2d$reporting$UpdateMode = class$( "com.zerog.u2d.reporting.UpdateMode" ))
			: UpdateMode.class$com$zerog$u2d$reporting$UpdateMode, "LIVE" );

	public static final UpdateMode	TESTING			= (UpdateMode) EnumType.registerEnumValue( UpdateMode.class$com$zerog$u2d$reporting$UpdateMode == null
			? ( UpdateMode.class$com$zerog$u2d$reporting$UpdateMode = class$( "com.zerog.u2d.reporting.UpdateMode" ))
			: UpdateMode.class$com$zerog$u2d$reporting$UpdateMode, "TESTING" );

	static Class	class$com$zerog$u2d$reporting$UpdateMode;

	
	/**
	 * Looks up the registered value with the given name.
	 */

	public static UpdateMode valueOf( String name )
	{
		return (UpdateMode) EnumType.valueOf( class$com$zerog$u2d$reporting$UpdateMode == null
				? ( class$com$zerog$u2d$reporting$UpdateMode = class$( "com.zerog.u2d.reporting.UpdateMode" ))
				: class$com$zerog$u2d$reporting$UpdateMode, name );
	}

	static Class class$( String className )
	{
		try
		{
			return Class.forName( className );
		}
		catch ( ClassNotFoundException e )
		{
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}

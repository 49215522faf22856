package com.zerog.u2d.reporting;

import com.zerog.common.types.EnumType;

/**
 * This class is a typesafe enum for use on Update Mode (testing or Live)
 * 
 */

public class UpdateMode
	extends EnumType
{
	public static final UpdateMode	LIVE				= (UpdateMode) EnumType.registerEnumValue( UpdateMode.class, "LIVE" );

	public static final UpdateMode	TESTING			= (UpdateMode) EnumType.registerEnumValue( UpdateMode.class, "TESTING" );

	/**
	 * Looks up the registered value with the given name.
	 */

	public static UpdateMode valueOf( String name )
	{
		return (UpdateMode) EnumType.valueOf( UpdateMode.class, name );
	}

}

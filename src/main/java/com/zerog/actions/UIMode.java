package com.zerog.actions;

import com.zerog.common.types.EnumType;

/**
	* This class is a typesafe enum for use as the user interface mode of the update client.
	*
	*/

public class UIMode
        extends EnumType
{
    public static final UIMode  AWT =
            (UIMode) EnumType.registerEnumValue( UIMode.class, "AWT" );

    public static final UIMode  SILENT =
            (UIMode) EnumType.registerEnumValue( UIMode.class, "SILENT" );

    public static final UIMode  WHISPER =
            (UIMode) EnumType.registerEnumValue( UIMode.class, "WHISPER" );

	/**
	 * Looks up the registered value with the given name.
	 */

	public static UIMode valueOf( String name )
	{
		return (UIMode) EnumType.valueOf( UIMode.class, name );
	}

}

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
            (UIMode) EnumType.registerEnumValue( UIMode.class$com$zerog$actions$UIMode == null ? (UIMode.class$com$zerog$actions$UIMode = class$( "com.zerog.actions.UIMode" )) : UIMode.class$com$zerog$actions$UIMode, "AWT" );

    public static final UIMode  SILENT =
            (UIMode) EnumType.registerEnumValue( UIMode.class$com$zerog$actions$UIMode == null ? (UIMode.class$com$zerog$actions$UIMode = class$( "com.zerog.actions.UIMode" )) : UIMode.class$com$zerog$actions$UIMode, "SILENT" );

    public static final UIMode  WHISPER =
            (UIMode) EnumType.registerEnumValue( UIMode.class$com$zerog$actions$UIMode == null ? (UIMode.class$com$zerog$actions$UIMode = class$( "com.zerog.actions.UIMode" )) : UIMode.class$com$zerog$actions$UIMode, "WHISPER" );

    static Class  class$com$zerog$actions$UIMode;



	/**
	 * Looks up the registered value with the given name.
	 */

	public static UIMode valueOf( String name )
	{
		return (UIMode) EnumType.valueOf( class$com$zerog$actions$UIMode == null ? (class$com$zerog$actions$UIMode = class$( "com.zerog.actions.UIMode" )) : class$com$zerog$actions$UIMode, name );
	}


	static Class class$( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}

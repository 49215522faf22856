package com.zerog.u2d.reporting;

import com.zerog.common.types.EnumType;

/**
	* This class is a typesafe enum for use as the type of a task notification.
	*
	*/

public class TaskType
        extends EnumType
{
    public static final TaskType  CHECK_FOR_UPDATE =
            (TaskType) EnumType.registerEnumValue( TaskType.class$com$zerog$u2d$reporting$TaskType == null ? (TaskType.class$com$zerog$u2d$reporting$TaskType = class$( "com.zerog.u2d.reporting.TaskType" )) : TaskType.class$com$zerog$u2d$reporting$TaskType, "Check for Update" );

    public static final TaskType  UPDATE =
            (TaskType) EnumType.registerEnumValue( TaskType.class$com$zerog$u2d$reporting$TaskType == null ? (TaskType.class$com$zerog$u2d$reporting$TaskType = class$( "com.zerog.u2d.reporting.TaskType" )) : TaskType.class$com$zerog$u2d$reporting$TaskType, "Update" );

    static Class  class$com$zerog$u2d$reporting$TaskType;


    
	/**
	 * Looks up the registered value with the given name.
	 */
	 
	public static TaskType valueOf( String name )
	{
		return (TaskType) EnumType.valueOf( class$com$zerog$u2d$reporting$TaskType == null ? (class$com$zerog$u2d$reporting$TaskType = class$( "com.zerog.u2d.reporting.TaskType" )) : class$com$zerog$u2d$reporting$TaskType, name );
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

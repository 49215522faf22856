package com.zerog.u2d.reporting;

import com.zerog.common.types.EnumType;

/**
	* This class is a typesafe enum for use as the status of a task notification.
	*
	*/

public class TaskStatus
        extends EnumType
{
    public static final TaskStatus  SUCCESS =
            (TaskStatus) EnumType.registerEnumValue( TaskStatus.class$com$zerog$u2d$reporting$TaskStatus == null ? (TaskStatus.class$com$zerog$u2d$reporting$TaskStatus = class$( "com.zerog.u2d.reporting.TaskStatus" )) : TaskStatus.class$com$zerog$u2d$reporting$TaskStatus, "Success" );

    public static final TaskStatus  FAILURE =
            (TaskStatus) EnumType.registerEnumValue( TaskStatus.class$com$zerog$u2d$reporting$TaskStatus == null ? (TaskStatus.class$com$zerog$u2d$reporting$TaskStatus = class$( "com.zerog.u2d.reporting.TaskStatus" )) : TaskStatus.class$com$zerog$u2d$reporting$TaskStatus, "Failure" );

    static Class  class$com$zerog$u2d$reporting$TaskStatus;


    
	public static TaskStatus valueOf( String name )
	{
		return (TaskStatus) EnumType.valueOf( class$com$zerog$u2d$reporting$TaskStatus == null ? (class$com$zerog$u2d$reporting$TaskStatus = class$( "com.zerog.u2d.reporting.TaskStatus" )) : class$com$zerog$u2d$reporting$TaskStatus, name );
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

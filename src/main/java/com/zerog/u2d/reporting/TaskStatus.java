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
            (TaskStatus) EnumType.registerEnumValue( TaskStatus.class, "Success" );

    public static final TaskStatus  FAILURE =
            (TaskStatus) EnumType.registerEnumValue( TaskStatus.class, "Failure" );

	public static TaskStatus valueOf( String name )
	{
		return (TaskStatus) EnumType.valueOf( TaskStatus.class, name );
	}

}

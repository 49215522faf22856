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
            (TaskType) EnumType.registerEnumValue( TaskType.class, "Check for Update" );

    public static final TaskType  UPDATE =
            (TaskType) EnumType.registerEnumValue( TaskType.class, "Update" );

	/**
	 * Looks up the registered value with the given name.
	 */
	 
	public static TaskType valueOf( String name )
	{
		return (TaskType) EnumType.valueOf( TaskType.class, name );
	}

}

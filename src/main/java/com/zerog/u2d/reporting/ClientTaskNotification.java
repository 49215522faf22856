package com.zerog.u2d.reporting;

import com.zerog.common.properties.CustomProperties;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 *  This class represents a ClientTaskNotification. It is used internally by the
 *  reporting facility of PowerUpdate.
 */

public class ClientTaskNotification
	extends CustomProperties
{
	private static final String PROPERTY_PREFIX								= "PowerUpdate.ClientTaskNotification.";
	
	// Properties...
	private String				productCode;
	private String				clientCode;
	private Float				installedVersion 							= new Float(-1);
	private Float				liveVersion									= new Float(-1);
	private TaskStatus			taskStatus;
	private TaskType			taskType;
	private UpdateMode			updateMode;
	private String				exceptionName;
	private String				exceptionMessage;
	private String				hostAddress;

	
	public ClientTaskNotification() {
        this( new Float(1.0));	}
	
	
	
	public ClientTaskNotification( Float formatVersion )
	{
	    super( formatVersion );	}
	


	/**
	 * Getter method for the clientCode property
	 * 
	 * @return String the client code
	 */
	
	public String getClientCode()
	{
		return clientCode;
	}	
	
	
	
	/**
	 * Setter method for the clientCode property
	 * 
	 * @param newClientCode String
	 */
	
	public void setClientCode( String newClientCode )
	{
		clientCode = newClientCode;
	}	
	


	/**
	 * Getter method for the productCode property
	 * 
	 * @return String
	 */
	
	public String getProductCode()
	{
		return productCode;
	}	
	
	
	
	/**
	 * Setter method for the productCode property
	 * 
	 * @param newProductCode String
	 */
	
	public void setProductCode( String newProductCode )
	{
		productCode = newProductCode;
	}	
	

	
	/**
	 * Getter method for the installedVersion property
	 * 
	 * @return Float
	 */
	
	public Float getInstalledVersion()
	{
		return installedVersion;
	}	
	
	
	
	/**
	 * Setter method for the installedVersion property
	 * 
	 * @param newInstalledVersion Float
	 */
	
	public void setInstalledVersion( Float newInstalledVersion )
	{
		installedVersion = newInstalledVersion;
	}	
	
	
	
	/**
	 * Getter method for the liveVersion property
	 * 
	 * @return Float
	 */
	
	public Float getLiveVersion()
	{
		return liveVersion;
	}	
	
	
	
	/**
	 * Setter method for the liveVersion property
	 * 
	 * @param newLiveVersion Float
	 */
	
	public void setLiveVersion( Float newLiveVersion )
	{
		liveVersion = newLiveVersion;
	}	
	



	/**
	 * Getter method for the taskType property. 
	 * 
	 * @return TaskType
	 */
	
	public TaskType getTaskType()
	{
		return taskType;
	}	
	
	
	
	/**
	 * Setter method for the taskType property
	 * 
	 * @param newTaskType TaskType 
	 */
	
	public void setTaskType( TaskType newTaskType )
	{
		taskType = newTaskType;
	}	
	



	/**
	 * Getter method for the taskStatus property
	 * 
	 * @return TaskStatus
	 */
	
	public TaskStatus getTaskStatus()
	{
		return taskStatus;
	}	
	
	
	
	/**
	 * Setter method for the taskStatus property
	 * 
	 * @param newTaskStatus TaskStatus
	 */
	
	public void setTaskStatus( TaskStatus newTaskStatus )
	{
		taskStatus = newTaskStatus;
		
		if ( taskStatus.equals( TaskStatus.SUCCESS ))
			{ exceptionName = null; exceptionMessage = null; }
	}	
	



	/**
	 * Getter method for the updateMode property
	 * 
	 * @return UpdateMode
	 */
	
	public UpdateMode getUpdateMode()
	{
		return updateMode;
	}	
	
	
	
	/**
	 * Setter method for the updateMode property
	 * 
	 * @param newUpdateMode UpdateMode
	 */
	
	public void setUpdateMode( UpdateMode newUpdateMode )
	{
		updateMode = newUpdateMode;
	}	
	
	

	/**
	 * Getter method for the exceptionName property
	 * 
	 * @return String Exception Class name
	 */
	
	public String getExceptionName()
	{
		return exceptionName;
	}	
	
	
	
	/**
	 * Setter method for the exceptionName property
	 * 
	 * @param newExceptionName String
	 */
	
	public void setExceptionName( String newExceptionName )
	{
		exceptionName = newExceptionName;
		
		// Once this is set it, in turn, sets the status to FAILURE...		
		
		if ( null != newExceptionName )	
			{ taskStatus = TaskStatus.FAILURE; }
	}	
	
	
	
	/**
		 * Getter method for the exceptionMessage property
		 * 
		 * @return String Exception Message
		 */
	
	public String getExceptionMessage()
	{
		return exceptionMessage;
	}	
	
	
	
	/**
		 * Setter method for the exceptionMessage property
		 * 
		 * @param exceptionMessage String
		 */
	
	public void setExceptionMessage( String exceptionMessage )
	{
		this.exceptionMessage = exceptionMessage;
		
		// Once this is set it, in turn, sets the status to FAILURE...
		
		if ( null != exceptionMessage )	
			{ taskStatus = TaskStatus.FAILURE; }		
	}	
	
	
	public String getHostAddress()
	{
		return hostAddress;
	}	
	
	
	
	public void setHostAddress( String hostAddress )
	{
		this.hostAddress = hostAddress;
	}	




	protected void load( Properties properties )	throws	RequiredPropertyException,
																																		PropertyFormatException
	{
		this.productCode = getStringProperty( properties, PROPERTY_PREFIX + "ProductCode" );

		this.clientCode = getStringProperty( properties, PROPERTY_PREFIX + "ClientCode" );

		this.installedVersion = getFloatProperty( properties, PROPERTY_PREFIX + "InstalledVersion" );
		
		this.taskType = TaskType.valueOf( getStringProperty( properties, PROPERTY_PREFIX + "TaskType" ));
		
		this.taskStatus = TaskStatus.valueOf( getStringProperty( properties, PROPERTY_PREFIX + "TaskStatus" ));
		
		this.updateMode = UpdateMode.valueOf( getStringProperty( properties, PROPERTY_PREFIX + "UpdateMode" ));		
		
		this.liveVersion = getFloatProperty( properties, PROPERTY_PREFIX + "LiveVersion", new Float( 1.0f ));

		this.exceptionName = getStringProperty( properties, PROPERTY_PREFIX + "ExceptionName", null );
		
		this.exceptionMessage = getStringProperty( properties, PROPERTY_PREFIX + "ExceptionMessage", null );		

		this.hostAddress = getStringProperty( properties, PROPERTY_PREFIX + "HostAddress", null );			
	}




	protected void save( Properties properties )
	{
		setStringProperty( properties, PROPERTY_PREFIX + "ProductCode", productCode );

		setStringProperty( properties, PROPERTY_PREFIX + "ClientCode", clientCode );
		
		setFloatProperty( properties, PROPERTY_PREFIX + "InstalledVersion", installedVersion );
		
		setFloatProperty( properties, PROPERTY_PREFIX + "LiveVersion", liveVersion );
		
		setStringProperty( properties, PROPERTY_PREFIX + "TaskStatus", taskStatus.getName() );
		
		setStringProperty( properties, PROPERTY_PREFIX + "TaskType", taskType.getName() );	
		
		setStringProperty( properties, PROPERTY_PREFIX + "UpdateMode", updateMode.getName() );	
		
		if ( null != exceptionName )		
			{ setStringProperty( properties, PROPERTY_PREFIX + "ExceptionName", exceptionName ); }
		
		if ( null != exceptionMessage )				
			{ setStringProperty( properties, PROPERTY_PREFIX + "ExceptionMessage", exceptionMessage ); }

		if ( null != hostAddress )				
			{ setStringProperty( properties, PROPERTY_PREFIX + "HostAddress", hostAddress ); }			
	}

    
    public synchronized void load( InputStream stream )
            throws PropertyFormatException, RequiredPropertyException, IOException
    {
        super.load( stream );
    }
    
    
    public synchronized void save( OutputStream stream )
            throws IOException
    {
        super.save( stream );
    }
}

package com.zerog.common.properties;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Properties;

/**
 * A class responsible for having a common API for how properties files should be
 * loaded/saved between the tools.
 * 
 */
public abstract class CustomProperties implements Cloneable
{
   /**
    * Create a new CustomProperties object.
    * 
    * @param version
    *           The current version of the properties object.
    */
   protected CustomProperties(Float version)
   {
      this.version = version;
   }
   
   /**
    * Validate the integrity of this CustomProperties instance.  This method
    * generates an in-memory <code>Properties</code> instance from this 
    * CustomProperties instance and then loads it back into this
    * instance.
    *
    * @exception RequiredPropertyException The following properties were not defined: ...
    * @exception PropertyFormatException The following properties were not properly formatted: ...
    */
   public void checkIntegrity() throws RequiredPropertyException, PropertyFormatException
   {
      Properties properties = new Properties();
      save(properties);
      load(properties);
   }

   /**
    * Called to load the properties into this instance from a file.
    * 
    * @param filePath The path to the file.
    * @exception IOException If an error occurs reading to the stream.
    * @exception RequiredPropertyException The following properties were not defined: ...
    * @exception PropertyFormatException The following properties were not properly formatted: ...
    */
   protected synchronized void load(String filePath) throws IOException,
                                                            RequiredPropertyException,
                                                            PropertyFormatException
   {
      filePath = adjustFilePath(filePath); 
      FileInputStream fileStream = new FileInputStream(filePath);
      try
      {
         load(fileStream);
      }
      finally
      {
         fileStream.close();
      }
   }
   
   /**
    * Called to save the properties from this instance to a file.
    * 
    * @param filePath The path to the file.
    * @exception IOException If an error occurs writing to the stream.
    */
   protected synchronized void save(String filePath) throws IOException
   {
      filePath = adjustFilePath(filePath); 
      FileOutputStream fileStream = new FileOutputStream(filePath);
      try
      {
         save(fileStream);
      }
      finally
      {
         fileStream.close();
      }
   }
   
   /**
    * If a path contains no subdirs (no / or file.separator characters) and
    * there is a user.dir property, use the user.dir and File.separator
    * as prefixes.
    * @param filePath The path to adjust.
    * @return The absolute path to use in operations.
    */
   private static String adjustFilePath(String filePath)
   {
      String userDir = System.getProperty ("user.dir", "");
      if ((userDir != null) && !userDir.equals(""))
      {
         // Check to make sure filePath has no subdirs.
         if (filePath.indexOf("/") == -1 && filePath.indexOf(File.separator) == -1) {
            return userDir + File.separator + filePath;
         }
      }
      return filePath;
   }

   /**
    * Called to load the properties into this instance from a stream. This
    * method reads the file format version and then calls into another
    * {@link #load(Properties)} method to do the actual reading/parsing.
    * 
    * @param stream
    *           The stream to read.
    * @exception IOException
    *               If an error occurs reading to the stream.
    * @exception RequiredPropertyException
    *               If a required property wasn't specified.
    * @exception PropertyFormatException
    *               If a property was formatted incorrectly.
    * @see #load(Properties)
    * @see #save(OutputStream)
    */
   protected synchronized void load(InputStream stream) throws IOException,
                                                               RequiredPropertyException,
                                                               PropertyFormatException
   {
      // Create properties from the stream
      Properties properties = new Properties();
      properties.load(stream);

      version = getFloatProperty(properties, "properties.version", new Float(1));

      // Now use the properties...
      load(properties);      
   }

   /**
    * Called to save the properties from this instance to a stream. This method
    * saves the version of the properties format and then calls into another
    * {@link #save(Properties)} method to do the actual writing.
    * 
    * @param stream
    *           The stream to write.
    * @exception IOException
    *               If an error occurs writing to the stream.
    * @see #load(InputStream)
    * @see #save(Properties)
    */
   protected synchronized void save(OutputStream stream) throws IOException
   {
      // Store in properties first
      Properties properties = new Properties();

      // Save the version and properties
      setFloatProperty(properties, "properties.version", version);
      save(properties);

      // Write the properties
      properties.store(stream, "These are " + getClass().getName() + " properties.");
   }

   /**
    * Called to load the properties from a properties file.
    * 
    * @param properties
    *           The properties to load.
    * @exception RequiredPropertyException
    *               If a required property wasn't specified.
    * @exception PropertyFormatException
    *               If a property was formatted incorrectly.
    * @see #save(Properties)
    */
   protected abstract void load(Properties properties) throws RequiredPropertyException,
                                                              PropertyFormatException;

   /**
    * Called to save the properties to a properties file.
    * 
    * @param properties
    *           The properties to save.
    * @see #load(Properties)
    */
   protected abstract void save(Properties properties);
   
   /**
    * Send this instance of CustomProperties to a web URL for further
    * processing or storage.
    *
    * @param targetURL The URL to locate the appropriate web handler on.
    * @exception IOException If an error occurs communicating with the URL.
    */
   public void send(URL targetURL) throws IOException
   {
      // Open the connection
      URLConnection connection = targetURL.openConnection();
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setUseCaches(false);
      
      connection.setRequestProperty("Content-Type", "text/plain");
      OutputStream out = connection.getOutputStream();
      try
      {
         // Write out to the stream
         save(out);
      }
      finally
      {
         out.close();
      }
      
      // Read the server's response
      InputStream in = connection.getInputStream();
      byte[] buffer = new byte[10];
      int bytesRead;
      try
      {
         bytesRead = in.read(buffer);
      }
      finally
      {
         in.close();
      }
      String result = "";
      if (bytesRead > -1)
         result = new String(buffer, 0, bytesRead);

      // Here, the result should be an ack (SUCCESS).
      if (!result.equals("SUCCESS"))
         throw new IOException("Unable to send the properties to the URL: " + targetURL);
   }

   /**
    * Used to compare two CustomProperties class instances to see if they are
    * the same. This method supports sub-classing by delegating to the
    * sub-class's read properties for comparison. This method asserts that all
    * values are equal. If the getters don't implement an equals() method, then
    * this method will fail.
    * 
    * @param object
    *           The object to compare to.
    * @return <code>true</code> if this object is the same as the object
    *         argument; <code>false</code> otherwise.
    */
   public boolean equals(Object object)
   {
      // Is this the same instance?
      if (this == object)
         return true;

      // Make sure the classes are the same
      if (object == null || getClass() != object.getClass())
         return false;

      // Check each read property
      try
      {
         // Get the read properties from this class
         PropertyDescriptor[] properties = Introspector.getBeanInfo(getClass()).getPropertyDescriptors();

         // Compare each value with the other values
         for (int i = 0; i < properties.length; i++)
         {
            // Get the read method
            Method readMethod = properties[i].getReadMethod();

            // Get the value
            Object thisValue = readMethod.invoke(this, null);
            Object objectValue = readMethod.invoke(object, null);

            // Are they the same? Two unset values are.
            if (thisValue == null ? objectValue != null : !thisValue.equals(objectValue))
               return false;
         }
      }
      catch (IntrospectionException exception)
      {
         return false;
      }
      catch (InvocationTargetException exception)
      {
         return false;
      }
      catch (IllegalAccessException exception)
      {
         return false;
      }

      // We must be the same then
      return true;
   }

   /**
    * Equal instances are of the same class, so they share its hash code.
    */
   public int hashCode()
   {
      return getClass().hashCode();
   }

   /**
    * Create a copy of this object.
    * @return The new object.
    */
   public Object clone()
   {
      try
      {
         Object cloneObject = null;

         // Ensure that we call into a different constructor if one exists
         try
         {
            Constructor constructor = getClass().getConstructor(new Class[] {Float.class});
            cloneObject = constructor.newInstance(new Object[] {getVersion()});
         }
         catch (NoSuchMethodException exception)
         {
            // Just ignore this error since we'll just use the default constructor
            cloneObject = getClass().newInstance();
         }

         // Get the read properties from this class
         PropertyDescriptor[] properties = Introspector.getBeanInfo(getClass()).getPropertyDescriptors();
   
         // Copy each value to the new object
         for (int i = 0; i < properties.length; i++)
         {
            // Get the read and write method
            Method readMethod = properties[i].getReadMethod();
            Method writeMethod = properties[i].getWriteMethod();

            // If there is a write method, copy the value over
            if (writeMethod != null)
            {
               // Get the value
               Object thisValue = readMethod.invoke(this, null);
   
               // Now set the value to the new object
               writeMethod.invoke(cloneObject, new Object[] {thisValue});
            }
         }
   
         // Finally, return the clone
         return cloneObject;
      }
      catch(Exception exception)
      {
         exception.printStackTrace();
         return null;
      }
   }

   /**
    * Get the boolean property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static Boolean getBooleanProperty(Properties properties, String propertyName)
                                                                                                                                       throws
                                                                                                                                       RequiredPropertyException
   {
      return Boolean.valueOf(getStringProperty(properties, propertyName));
   }

   /**
    * Get the boolean property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    */
   protected static Boolean getBooleanProperty(Properties properties, String propertyName, Boolean defaultValue)
   {
      return Boolean.valueOf(getStringProperty(properties, propertyName,defaultValue.toString()));
   }

   /**
    * Get the date property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static Date getDateProperty(Properties properties, String propertyName) throws PropertyFormatException,
                                                                                            RequiredPropertyException
   {
      String propertyValue = getStringProperty(properties, propertyName);
      try
      {
         return DateFormat.getDateTimeInstance().parse(propertyValue);
      }
      catch (ParseException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the date property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    */
   protected static Date getDateProperty(Properties properties, String propertyName, Date defaultValue) throws
                                                                                                        PropertyFormatException
   {
      String propertyValue = getStringProperty(properties,
                                                                                                                   propertyName,
                                                                                                                   DateFormat.getDateTimeInstance().format(defaultValue));
      try
      {
         return DateFormat.getDateTimeInstance().parse(propertyValue);
      }
      catch (ParseException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the long property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static Long getLongProperty(Properties properties, String propertyName) throws PropertyFormatException,
                                                                                            RequiredPropertyException
   {
      String propertyValue = getStringProperty(properties, propertyName);
      try
      {
         return Long.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the long property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    */
   protected static Long getLongProperty(Properties properties, String propertyName, Long defaultValue) throws
                                                                                                        PropertyFormatException
   {
      String propertyValue = getStringProperty(properties, propertyName, defaultValue.toString());
      try
      {
         return Long.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the float property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static Float getFloatProperty(Properties properties, String propertyName) throws PropertyFormatException,
                                                                                            RequiredPropertyException
   {
      String propertyValue = getStringProperty(properties, propertyName);
      try
      {
         return Float.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the float property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    */
   protected static Float getFloatProperty(Properties properties, String propertyName, Float defaultValue) throws
                                                                                                          PropertyFormatException
   {
      String propertyValue = getStringProperty(properties, propertyName, defaultValue.toString());
      try
      {
         return Float.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the double property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static Double getDoubleProperty(Properties properties, String propertyName) throws
                                                                                                                                           PropertyFormatException,
                                                                                                                                           RequiredPropertyException
   {
      String propertyValue = getStringProperty(properties, propertyName);
      try
      {
         return Double.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the double property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    */
   protected static Double getDoubleProperty(Properties properties, String propertyName, Double defaultValue) throws
                                                                                                            PropertyFormatException
   {
      String propertyValue = getStringProperty(properties, propertyName, defaultValue.toString());
      try
      {
         return Double.valueOf(propertyValue);
      }
      catch (NumberFormatException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the URL property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception PropertyFormatException
    *               If the property format was wrong.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static URL getURLProperty(Properties properties, String propertyName) throws PropertyFormatException,
                                                                                           RequiredPropertyException
   {
      try
      {
         return new URL(getStringProperty(properties, propertyName));
      }
      catch (MalformedURLException exception)
      {
         throw new PropertyFormatException(propertyName);
      }
   }

   /**
    * Get the string property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @exception RequiredPropertyException
    *               If the property wasn't specified.
    */
   protected static String getStringProperty(Properties properties, String propertyName) throws RequiredPropertyException
   {
      String propertyValue = properties.getProperty(propertyName);
      if (propertyValue == null)
         throw new RequiredPropertyException(propertyName);
      return propertyValue;
   }

   /**
    * Get the string property from the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param defaultValue
    *           The default value.
    */
   protected static String getStringProperty(Properties properties, String propertyName, String defaultValue)
   {
      String propertyValue = properties.getProperty(propertyName);
      if (propertyValue == null)
         return defaultValue;
      return propertyValue;
   }

   /**
    * Set the boolean property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setBooleanProperty(Properties properties, String propertyName, Boolean propertyValue)
   {
      if (propertyValue != null)
         setStringProperty(properties, propertyName, propertyValue.toString());
   }

   /**
    * Set the date property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setDateProperty(Properties properties, String propertyName, Date propertyValue)
   {
      if (propertyValue != null)
         setStringProperty(properties, propertyName, DateFormat.getDateTimeInstance().format(propertyValue));
   }

   /**
    * Set the float property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setFloatProperty(Properties properties, String propertyName, Float propertyValue)
   {
      if (propertyValue != null)
         setStringProperty(properties, propertyName, propertyValue.toString());
   }

   /**
    * Set the double property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setDoubleProperty(Properties properties, String propertyName, Double propertyValue)
   {
      if (propertyValue != null)
         setStringProperty(properties, propertyName, propertyValue.toString());
   }

   /**
    * Set the string property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setStringProperty(Properties properties, String propertyName, String propertyValue)
   {
      // Only set the property if not empty.
      if (propertyName != null && propertyName.trim().length() >0  && propertyValue != null && propertyValue.trim().length() > 0)
      {
         properties.put(propertyName, propertyValue);
      }
   }

   /**
    * Set the URL property in the properties class instance.
    * 
    * @param properties
    *           The properties class instance.
    * @param propertyName
    *           The property name.
    * @param propertyValue
    *           The property value.
    */
   protected void setURLProperty(Properties properties, String propertyName, URL propertyValue)
   {
      if (propertyValue != null)
         setStringProperty(properties, propertyName, propertyValue.toString());
   }

   /**
    * Get the version of the CustomProperties as found in the properties.
    * @return The version of the properties implementation.
    */
   public Float getVersion()
   {
      return version;
   }

   private Float version;
}

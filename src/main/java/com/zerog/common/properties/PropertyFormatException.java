package com.zerog.common.properties;

/**
 * An exception that is passed when the format of a property is incompatible
 * with the required format.
 * 
 */
public class PropertyFormatException extends CustomPropertyException
{
   /**
    * Create a new <code>PropertyFormatException</code> object.
    * @param dottedPropertyName The name of the dotted property.
    */
   public PropertyFormatException(String dottedPropertyName)
   {
      super(ERROR_MESSAGE, dottedPropertyName);
   }

   private static final String ERROR_MESSAGE = "The value set to the property is not formatted properly";
}

package com.zerog.common.properties;

/**
 * An exception that is passed when a required property was not specified.
 * 
 */
public class RequiredPropertyException extends CustomPropertyException
{
   /**
    * Create a new <code>RequiredPropertyException</code> object.
    * @param dottedPropertyName The name of the dotted property.
    */
   public RequiredPropertyException(String dottedPropertyName)
   {
      super(ERROR_MESSAGE, dottedPropertyName);
   }
   
   private static final String ERROR_MESSAGE = "The property was not defined";
}

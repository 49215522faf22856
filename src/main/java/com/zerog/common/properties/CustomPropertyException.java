package com.zerog.common.properties;

/**
 * An exception that is passed when an error occurs loading/saving a
 * <code>CustomProperties</code> instance.
 * 
 */
public class CustomPropertyException extends Exception
{
   /**
    * Create a new <code>CustomPropertyException</code> object.
    * @param message The message to describe the exception.
    * @param dottedPropertyName The name of the dotted property.
    */
   public CustomPropertyException(String message, String dottedPropertyName)
   {
      super(message + ": " + dottedPropertyName);
      
      // Convert to bean property name
      this.propertyName = convertToBeanPropertyName(dottedPropertyName);
      this.dottedPropertyName = dottedPropertyName;
   }

   /*
    * Convert from multiple markups (dotted) to the bean property name.
    */
   private static String convertToBeanPropertyName(String dottedPropertyName)
   {
      // Strip off anything before markup name
      int dotPos = dottedPropertyName.indexOf('.');
      if (dotPos >= 0) dottedPropertyName = dottedPropertyName.substring(dotPos);
      
      // Now start converting
      boolean beforeType = true, afterType = false;
      for(int nIndex = 0;nIndex < dottedPropertyName.length();nIndex++)
      {
         if (dottedPropertyName.charAt(nIndex) == '.')
         {
            if (beforeType)
            {
               dottedPropertyName = Character.toUpperCase(dottedPropertyName.charAt(nIndex + 1)) +
                                    dottedPropertyName.substring(nIndex + 2);
               beforeType = false;
               afterType = true;
            }
            else if (afterType)
            {
               dottedPropertyName = dottedPropertyName.substring(0, nIndex) + 
                                    "Properties." +
                                    Character.toUpperCase(dottedPropertyName.charAt(nIndex + 1)) +
                                    dottedPropertyName.substring(nIndex + 2);
               afterType = false;
               nIndex += 11;
            }
            else
               dottedPropertyName = dottedPropertyName.substring(0, nIndex) + 
                                    Character.toUpperCase(dottedPropertyName.charAt(nIndex + 1)) +
                                    dottedPropertyName.substring(nIndex + 2);
         }
      }
      return dottedPropertyName;
   }

   /**
    * Get the property name for this error.
    * @return The property name that had the error.
    */
   public String getPropertyName()
   {
      return propertyName;
   }
   
   /**
    * Get the dotted property name for this error.
    * @return The dotted property name that had the error.
    */
   public String getDottedPropertyName()
   {
      return dottedPropertyName;
   }
   
   private String propertyName;
   private String dottedPropertyName;
}

package com.zerog.common.java.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * A class containing common utility methods for working with java.util.Properties.
*/
public class PropertiesUtil {
    /**
    * Lists the properties (name/value) of a java.util.Properties object
    * to the Stream specified.
    *
    * @param ps The PrintStream to list the properties to.
    * @param p The java.util.Properties object to list.
    */
    public static void listProperties(PrintStream ps, Properties p) {
        if (p == null) {
            return;
        }
        for (Enumeration e = p.propertyNames();e.hasMoreElements();) {
            String name = (String)e.nextElement();
            String value = p.getProperty(name);
            ps.println(name+"="+value);
        }
    }

    /**
    * Converts a java.util.Properties object to a String for the purposes of
    * displaying to a human.  To convert to a String that has a format parsable
    * by java.util.Properties.load(), one should use convertPropertiesToString().
    *
    * @param p The java.util.Properties object to convert.
    * @return The String representation of the java.util.Properties object.
    */
    public static String convertPropertiesToStringForDisplay(Properties p) {
        if (p == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();) {
            String key = (String)e.nextElement();
            String value = p.getProperty(key);
            sb.append(key).append("=").append(value).append("\n");
        }
        return sb.toString();
    }

    /**
    * Creates a new java.util.Properties object from two other java.util.Properties
    * objects.  Values from the second java.util.Properties override values from the
    * first one.
    *
    * @param props1 The first properties.
    * @param props2 The second properties.
    * @return A new Properties object with the data from both of the properties.
    */
    public static Properties mergeProps(Properties props1, Properties props2) {
        Properties resultProps = (Properties)props1.clone();
        Enumeration e = props2.propertyNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            resultProps.put(name, props2.getProperty(name));
        }
        return resultProps;
    }

    /**
    * Adds the parameter additionalProps into affectedProperties. If conflicts occur,
    * additionalProps overrides affectedProperties.
    * @param affectedProperties a java.util.Properties object
    * @param additionalProps a java.util.Properties object
    */
    public static void mergeIntoProps(Properties affectedProperties, Properties additionalProps) {
        Enumeration e = additionalProps.propertyNames();
        while (e.hasMoreElements()) {
            String name = (String) e.nextElement();
            affectedProperties.put(name, additionalProps.getProperty(name));
        }
    }

    /**
    * Loads properties from a file into a new Properties instance.
    *
    * @param f property fileName
    * @return Properties object if loaded else null
    */
    public static Properties loadProperties(File f) {
        if (f == null) {
            return null;
        }
        Properties p = new Properties();
        InputStream is = null;
        try {
            is = new FileInputStream(f);
            p.load(is);
        } catch (IOException e) {
            p = null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return p;
    }

    /**
    * Converts a String-representation of a java.util.Properties object into a real
    * java.util.Properties object.
    *
    * @param s The String to convert.
    * @return The Properties instance.
    */
    public static Properties convertStringToProperties(String s) throws IOException {
        if (s == null) {
            return null;
        }
        Properties p = null;
        InputStream is = null;
        try {
            // load reads ISO-8859-1, so the string is encoded in it.
            is = new ByteArrayInputStream(s.getBytes("ISO-8859-1"));
            p = new Properties();
            p.load(is);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ioe) {
            }
        }
        return p;
    }

    /**
    * Converts a java.util.Properties object to a String.
    *
    * @param p The java.util.Properties object to convert.
    * @return The String representation of the java.util.Properties object.
    */
    public static String convertPropertiesToString(Properties p) {
        if (p == null) {
            return null;
        }
        String s = null;
        OutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            p.save(os, null);
            s = os.toString();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException ioe) {
            }
        }
        return s;
    }
}

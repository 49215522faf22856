package com.zerog.common;

import com.zerog.common.ui.ImageLoadException;
import com.zerog.common.ui.ImageLoader;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Looks up the strings and images of a class. They are kept in the
 * properties file <code>&lt;fully qualified class name&gt;_B.properties</code>
 * found beside the class on the class path.
 */

public class ResourceLoader {

    /**
     * The resource files already read, by class.
     */
    private static Hashtable resources = new Hashtable();

    public static String getString(Class cls, String key)
            throws ResourceNotFoundException {

        String value = getResources(cls).getProperty(key);
        if (value == null) {
            throw new ResourceNotFoundException(getFileName(cls) + ": " + key);
        }
        return value;
    }

    public static String getString(Object object, String key)
            throws ResourceNotFoundException {

        return getString(object.getClass(), key);
    }

    /**
     * Loads the image whose resource path is the value of the given key.
     */
    public static Image getImage(Class cls, String key)
            throws ResourceNotFoundException, ImageLoadException {

        return ImageLoader.loadImage(getString(cls, key));
    }

    private static synchronized Properties getResources(Class cls)
            throws ResourceNotFoundException {

        Properties properties = (Properties) resources.get(cls);
        if (properties == null) {
            InputStream in = cls.getResourceAsStream(getFileName(cls));
            if (in == null) {
                throw new ResourceNotFoundException(getFileName(cls));
            }
            properties = new Properties();
            try {
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new ResourceNotFoundException(getFileName(cls));
            }
            resources.put(cls, properties);
        }
        return properties;
    }

    private static String getFileName(Class cls) {
        return "/" + cls.getName().replace('.', '/') + "_B.properties";
    }
}

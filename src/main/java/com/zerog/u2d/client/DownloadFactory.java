/*
 * Creates objects whose classes are fetched from a URL: the decision and action classes named in
 * the update's properties, and a properties factory class named by system properties or a resource
 * bundle. Each URL gets one DownloadClassLoader, which is kept and reused, so classes from the
 * same URL share a loader and any archive it has cached. Download failures reach callers as
 * IOException types.
 */
package com.zerog.u2d.client;

import com.zerog.actions.Action;
import com.zerog.common.ResourceLoader;
import com.zerog.common.ResourceNotFoundException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.util.Hashtable;

/**
 * DownloadFactory downloads an UpdateDecision, an Action or an
 * UpdatePropertiesFactory using a DownloadClassLoader object.
 */

public class DownloadFactory {

    private Update update;
    /**
     * Maps each class URL to its loader. Entries are never removed, so loaders live as long as
     * this factory.
     */
    private Hashtable classLoaders = new Hashtable();

    public DownloadFactory(Update update) {
        this.update = update;
    }

    public UpdateDecision createUpdateDecision() throws IOException {
        return (UpdateDecision) createObject(update.getUpdateProperties().getDecisionClassName(),
                                             update.getUpdateProperties().getDecisionClassURL());
    }

    public Action createUpdateAction() throws IOException {
        return (Action) createObject(update.getUpdateProperties().getActionClassName(),
                                     update.getUpdateProperties().getActionClassURL());
    }

    public UpdatePropertiesFactory createUpdatePropertiesFactory() throws IOException {

        final String classNamePropertyName = "update.properties.factory.class.name";
        final String classURLPropertyName = "update.properties.factory.class.url";
        String className, classURL;
        try {
            // The pu.-prefixed system properties override the resource values one at a time.
            // Setting only the name property, for example, takes the class name from the system
            // and the URL from the resource file.
            className = System.getProperty("pu." + classNamePropertyName);
            classURL = System.getProperty("pu." + classURLPropertyName);
            if(className == null)
				className = ResourceLoader.getString(this, classNamePropertyName);
			if(classURL == null)
                classURL = ResourceLoader.getString(this, classURLPropertyName);
            return (UpdatePropertiesFactory) createObject(className, new URL(classURL));
        } catch (ResourceNotFoundException e) {
            throw new IOException("Missing the resource file " + this.getClass().getName() + "_B.properties or "
                                  + "the properties " + classNamePropertyName + " and " + classURLPropertyName
                                  + ", which this file contains.");
        } catch (MalformedURLException e) {
            throw new IOException("The property " + classURLPropertyName + " in " + "the resource file "
                                  + this.getClass().getName() + "_B.properties " + "is set to a malformed URL.");
        }
    }

    private Object createObject(String className, URL classUrl) throws IOException {
        DownloadClassLoader classLoader;
        // Reusing the loader means a class already defined for this URL is found by
        // findLoadedClass and not downloaded again.
        if (classLoaders.containsKey(classUrl)) {
            classLoader = (DownloadClassLoader) classLoaders.get(classUrl);
        } else {
            classLoader = new DownloadClassLoader(classUrl);
            classLoaders.put(classUrl, classLoader);
        }
        try {
            return classLoader.createObject(className);
        } catch (DownloadClassException e) {
            // The download cause is unwrapped and rethrown as the matching IOException type.
            // ConnectException is tested before SocketException because it is a subclass of it.
            // For these two, the new exception carries only the URL's host.
            if (e.getActualException() instanceof FileNotFoundException) {
                throw new FileNotFoundException("File not found: " + e.getActualException().getMessage());
            } else if (e.getActualException() instanceof ConnectException) {
                throw new ConnectException(classUrl.getHost());
            } else if (e.getActualException() instanceof SocketException) {
                throw new SocketException(classUrl.getHost());
            } else if (e.getActualException() instanceof IOException) {
                throw (IOException) e.getActualException();
            } else {
                // Causes that are not I/O errors, such as failures to define or instantiate the
                // class, become a plain IOException holding only the cause's message.
                throw new IOException(e.getActualException().getMessage());
            }
        }
    }

}

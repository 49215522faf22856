package com.zerog.common.ui;

import com.zerog.common.ResourceNotFoundException;

import java.awt.Component;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;

/**
 * This class provides the ability to load images without
 * having a reference to the component which is to receive
 * the image.
 * <P>
 * Images may be loaded by their resource name, by file or by URL.
 */
public class ImageLoader {

    /**
     * All images being pre loaded must be added to the tracker
     * with the same ID, so make it universal over all instances
     * of ImageLoaders.
     */
    protected static final Component component = new Label();
    protected static final MediaTracker tracker = new MediaTracker(component);


    /**
     * The class used to look up image resources.
     */
    private static Class thisClass = ImageLoader.class;

    /**
    * Loads the image corresponding to the resource name, generating
    * exceptions if there were problems that would prevent such an
    * image from being created.
    * <p>
    * This method will prepend the specified name with "/" if it
    * does not already start with "/" or "\", so the name is resolved
    * from the root rather than relative to this class's package.
    * @see ImageLoadException
    */
    public static Image loadImage(String resourcePath)
            throws ImageLoadException, ResourceNotFoundException {

        String modifiedResourceName = null;

        //
        // Make the resource name absolute.
        //
        if (!resourcePath.startsWith("/") && !resourcePath.startsWith("\\")) {
            modifiedResourceName = new StringBuffer().append("/").append(resourcePath).toString();

        } else {
            modifiedResourceName = resourcePath;
        }

        //
        // Check that the resource exists in "this" class, but use whatever
        // was sent as the name.
        //
        URL tempURL = thisClass.getResource(modifiedResourceName);

        if (tempURL == null) {
            throw new ResourceNotFoundException(modifiedResourceName);
        }

        return loadImage(tempURL);
    }

    /**
     * Loads the image corresponding to the corresponding file name,
     * generating exceptions if there were problems preventing such
     * an image from being created.
     *
     * @see ImageLoadException
     */
    public static Image loadImage(File file) throws ImageLoadException,
            FileNotFoundException {

        if (! file.exists()) {
            throw new FileNotFoundException(file.toString());
        }

        Image image = Toolkit.getDefaultToolkit().getImage(file.toString());

        // Must actually load the image here to get an exception if it wasn't valid.
        int status = preLoadImage(image);

        if ((status & MediaTracker.COMPLETE) != 0) {
            return image;

        } else {
            throw new ImageLoadException(file.toString());
        }
    }

    /**
     * Loads the image corresponding to the corresponding URL,
     * generating an <code>ImageLoadException</code> if the
     * image could not be loaded.
     *
     * @see ImageLoadException
     */
    public static Image loadImage(URL url) throws ImageLoadException {

        Image image = Toolkit.getDefaultToolkit().getImage(url);

        // Must actually load the image here to get an exception if it wasn't valid.
        int status = preLoadImage(image);

        if ((status & MediaTracker.COMPLETE) != 0) {
            return image;

        } else {
            throw new ImageLoadException(url.toString());
        }
    }


    protected static int preLoadImage(Image image) {

        int status;

        synchronized (tracker) {
            tracker.addImage(image, 0);

            try {
                tracker.waitForID(0);

            } catch (InterruptedException e) {
                System.err.println("INTERRUPTED while loading Image");
            }

            status = tracker.statusID(0, false);
            tracker.removeImage(image, 0);
        }

        return status;
    }
}

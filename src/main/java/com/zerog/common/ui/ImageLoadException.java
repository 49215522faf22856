package com.zerog.common.ui;

/**
 * The ImageLoadException object is thrown when ImageLoader
 * fails to load an image.  Note that ImageLoader
 * does not throw this exception when a resource cannot
 * be found.  Instead, it throws a ResourceNotFoundException.
 *
 */

public class ImageLoadException extends Exception {

    private String imagePath;

    public ImageLoadException(String pathToImage) {
        super();
        imagePath = pathToImage;
    }

    public ImageLoadException() {
        super();
        imagePath = "none specified";
    }

    public String getImagePath() {
        return imagePath;
    }

    public String toString() {
        return "ImageLoadException: image \"" + getImagePath() + "\" could not be loaded.";
    }
}

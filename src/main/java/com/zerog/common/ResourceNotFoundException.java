package com.zerog.common;

/**
 * The ResourceNotFoundException object is thrown when a resource,
 * such as a class's resource file, a key in it or an image, cannot
 * be found.
 */

public class ResourceNotFoundException extends Exception {

    public ResourceNotFoundException(String resourceName) {
        super(resourceName);
    }
}

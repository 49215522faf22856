/*
 * Checks ResourceLoader against the ResourceLoaderTest_B.properties resource beside this test
 * class. Strings are found by class or by instance, the value of an image key is loaded as a 90 by
 * 30 image, and ImageComponent prefers either the image's size or a size it is given. Every
 * failure checked here has to surface as ResourceNotFoundException.
 */
package com.zerog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.zerog.common.java.awt.ImageUtil;
import com.zerog.common.ui.ImageComponent;
import com.zerog.common.ui.ImageLoader;

import org.junit.Test;

import java.awt.Dimension;
import java.awt.Image;

/**
 * Strings and images from a class's <class name>_B.properties, ImageLoader and ImageComponent.
 */
public class ResourceLoaderTest {

    @Test
    public void stringsAndImagesComeFromTheClassResourceFile() throws Exception {
        assertEquals("Hello", ResourceLoader.getString(ResourceLoaderTest.class, "greeting"));
        assertEquals("Hello", ResourceLoader.getString(this, "greeting"));
        Image logo = ResourceLoader.getImage(ResourceLoaderTest.class, "logo");
        assertEquals(new Dimension(90, 30), ImageUtil.getSize(logo));
        assertEquals(new Dimension(90, 30), new ImageComponent(logo).getPreferredSize());
        assertEquals(new Dimension(120, 240), new ImageComponent(logo, new Dimension(120, 240)).getPreferredSize());
    }

    @Test
    public void missingFilesKeysAndImagesAreReported() throws Exception {
        String[] keys = {"no.such.key", "missing.image"};
        for (int i = 0; i < keys.length; i++) {
            try {
                // getImage also declares ImageLoadException, but only ResourceNotFoundException is
                // caught here, so any other failure ends the test with an error.
                ResourceLoader.getImage(ResourceLoaderTest.class, keys[i]);
                fail(keys[i]);
            } catch (ResourceNotFoundException expected) {
            }
        }
        try {
            ResourceLoader.getString(String.class, "greeting");
            fail();
        } catch (ResourceNotFoundException e) {
            // The message is the path getFileName builds: a leading slash, the class name with
            // dots turned into slashes, and the _B.properties suffix.
            assertEquals("/java/lang/String_B.properties", e.getMessage());
        }
        try {
            // ImageLoader reports a missing image file with ResourceNotFoundException as well.
            ImageLoader.loadImage("no/such/image.png");
            fail();
        } catch (ResourceNotFoundException expected) {
        }
    }
}

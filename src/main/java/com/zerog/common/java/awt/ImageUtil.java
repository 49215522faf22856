/*
 * Packs an image's width and height, queried without an observer, into a Dimension.
 */
package com.zerog.common.java.awt;

import java.awt.Dimension;
import java.awt.Image;

public class ImageUtil
{
	public static Dimension getSize( Image image )
	{
		return new Dimension( image.getWidth( null ), image.getHeight( null ) );
	}
}

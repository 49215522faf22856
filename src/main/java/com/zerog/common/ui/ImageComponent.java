package com.zerog.common.ui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

//
// This class provides a simple component that can be used as a placeholder for images.
//
// Attention: It is mainly for use in a layout manager context where a component is needed
// to occupy space individually without comming from a library of prebuilt components. It is
// for this reason it consideres it's original initial size as a valid size regardless of it's 
// offscreen state, whereas by default, components tend not to consider unpainted sizes
// as valid sizes.
//
// This class should be a heavyweight component since it contains no lightweight children.
//

public class ImageComponent extends Canvas {
	
	private Image image;
	// The size the component was originally created with.
	private Dimension initSize;
	private DoubleBufferHelper doubleBufferHelper;
	
	public ImageComponent(Image image) {
		this(image, null);
	}
	
	public ImageComponent(Image image, Dimension initSize) {
		this.image = image;
		this.initSize = initSize;
	}
	
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
	public Dimension getPreferredSize() {
		return ((initSize != null) && (! isShowing())) ? initSize : getImageSize();
	}
	
	private Dimension getImageSize() {
		return (image == null) ? new Dimension(0, 0) : new Dimension(image.getWidth(this), image.getHeight(this));
	}
	
	public void paint(Graphics g) {
		if (doubleBufferHelper == null) {
			doubleBufferHelper = new DoubleBufferHelper();
		}
		
		if (image == null) {
			super.paint(g);
		}
		else {
			Dimension imageSize = getImageSize();
			g.drawImage(image, 0, 0, imageSize.width, imageSize.height, null);
		}
	}
}

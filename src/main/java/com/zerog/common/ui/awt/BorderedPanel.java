/*
 * AWT panel that can draw an optional Border around its edge and take its insets from it, so the
 * layout keeps children inside the border. With no border it uses the panel's default insets and
 * paints nothing extra.
 */
package com.zerog.common.ui.awt;

import com.zerog.common.ui.border.Border;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Panel;

public class BorderedPanel extends Panel {

	private Border border;

	public BorderedPanel(LayoutManager layout) {
		super(layout);
	}

	public BorderedPanel() {
		super();
	}

	public void setBorder(Border _border) {
		border = _border;
		// Insets come from the border, so invalidating makes the next validation lay the children
		// out again.
		this.invalidate();
	}

	public Border getBorder() {
		return this.border;
	}


	public Insets getInsets() {
		if (this.border == null) return super.getInsets();
		return this.border.getBorderInsets(this);
	}

	public void paint(Graphics g) {
		super.paint(g);
		if (this.border == null) return;
		Dimension size = this.getSize();
		this.border.paintBorder(this, g, 0, 0, size.width, size.height);
	}


}

/*
 * Button sized to fit the widest and tallest of its current label and a set of alternative labels,
 * so switching among those labels never resizes it.
 */
package com.zerog.common.ui.awt;

import java.awt.Button;
import java.awt.Dimension;

public class ButtonMaxSize extends Button {
	private String text;
	private String[] textArr;
	private Dimension maxSize;

	public ButtonMaxSize(String text, String[] textArr) {
		super(text);
		this.text = text;
		this.textArr = textArr;
	}

	public Dimension getPreferredSize() {

		// The size is measured once by setting each alternative label in turn and then restoring
		// the current one. After that, preferred and minimum size both return the cached result,
		// and setLabel does not recompute it.
		if (maxSize != null && maxSize.width > 0 && maxSize.height > 0) return maxSize;

		maxSize = super.getPreferredSize();

		for (int i = 0; i < textArr.length; i++) {
			super.setLabel(textArr[i]);
			maxSize.width = Math.max(maxSize.width, super.getPreferredSize().width);
			maxSize.height = Math.max(maxSize.height, super.getPreferredSize().height);
		}

		super.setLabel(text);

		return new Dimension(maxSize.width, maxSize.height);

	}

	public Dimension getMinimumSize() {

		if (maxSize != null && maxSize.width > 0 && maxSize.height > 0) return maxSize;

		return super.getMinimumSize();

	}

	public void setLabel(String text) {
		this.text = text;
		super.setLabel(text);
	}


}

package com.zerog.common.ui;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.common.runtime.LookAndFeel;
import com.zerog.common.runtime.VM;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ProgressBar extends Canvas implements WindowListener {

	/**
	 *	Percentage of maximum
	 */
	protected double currentValue = 0;
	/**
	 *	Maximum value that ProgressBar will show
	 */
	protected int maxValue = 100;
	protected int minValue = 0;
	/**
	 *	Default constructor: sets foreground to text highlight color
	 */
	protected ProgressBar(){
		setForeground(SystemColor.textHighlight);
	}
	/**
	 *	How tall the thing is.
	 */
	protected int getPreferredHeight(){
		return 16;
	}
	public static ProgressBar createProgressBar(){
		ProgressBar result = null;
		if (LookAndFeel.MACOS.isCurrent()) {
			result = new MacProgressBar();
		} else {
			result = new ProgressBar();
		}
		return result;
	}
	public void setEnabled(boolean b) {
		super.setEnabled(b);
		repaint();
	}
	/**
	 *  Sets currentValue to a percentage between minValue and maxValue.
	 */
	public synchronized void setValue(int newValue){
		if (newValue < minValue) {
			return;
		}
		if (newValue > maxValue) {
			return;
		}
		currentValue = (double) (newValue - minValue) / (maxValue - minValue);
		repaint();
	}
	/**
	 *  Returns an int between minValue and maxValue.
	 */
	public int getValue(){
		// The result is truncated to an int, so converting a value to the
		// stored fraction and back may not give exactly the same value.
		return (int) ((maxValue - minValue) * currentValue) + minValue;
	}
	public synchronized void setMinValue (int minValue) {
		if (minValue <= maxValue) {
			int currentIntValue = getValue();
			this.minValue = minValue;
			setValue(currentIntValue);
		}
	}
	public synchronized int getMinValue () {
		return minValue;
	}
	public synchronized void setMaxValue (int maxValue) {
		if (minValue <= maxValue) {
			int currentIntValue = getValue();
			this.maxValue = maxValue;
			setValue(currentIntValue);
		}
	}
	public synchronized int getMaxValue () {
		return maxValue;
	}
	public Dimension getPreferredSize(){
		return new Dimension(200, getPreferredHeight());
	}
	/**
	 * Falls back to the preferred size when the superclass reports
	 * neither a positive width nor a positive height.
	 */
	public Dimension getMinimumSize() {
		Dimension superMinSize = super.getMinimumSize();
		if ((superMinSize.width > 0) || (superMinSize.height > 0)) {
			return superMinSize;
		} else {
			return getPreferredSize();
		}
	}
	/**
	 * Falls back to the preferred size when the superclass reports
	 * neither a positive width nor a positive height.
	 */
	public Dimension getSize() {
		Dimension superSize = super.getSize();
		if ((superSize.width > 0) || (superSize.height > 0)) {
			return superSize;
		} else {
			return getPreferredSize();
		}
	}
	public void paint(Graphics g){
		Dimension size = getSize();
		paintProgressBar(g, getForeground(), currentValue, size.width, size.height);
	}
	public void update(Graphics g) {
		paint(g);
	}
	public void repaint() {
		Graphics g = getGraphics();
		if (VM.Vendor.MICROSOFT.isCurrent() && g != null) {
			paint(g);
		} else {
			super.repaint();
		}
		if (g != null) {
			g.dispose();
		}
	}
	/**
	 *	Paints the progressbar with the specified color, percentage done, and width and height.
	 *	Intended for internal use only.
	 */
	protected void paintProgressBar (Graphics g, Color highlightColor, double percentage, int width, int height) {
		// Width of highlighted region
		int pbWidth = (int) ((width-4) * percentage);
		Shape clip = g.getClip();

		// Draw unhighlighted region
		Rectangle afterProgressRect = new Rectangle(pbWidth + 3, 2, width - (pbWidth + 3) - 2, height - 4);
		g.setClip(afterProgressRect);
		g.translate(afterProgressRect.x, afterProgressRect.y);
		paintAfterProgress(g, afterProgressRect.width, afterProgressRect.height);
		g.translate(-afterProgressRect.x, - afterProgressRect.y);

		// Draw highlighted region
		Rectangle progressRect = new Rectangle(2, 2, pbWidth, height - 4);
		g.setClip(progressRect);
		g.translate(progressRect.x, progressRect.y);
		paintProgress(g, highlightColor, progressRect.width, progressRect.height);
		g.translate(-progressRect.x, -progressRect.y);

		// Reset the clip
		g.setClip(clip);

		// Draw the black lines
		g.setColor(Color.black);
		g.translate(1, 1);
		g.drawRect(0, 0, width - 3, height - 3);
		g.drawLine(pbWidth + 1, 0, pbWidth + 1, height - 3);
		g.translate(-1, -1);

		// Find background color we should use
		if (isEnabled() && inBackground == false) {
			g.setColor(getBackground().darker());
		} else {
			g.setColor(getBackground());
		}

		// Draw the top and left lines of gray border
		g.drawLine(0, 0, width - 2, 0);
		g.drawLine(0, 0, 0, height - 2);

		// Find the background color we should use
		if (isEnabled() && inBackground == false) {
			g.setColor(getBackground().brighter());
		}

		// Draw the bottom and right lines of gray border
		g.drawLine(width - 1, 1, width - 1, height - 1);
		g.drawLine(1, height - 1, width - 2, height - 1);
	}
	public void paintAfterProgress(Graphics g, int width, int height) {
		if (isEnabled() && inBackground == false) {
			// Draw background border lines
			g.setColor(getBackground());
			g.drawLine(width - 1, 1, width - 1, height - 1);
			g.drawLine(2, height - 1, width - 2, height - 1);

			// Draw the left and top shadow border lines for the unhighlighted part of the bar
			g.setColor(getBackground().darker().darker());
			g.drawLine(1, 0, width - 2, 0);
			g.drawLine(1, 1, 1, height - 1);
			g.setColor(getBackground().darker().darker().darker());
			g.drawLine(0, 0, 0, height - 1);

			// Fill the area with a darker background color
			g.setColor(getBackground().darker());
			g.drawLine(width - 1, 0, width - 1, 0);
			g.fillRect(2, 1, width - 3, height - 2);
		} else {
			// Fill the area with the background color
			g.setColor(getBackground());
			g.fillRect(0, 0, width, height);
		}
	}
	protected void paintProgress(Graphics g, Color highlightColor, int width, int height) {
		if (isEnabled() && inBackground == false) {
			g.setColor(highlightColor);
		} else {
			// Lighter highlight when disabled or in the background
			g.setColor(highlightColor.brighter());
		}
		g.fillRect(0, 0, width, height);
	}
	//indicates if the progress bar should be the 'active' color or the 'inactive' color
	protected boolean inBackground = false;
	private Window topWindow;

	public void addNotify () {
		super.addNotify();
		tryToRegisterAsWindowListener();
	}
	public void removeNotify () {
		super.removeNotify();
		unregisterAsWindowListener();
	}

	/**
	 * Attempts to find the top most window that this component belongs
	 * to and register as a WindowListener on that window.  If the component
	 * is not fully created (not following the parents hierarchy all the way
	 * up to a window), then the listener will not be registered.
	 */
	private void tryToRegisterAsWindowListener() {
		if (topWindow == null) {
			Window win = ComponentUtil.findParentWindow(this);
			if (win != null) {
				win.addWindowListener(this);
				topWindow = win;
			}
		}
	}
	private void unregisterAsWindowListener() {
		if (topWindow != null) {
			topWindow.removeWindowListener(this);
			topWindow = null;
		}
	}

	/** Listeners **/
	public void windowOpened(WindowEvent e) {
	}
	public void windowClosing(WindowEvent e) {
	}
	public void windowClosed(WindowEvent e) {
		unregisterAsWindowListener();
	}
	public void windowIconified(WindowEvent e) {
	}
	public void windowDeiconified(WindowEvent e) {
	}
	public void windowActivated(WindowEvent e) {
	}
	public void windowDeactivated(WindowEvent e) {
	}
}

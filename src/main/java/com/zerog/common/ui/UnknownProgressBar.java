package com.zerog.common.ui;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.common.runtime.LookAndFeel;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;
import java.util.Vector;

public class UnknownProgressBar extends Canvas implements WindowListener {

	protected double offset = 0;
	protected double offsetIncrement = 0;
	protected int ourWidth;
	protected int ourHeight;
	protected static final int borderInset = 2;
	protected boolean dirtyImage = true;
	protected Image repeatedImage;
	protected Dimension imageSize;
	protected int repeatedWidth = 0;
	protected int dashWidth =0;

	//Ratio of dash width to the inner bar height.
	private static final double DASH_TO_HEIGHT_RATIO = 0.75;

	//Animator stuff
	private static class Animator extends Vector implements Runnable {
		private volatile boolean keepGoing = true;
		private volatile Thread t = null;
		private synchronized void addProgressBar (UnknownProgressBar bar) {
			this.addElement(bar);
			if (size() > 0) {
				keepGoing = true;
				if (t == null) {
					t = new Thread (this, "UnknownProgressBar.Animator");
					t.start();
				}
			}
		}
		private synchronized void removeProgressBar (UnknownProgressBar bar) {
			this.removeElement(bar);
			if (size() == 0) {
				keepGoing = false;
				t = null;
			}
		}
		public void run() {
			// A thread that was stopped and replaced within one sleep period sees it is not t.
			while (keepGoing && t == Thread.currentThread()) {
				synchronized (this) {
					// synchronize on the animator so that clients can be
					// guaranteed that progress bars will not be added
					// concurrently

					Enumeration enumeration = elements();
					while (enumeration.hasMoreElements()) {
						((UnknownProgressBar)enumeration.nextElement()).ping();
					}
				}
				try {
					Thread.sleep(30);
				} catch (InterruptedException e) {
					// no big deal.
				}
			}
		}
	}
	private static Animator animator = new Animator();
	private boolean selfAnimating = false;

	public static UnknownProgressBar createProgressBar (boolean selfAnimating) {
		UnknownProgressBar result = null;
		if (LookAndFeel.MACOS.isCurrent()) {
			result = new MacUnknownProgressBar();
		} else {
			result = new UnknownProgressBar();
		}
		result.setSelfAnimating(selfAnimating);
		return result;

	}

	protected UnknownProgressBar(){
		setForeground(SystemColor.textHighlight);
	}
	//what size should the dashes be, etc.
	public void setBounds(int x, int y, int width, int height){
		super.setBounds(x,y,width,height);
		ourHeight = height - (borderInset * 2);
		ourWidth = width  - (borderInset * 2);
		dashWidth = (int)(ourHeight * DASH_TO_HEIGHT_RATIO);
		repeatedWidth = dashWidth * 2;
		offsetIncrement = (double)height / (double)getPreferredHeight();
		dirtyImage = true;

	}

	public void paint(Graphics g){
		if(dirtyImage){
			makeRepeatedImage(getForeground());
			dirtyImage = false;
		}
		paintProgress(g);
	}
	public void setEnabled(boolean b) {
		if (b != isEnabled()) {
			dirtyImage = true;
			}
		super.setEnabled(b);
		repaint();
	}
	/**
	 *	How tall the thing is.
	 */
	protected int getPreferredHeight(){
		return 16;
	}

	public void ping(){
		if(repeatedWidth > 0){
			offset = (offset + offsetIncrement)%repeatedWidth;
		} else {
			offset = offset + 1;
		}
		repaint();
	}
	public Dimension getPreferredSize(){
		return new Dimension(200, getPreferredHeight());
	}
	public Dimension getMinimumSize() {
		return new Dimension(repeatedWidth, getPreferredHeight());
	}
	public void update(Graphics g) {
		paint(g);
	}
	private void makeRepeatedImage(Color highlightColor){
		if(repeatedWidth>0){
			if (ourHeight > 0) {
				repeatedImage = createImage(repeatedWidth,ourHeight);
				Graphics g = repeatedImage.getGraphics();
				drawBarberPole(g, highlightColor);
				g.dispose();
				imageSize = new Dimension(repeatedWidth,ourHeight);
			}
		}
	}
	public void paintProgress(Graphics g){
		Dimension size = getSize();

		Shape savedClip = g.getClip();
		g.setClip(new Rectangle(borderInset, borderInset, ourWidth, ourHeight));
		g.translate(borderInset,borderInset);
		// Too low a bar has no dashes, and so no image to repeat.
		for(int i=-repeatedWidth; repeatedWidth > 0 && i<(ourWidth+repeatedWidth); i=i+repeatedWidth){
			g.drawImage(repeatedImage, i+(int)offset,0,null);
		}
		g.translate(-borderInset,-borderInset);
		g.setClip(savedClip);
		g.setColor(Color.black);
		g.drawRect(1,1,size.width-3,size.height-3);

		if (isEnabled() && inBackground == false) {
			g.setColor(getBackground().darker());
		} else {
			g.setColor(getBackground());
		}
		g.drawLine(0,0,size.width-2,0);
		g.drawLine(0,0,0,size.height-2);
		if (isEnabled() && inBackground == false) {
			g.setColor(getBackground().brighter());
		}
		g.drawLine(size.width-1,1,size.width-1,size.height-2);
		g.drawLine(1,size.height-1,size.width-2,size.height-1);
	}

	/**
	 *	Specialized routine for drawing barber-pole
	 */
	protected void drawBarberPole(Graphics g, Color highlightColor){
		//draw own background
		int totalWidth = repeatedWidth * 2;
		g.setColor(getBackground());
		g.fillRect(0,0,repeatedWidth,ourHeight);

		//draw dashes
		if (isEnabled() && inBackground == false) {
			g.setColor(highlightColor);
		} else {
			// Lighter highlight when disabled or in the background
			g.setColor(highlightColor.brighter());
		}
		int start = -(totalWidth / 2);
		for (int i=0; i < ourHeight; i++) {
			drawDashedHorizontalLine(g, start+i, i, totalWidth, dashWidth);
		}
	}

	/**
	 * Draws a dashed horizontal line starting at startX, startY of total length of length
	 * and with dashes and gaps of width dashLength.
	 */
	private void drawDashedHorizontalLine (Graphics g, int startX, int startY, int length, int dashLength) {
		int x = startX;
		int y = startY;
		int endX = x + length;
		boolean inDash = true;
		while (x < endX) {
			if (inDash) {
				g.drawLine(x, y, x+dashLength, y);
			}
			x += dashLength;
			inDash = !inDash;
		}
	}

	public void setSelfAnimating (boolean selfAnimating) {
		if (selfAnimating) {
			if (this.selfAnimating == false) {
				animator.addProgressBar(this);
				this.selfAnimating = true;
			}
		} else {
			if (this.selfAnimating) {
				animator.removeProgressBar(this);
				this.selfAnimating = false;
			}
		}
	}
	public boolean getSelfAnimating () {
		return selfAnimating;
	}
	public void addNotify () {
		super.addNotify();
		tryToRegisterAsWindowListener();
	}
	public void removeNotify () {
		if (selfAnimating) {
			setSelfAnimating(false);
		}
		super.removeNotify();
		unregisterAsWindowListener();
	}
	//indicates if the progress bar should be the 'active' color or the 'inactive' color
	protected boolean inBackground = false;
	private Window topWindow;
	/**
	 * Attempts to find the top most window that this component belongs
	 * to and register as a WindowListener on that window.  This is so
	 * we can know when to appear enabled for activated windows and appear
	 * grey for non-active windows.  If the component is not fully created
	 * (not following the parents hierarchy all the way up to a window), then
	 * the listener will not be registered.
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
		inBackground = false;
		dirtyImage = true;
		repaint();
	}
	public void windowDeactivated(WindowEvent e) {
		inBackground = true;
		dirtyImage = true;
		repaint();
	}
}

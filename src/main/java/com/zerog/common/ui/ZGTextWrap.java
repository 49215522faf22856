/*
 * Word-wraps text into a canvas with a fixed pixel border, horizontal and vertical alignment and
 * optional extra line spacing. parseText does the wrapping: it breaks the text at line breaks and
 * at spaces and tabs so each line fits aWidth, and it cuts over-long words character by character.
 * It stores the lines in textV and returns the height they need. The size getters, setBounds and
 * paint share aWidth, aHeight and the flags initialized, sizeRequested and doRedraw. The first
 * setBounds after a size query adopts the layout's width and re-parses, and doRedraw then makes
 * the next paint re-validate the parent.
 */
package com.zerog.common.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class ZGTextWrap extends Canvas {
	/**
	 * Floor that parseText applies to aWidth; together with MINHEIGHT it is also the size reported
	 * for null text.
	 */
	private int MINWIDTH = 50;
	private int MINHEIGHT = 30;
	private int width = 1;
	private int height = 1;
	/**
	 * Width from the first setBounds after a size query; the size getters report whichever of it
	 * and aWidth is larger.
	 */
	private int iWidth = 1;
	/**
	 * Set when the wrapped height may have changed. paint then re-validates the parent, and
	 * getMinimumSize clears the flag after reporting aWidth and aHeight.
	 */
	private boolean doRedraw = false;
	private boolean initialized = false;
	/**
	 * Becomes true on the first size query. Until then setBounds ignores the requested size and
	 * lays out at the longest line's width.
	 */
	private boolean sizeRequested = false;

	protected String text;			//		contains the entire string to split

	protected Vector textV;			//		vector containing the vector split 
									//		at every return and word wrapped along the way

	protected boolean newFont = true;		//		used when the font is changed

	protected int buf = 3;			//		how many pixels from the edges of the window to start the text
	/**
	 * Kept equal to buf times two by setBuf.
	 */
	protected int doubleBuf = buf*2;              //      variable for efficiency in wrapping text
	
	protected int vSpace = 0;		//		extra pixels between lines

	public static final int LEFT = 0;
	public static final int CENTER = 1;
	public static final int RIGHT = 2;
	protected int alignment = LEFT;		//		what alignment to use

	public static final int V_TOP = 3;
	public static final int V_CENTER = 4;
	public static final int V_BOTTOM = 5;
	protected int vAlignment = V_TOP;	//	Vertical alignment

	protected Color textColor = Color.black;	//		text color

	protected Dimension oldDimension;

	/**
	 * Wrap width used by parseText and by the alignment arithmetic in paint; parseText raises it
	 * to at least MINWIDTH.
	 */
	int aWidth = 40;
	int aHeight;		//		actual width/hieght... used for the size query methods

	public ZGTextWrap() {
	 	this("");
	}

	public ZGTextWrap(String text) {
	 	this(text, LEFT, V_TOP, Color.black);
	}

	public ZGTextWrap(String text, int alignment) {
		this(text, alignment, V_TOP, Color.black);
	}

	public ZGTextWrap(String text, int alignment, int vAlignment) {
		this(text, alignment, vAlignment, Color.black);
	}
	
	public ZGTextWrap(String text, Color textColor) {
		this(text, LEFT, V_TOP, textColor);
	}

	public ZGTextWrap(String text, int alignment, int vAlignment, Color textColor) {
		this.text = text;
		this.alignment = alignment;
		this.vAlignment = vAlignment;
		this.textColor = textColor;
	}

	public Color getTextColor() {
		return textColor;
	}

	public synchronized void setTextColor(Color c) {
		textColor = c;
		repaint();
	}

	public String getText() {
		return text;
	}

	/**
	 * Wraps at once, storing the new height, only when a font is available and the pane is visible;
	 * either way doRedraw makes the layout and paint path pick up the new size.
	 */
	public synchronized void setText(String text) {
		this.text = text;
		if (getFont() != null && isVisible()) {
			aHeight = parseText();
			doRedraw = true;
			repaint();
		} else
			doRedraw = true;
	}

	/**
	 * Does not re-wrap; the new border takes effect on the next parseText.
	 */
	public void setBuf(int buf) {
		this.buf = buf;
		doubleBuf = buf * 2;
	}

	public void setVSpace(int vSpace) {
		this.vSpace = vSpace;	
	}

	public int getAlignment() {
		return alignment;
	}

	/**
	 * Only LEFT, CENTER and RIGHT are accepted, anything else throws, and no repaint is requested.
	 */
	public synchronized void setAlignment(int a) {
		switch (a) {
			case LEFT:
			case CENTER:
			case RIGHT:	alignment = a;
					break;
			default: throw new IllegalArgumentException("improper alignment: " + a);
		}
	}

	public int getVerticalAlignment() {
		return vAlignment;
	}

	public synchronized void setVerticalAlignment(int vA) {
		switch (vA) {
			case V_TOP:
			case V_CENTER:
			case V_BOTTOM:	vAlignment = vA;
					break;
			default: throw new IllegalArgumentException("improper vertical alignment: " + vA);
		}
	}

	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Sets aWidth to the width of the widest source line, split only at line feeds. It returns
	 * that width plus both borders, with the height parseText needs. Since parseText then raises
	 * aWidth to at least MINWIDTH, a 30-pixel line leaves aWidth at 50 but returns a width of 36.
	 */
	private Dimension calcLongestString() {
		if (text != null) {
			StringTokenizer st = new StringTokenizer(text, "\n", true);
			String nextToken = "";
			FontMetrics fm = getFontMetrics(getFont());
			int largest = 0;
			
			while (st.hasMoreTokens()) {
				nextToken = st.nextToken();
				largest = largest > fm.stringWidth(nextToken) ? largest : fm.stringWidth(nextToken);
			}
			aWidth = largest;
			return new Dimension(aWidth + doubleBuf, parseText());        //parseText uses aWidth -- do not change the order
			
		} else
			return new Dimension(MINWIDTH, MINHEIGHT);
	}

	/**
	 * Before the first layout the size comes from calcLongestString; afterwards it is aWidth or
	 * the larger iWidth, with aHeight. While doRedraw is pending, aWidth and aHeight are reported
	 * unchanged.
	 */
	public Dimension getPreferredSize() {
		sizeRequested = true;
		Dimension tempD;

		if (doRedraw) {
			tempD = new Dimension(aWidth, aHeight);
		} else {
			if (!initialized) {
				tempD = calcLongestString();
				aWidth = tempD.width;
				aHeight = tempD.height;
			}
			if (iWidth > aWidth)		//		allows the greater of the two to be the width
				tempD = new Dimension(iWidth, aHeight);
			else
				tempD = new Dimension(aWidth, aHeight);
		}

		return tempD;
	}
	
	public void setBounds(Rectangle d) {
		width = d.width;	
		height = d.height;
		super.setBounds(d);
	}
	
	
	public void setBounds(int x, int y, int w, int h) {
		//
		//	have to be sure that it gets setBounds, or else the layout will not paint it.
		//	the width and height should be reset in parseText() (as is presently done)
		//
		if (sizeRequested) {
			if (!initialized)
				iWidth = w;
			int tempWidth = aWidth;
			// A negative x or y shrinks the size by twice the offset and clamps the origin to 0; x
			// = -10 with w = 120 gives aWidth 100 at x 0.
			aWidth = x < 0 ? 2*x + w : w;
			aHeight = y < 0 ? 2*y + h : h;
			boolean recalc = (aWidth != tempWidth);
			x = x < 0 ? 0 : x;
			y = y < 0 ? 0 : y;

			// An all-zero request is replaced by the natural size from calcLongestString.
			if (x == 0 && y == 0 && w == 0 && h == 0) {
				aWidth = (calcLongestString()).width;		//		need to up date both of these
				aHeight = (calcLongestString()).height;
			}

			super.setBounds(x, y, aWidth, aHeight);
		
			// Re-wraps on the first layout or when the width changed, storing the new height and
			// setting doRedraw so that paint re-validates the parent.
			if (!initialized || recalc) {
				initialized = true;

				//
				//	make sure that the size is right in case it changes on the fly like this
				//
				aHeight = parseText();
				doRedraw = true;
			}
		} else {
			// Without a prior size query, the requested bounds are ignored and the pane sits at
			// the origin at its natural size.
			super.setBounds(0, 0, (calcLongestString()).width, (calcLongestString()).height);
			initialized = true;

			//
			//	make sure that the size is right in case it changes on the fly like this
			//
			aHeight = parseText();
			doRedraw = true;
		}

	}

	/**
	 * Consumes doRedraw. The first call after a re-wrap reports aWidth and aHeight and clears the
	 * flag, so the paint after that validation does not re-validate again.
	 */
	public Dimension getMinimumSize() {
		sizeRequested = true;
		Dimension tempD = new Dimension();
		
		if (doRedraw) {
			tempD = new Dimension(aWidth, aHeight);
			doRedraw = false;
		} else if (iWidth > aWidth)		//		allows the greater of the two to be the width
			tempD = new Dimension(iWidth, aHeight);
		else
			tempD = new Dimension(aWidth, aHeight);
		return tempD;
	}

	/**
	 * Returns the preferred size rather than the current bounds; getSuperSize gives the real
	 * component size.
	 */
	public Dimension getSize() {
		sizeRequested = true;
		return getPreferredSize();
	}

	public Dimension getSuperSize() {
		return super.getSize();
	}

	public Dimension getMaximumSize() {
		sizeRequested = true;
		return getPreferredSize();
	}

	/**
	 * Tokens keep their delimiters, so spaces are copied into lines as-is, and every line break
	 * ends the current line even when it is empty. A token joins the line when line width plus
	 * token width plus both borders fits aWidth. Otherwise a word wider than aWidth is cut into
	 * fitting pieces, or the line is emitted and the word starts the next one, a lone space being
	 * dropped.
	 */
	public synchronized int parseText() {

		if (aWidth < MINWIDTH)
			aWidth = MINWIDTH;
		
		if (text == null)
			return 0;

		FontMetrics fm = getFontMetrics(getFont());
		textV = new Vector();
		StringTokenizer st;
		String nextToken;
		String nextLine;

		if (text == null || text.length() == 0) 
			return 0;
		else {
			st = new StringTokenizer(text, " \t\n\r", true);
			nextToken = "";
			nextLine = "";
	
			int lineWidth, tokenWidth;
	
			while (st.hasMoreTokens()) {
				nextToken = st.nextToken();
	
				if (nextToken.equals("\n") || nextToken.equals("\r")) {
					textV.addElement(nextLine);
					nextLine = "";
					continue;
				}
				
				lineWidth = fm.stringWidth(nextLine);
				tokenWidth = fm.stringWidth(nextToken);
	
				if ((lineWidth + tokenWidth + doubleBuf) <= aWidth) {
					nextLine = nextLine + nextToken;		//		if the line plus the next word is less than the window width, add the nextToken
				} else {
					if (buf + fm.stringWidth(nextToken) > aWidth) {	//		else if the nextLine isn't the problem, it's the nextToken
						String tmpStr = nextToken.substring(0, 1);
						while (fm.stringWidth(nextToken) > aWidth) {
							while ((fm.stringWidth(nextLine) + fm.stringWidth(tmpStr) + doubleBuf) <= aWidth) {
								nextLine += tmpStr;
								try {
									nextToken = nextToken.substring(1);
									tmpStr = nextToken.substring(0, 1);
								} catch (StringIndexOutOfBoundsException e) {
									break;
								}
							}
							textV.addElement(nextLine);
							nextLine = "";
						}
						if (!nextLine.equals(""))
							textV.addElement(nextLine);
						nextLine = nextToken;	
					} else {
						if (!nextLine.equals(""))
							textV.addElement(nextLine);
						if (!nextToken.equals(" "))
							nextLine = nextToken;
						else
							nextLine = "";
					}
				}
			}

			textV.addElement(nextLine);

			// 4 lines at height 15 with leading 2, descent 4, buf 3 and no vSpace give 60 + 2 + 4 + 6 = 72;
			// paint puts vSpace between each two lines.
			return textV.size() * (fm.getHeight() + vSpace) - vSpace + fm.getLeading()+fm.getDescent() + doubleBuf;
		}
	}

	/**
	 * Re-wraps on every paint and updates aHeight. A pending re-wrap first makes the parent lay
	 * out again, so it can pick up the new height.
	 */
	public void paint(Graphics g) {
		if (text != null) {
			if (doRedraw) {
				getParent().invalidate();
				getParent().validate();
			}
			aHeight = parseText();
			newFont = false;
			g.setFont(getFont());
			FontMetrics fm = getFontMetrics(getFont());

			int y = fm.getHeight();
			int x;
			Rectangle temprec = getBounds();
		
			Enumeration textEnum = textV.elements();

			// V_CENTER moves the first baseline down by half the gap between the bounds height
			// plus both borders and the lines' total height. V_BOTTOM measures the gap against
			// aHeight instead.
			switch (vAlignment) {
				case V_TOP:
					break;
				case V_CENTER:
					y = y + (temprec.height + doubleBuf - (y * textV.size()))/2;
					break;
				case V_BOTTOM:
					y = y + aHeight - (y * textV.size());
					break;
				default: break;
			}

			g.setColor(textColor);

			while (textEnum.hasMoreElements()) {
				String s = (String)textEnum.nextElement();

				// Each line starts at the border, and CENTER and RIGHT offset it within aWidth
				// less both borders. For aWidth 200, buf 3 and a 100-pixel line, CENTER gives x =
				// 3 + 47 = 50 and RIGHT gives x = 97.
				x = buf;

				switch (alignment) {
					case LEFT:
						 break;	//		keep x=buf for this position
					case CENTER:	//		begin at the center
						 x+=(aWidth-doubleBuf-fm.stringWidth(s))/2;
						 break;
					case RIGHT:
						 x+=aWidth-doubleBuf-fm.stringWidth(s);	//		begin at the right
						 break;
				}

				g.drawString(s, x, y);

				// Each following baseline is one font height plus vSpace lower.
				y += fm.getHeight() + vSpace;
			}
		}
	}
}

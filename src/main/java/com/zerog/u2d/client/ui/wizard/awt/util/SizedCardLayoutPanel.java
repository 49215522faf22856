/*
 * Gives a card-layout panel a fixed minimum and preferred size that grows with its font. A base
 * size and base font measurements come from resource strings. The first size query then scales the
 * base size by how far the current font exceeds those measurements. The scaled size is cached, so
 * later font changes do not alter it.
 */
package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.debug.DEBUG;
import com.zerog.common.ui.SetBoundsCardLayout;
import com.zerog.common.ui.awt.CardLayoutPanel;
import com.zerog.u2d.client.ui.UI;

import java.awt.Dimension;
import java.awt.FontMetrics;

public class SizedCardLayoutPanel extends CardLayoutPanel {

	private Dimension defaultSize;
	private final int baseFontHeight;
	private final int baseFontWidth;
	
	/**
	 * Set once font scaling has been applied to defaultSize, so the scaling happens at most once.
	 */
	private boolean adjusted = false;
	
	public SizedCardLayoutPanel() {
		super( new SetBoundsCardLayout() );
		initDefaultSize();
		baseFontHeight = loadBaseFontHeight();
		baseFontWidth = loadBaseFontWidth();
	}

	private void initDefaultSize() {
		int defaultSizeWidth = -1;
		int defaultSizeHeight = -1;
		try {
			String defaultSizeWidthString = UI.getResourceString( this, "defaultSizeWidthString", "360" );
			String defaultSizeHeightString = UI.getResourceString( this, "defaultSizeHeightString", "240" );
			defaultSizeWidth = Integer.parseInt( defaultSizeWidthString );
			defaultSizeHeight = Integer.parseInt( defaultSizeHeightString );
		} catch ( NumberFormatException nfe ) {
			DEBUG.PRINT_EXCEPTION( nfe );
		} finally {
			// Unparseable strings leave -1 here, giving the 360 by 240 fallback; if the width
			// parses but the height does not, only the height falls back. A width of 0 passes this
			// test, while a height of 0 is replaced.
			if ( defaultSizeWidth < 0 ) {
				defaultSizeWidth = 360;
			}
			if ( defaultSizeHeight <= 0 ) {
				defaultSizeHeight = 240;
			}
		}
		defaultSize = new Dimension( defaultSizeWidth, defaultSizeHeight );
	}
	
	private int loadBaseFontHeight() {
		int baseFontHeightInt = -1;
		try {
			String baseFontHeightString = UI.getResourceString( this, "baseFontHeightString", "15" );
			baseFontHeightInt = Integer.parseInt( baseFontHeightString );
		} catch ( NumberFormatException nfe ) {
			DEBUG.PRINT_EXCEPTION( nfe );
		} finally {
			// A negative resource value, or one that fails to parse, gives the height base of 15.
			if ( baseFontHeightInt < 0 ) {
				baseFontHeightInt = 15;
			}
		}
		return baseFontHeightInt;
	}
	
	private int loadBaseFontWidth() {
		int baseFontWidthInt = -1;
		try {
			String baseFontWidthString = UI.getResourceString( this, "baseFontWidthString", "12" );
			baseFontWidthInt = Integer.parseInt( baseFontWidthString );
		} catch ( NumberFormatException nfe ) {
			DEBUG.PRINT_EXCEPTION( nfe );
		} finally {
			if ( baseFontWidthInt < 0 ) {
				baseFontWidthInt = 12;
			}
		}
		return baseFontWidthInt;
	}
	
	public Dimension getMinimumSize() {
		return getAdjustedDefaultSize();
	}
	
	public Dimension getPreferredSize() {
		return getAdjustedDefaultSize();
	}
	
	/**
	 * Example: with a font 18 pixels high whose widest character is 15 pixels, the 360 by 240
	 * default becomes 450 by 288, since 15/12 = 1.25 and 18/15 = 1.2; the int casts drop any
	 * fraction.
	 */
	private Dimension getAdjustedDefaultSize() {
		if ( !adjusted ) {
			defaultSize = new Dimension( (int)( defaultSize.width * getFontWidthScale() ),
				(int)( defaultSize.height * getFontHeightScale() ) );
			DEBUG.PRINTLN( "SizedCardLayoutPanel.defaultSize = " + defaultSize );
			adjusted = true;
		}
		return defaultSize;
	}

	private double getFontHeightScale() {
		FontMetrics fm = getFontMetrics( getFont() );
		DEBUG.PRINTLN( "WizAWTDisplay.cardP: FontMetrics = " + fm );
		double fmHeight = fm.getHeight();
		// A font no taller than the base leaves the height unchanged, because the scale is never
		// below 1.0.
		return ( fmHeight > baseFontHeight ) ? ( fmHeight / baseFontHeight ) : 1.0;
	}
	
	private double getFontWidthScale() {
		FontMetrics fm = getFontMetrics( getFont() );
		// The width scale uses the widest entry in the metrics' character width table rather than
		// an average.
		int[] widths = fm.getWidths();
		double maxWidth = -1;
		for ( int i = 0; i < widths.length; i++ ) {
			maxWidth = ( widths[i] > maxWidth ) ? widths[i] : maxWidth;  
		}
		DEBUG.PRINTLN( "maxWidth = " + maxWidth );
		return ( maxWidth > baseFontWidth ) ? ( maxWidth / baseFontWidth ) : 1.0;
	}

}

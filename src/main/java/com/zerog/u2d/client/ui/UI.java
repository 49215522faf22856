/*
 * Holds static look-and-feel values for the client: colors chosen per platform, fonts read from
 * resources with fallbacks, and lookups of strings and images by class. All fields are set while
 * the class initializes, in textual order: colors first, then the resource fonts, then the bold
 * font derived from FONT_SYSTEM. A lookup that misses prints its exception through DEBUG and falls
 * back to a default string or a null image.
 */
package com.zerog.u2d.client.ui;

import com.zerog.common.ResourceLoader;
import com.zerog.common.ResourceNotFoundException;
import com.zerog.common.debug.DEBUG;
import com.zerog.common.runtime.OS;
import com.zerog.common.runtime.Platform;
import com.zerog.common.ui.ImageLoadException;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

public class UI
{
	static
	{
		DEBUG.PRINT_SYSTEM_PROPERTIES();
	}

	public static Color COLOR_CONTROL;
	public static Color COLOR_CONTROL_TEXT;
	public static Color COLOR_TEXT_INACTIVE_TEXT;
	public static Color COLOR_TEXT_HIGHLIGHT;
	public static final Color COLOR_ITEM_HIGHLIGHT = new Color(0, 0, 96);
	static
	{
		// Linux gets fixed AWT colors; every other platform uses the desktop's SystemColor values.
		if (OS.LINUX.isCurrent())
		{
			DEBUG.PRINTLN("UI:  Using default colors");
			COLOR_CONTROL = Color.lightGray;
			COLOR_CONTROL_TEXT = Color.black;
			COLOR_TEXT_INACTIVE_TEXT = Color.gray;
			COLOR_TEXT_HIGHLIGHT = new Color(0, 0, 128);
		}
		else
		{
			DEBUG.PRINTLN("UI:  Using system colors");
			COLOR_CONTROL = SystemColor.control;
			COLOR_CONTROL_TEXT = SystemColor.controlText;
			COLOR_TEXT_INACTIVE_TEXT = SystemColor.textInactiveText;
			COLOR_TEXT_HIGHLIGHT = SystemColor.textHighlight;
		}
	}

	public static final Font FONT_SYSTEM		= loadFont("fontSystem");
	public static final Font FONT_CONTROL		= loadFont("fontControl");
	public static final Font FONT_USER			= loadFont("fontUser");
	public static final Font FONT_SUB			= loadFont("fontSub");
	public static Font FONT_SYSTEM_BOLD;
	public static final Font FONT_TITLE			= loadFont("fontTitle");
	public static final Font FONT_PRODUCT		= loadFont("fontProduct");
	public static final Font FONT_INFO		= loadFont("fontInfo");

	/**
	 * This block must stay below the FONT_SYSTEM initializer, because static initializers run top
	 * to bottom and FONT_SYSTEM would otherwise still be null.
	 */
	static
	{
		if (Platform.IS_MACINTOSH)
		{
			FONT_SYSTEM_BOLD	= FONT_SYSTEM;
		}
		else
		{
			int fontSystemBoldStyle = Font.BOLD;
			// An italic system font keeps its slant, so the style becomes BOLD+ITALIC, 1+2 = 3.
			if (FONT_SYSTEM.isItalic())
				fontSystemBoldStyle += Font.ITALIC;
			FONT_SYSTEM_BOLD = new Font(FONT_SYSTEM.getName(), fontSystemBoldStyle, FONT_SYSTEM.getSize());
		}
	}

	/**
	 * Reads a name, style and size resource from the prefix, e.g. "fontTitle" gives the keys
	 * fontTitleName, fontTitleStyle and fontTitleSize, which default to Dialog, plain and 12. A
	 * blank name is then replaced by Dialog, and a size of zero or less by 12.
	 */
	private static final Font loadFont(String uiFontTypeStr)
	{
		String fontName = null;
		int fontStyle = -1;
		int fontSize = -1;

		fontName = getResourceString(UI.class, uiFontTypeStr + "Name","Dialog");
		String fontStyleString = getResourceString(UI.class, uiFontTypeStr + "Style","plain");
		fontStyle = getFontStyle(fontStyleString);
		String fontSizeString = getResourceString(UI.class, uiFontTypeStr + "Size","12");
		fontSize = Integer.parseInt(fontSizeString);

		if ( (fontName == null) || (fontName.trim().equals("")) )
		{
			fontName = "Dialog";
		}

		if ( fontStyle < 0 )
		{
			fontStyle = Font.PLAIN;
		}

		if ( fontSize <= 0)
		{
			fontSize = 12;
		}

		return new Font(fontName, fontStyle, fontSize);
	}

	private static final int getFontStyle(String styleString)
	{
		int         fontStyle = -1;
		// Matching ignores case and outer spaces, so " italic+bold" gives BOLD+ITALIC; any other
		// text, "plain" included, gives PLAIN.
		String      compareStr = styleString.trim().toUpperCase();

		if ( compareStr.equals("BOLD"))
		{
			fontStyle = Font.BOLD;
		}
		else if ( compareStr.equals("ITALIC") )
		{
			fontStyle = Font.ITALIC;
		}
		else if ( compareStr.equals("BOLD+ITALIC") || compareStr.equals("ITALIC+BOLD") )
		{
			fontStyle = Font.BOLD+Font.ITALIC;
		}
		else
		{
			fontStyle = Font.PLAIN;
		}

		return fontStyle;
	}

	public static final String getResourceString(Class cls, String key, String defaultStr)
	{
		String returnStr = null;

		try
		{
			returnStr = ResourceLoader.getString(cls, key);
		}
		catch (ResourceNotFoundException rnfe)
		{
			DEBUG.PRINT_EXCEPTION(rnfe);
			returnStr = defaultStr;
		}

		return returnStr;
	}


	public static final String getResourceString(Object object, String key, String defaultStr)
	{
		// Uses the runtime class, so a subclass instance looks up keys against the subclass.
		return getResourceString(object.getClass(), key, defaultStr);
	}


	/**
	 * Returns null when the key is missing or the image fails to load, so callers must check for
	 * null.
	 */
	public static final java.awt.Image getResourceImage(Class cls, String key)
	{
		java.awt.Image returnImg = null;

		try
		{
			returnImg = ResourceLoader.getImage(cls, key);
		}
		catch (ResourceNotFoundException rnfe)
		{
			DEBUG.PRINT_EXCEPTION(rnfe);
			returnImg = null;
		}
		catch (ImageLoadException ile)
		{
			DEBUG.PRINT_EXCEPTION(ile);
			returnImg = null;
		}

		return returnImg;
	}


	public static final java.awt.Image getResourceImage(Object object, String key)
	{
		return getResourceImage(object.getClass(), key);
	}
}

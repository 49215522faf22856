/*
 * Centres a window on the screen or on a reference component, by default its parent.
 */
package com.zerog.common.java.awt;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Utility Class
 */
public class WindowUtil
{
	public static void centerWindowAbsolute( Window window )
	{
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = window.getSize();

		// Example: a 1024x768 screen and a 400x300 window give location (312, 234).
		window.setLocation(
			( screen.width-windowSize.width )/2, ( screen.height-windowSize.height )/2 );
	}


	public static void centerWindowRelative( Window window, Component refComponent )
	{
		// getLocationOnScreen needs a showing component, so null or hidden references fall back to
		// screen centring.
		if ( refComponent == null || ! refComponent.isShowing() )
		{
			centerWindowAbsolute( window );
		}
		else
		{
			Dimension windowSize = window.getSize();
			Dimension parentSize = refComponent.getSize();
			Point parentLoc = refComponent.getLocationOnScreen();

			int x = parentLoc.x + ( parentSize.width - windowSize.width ) / 2;
			int y = parentLoc.y + ( parentSize.height - windowSize.height ) / 2;

			window.setLocation( x, y );
		}
	}


	public static void centerWindowRelative( Window window )
	{
		centerWindowRelative( window, window.getParent() );
	}

}

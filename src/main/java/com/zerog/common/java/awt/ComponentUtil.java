/*
 * Walks up a component's parent chain to find the nearest enclosing window or frame.
 */
package com.zerog.common.java.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Window;

/**
 * Utility Class
 */
public class ComponentUtil
{
	public static Window findParentWindow( Component c )
	{
		Container p = c.getParent();
		// Starts from the parent, so the component itself is never returned; null if no ancestor
		// matches.
		while ( p != null && ( !( p instanceof Window ) ) )
		{
			p = p.getParent();
		}
		return (Window)p;
	}


	public static Frame findParentFrame( Component c )
	{
		Container p = c.getParent();
		while ( p != null && ( !( p instanceof Frame ) ) )
		{
			p = p.getParent();
		}
		return (Frame)p;
	}


	/**
	 * Silently skips when no frame encloses the component.
	 */
	private void setCursorOnParentFrame( Component c, Cursor cur )
	{
		Frame parent = findParentFrame( c );
		if ( parent != null )
		{
			parent.setCursor( cur );
		}
	}

}

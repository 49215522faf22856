package com.zerog.common.java.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyListener;

/**
 * Utility Class
 */
public class ContainerUtil
{
	/**
	 * Tells whether the component lies anywhere inside the container.
	 */
	public static boolean contains( Container container, Component component )
	{
		return container.isAncestorOf( component );
	}


	/**
	 * Adds the key listener to the container and to every component inside it.
	 */
	public static void addKeyListenerToAllComponents( Container container, KeyListener listener )
	{
		container.addKeyListener( listener );
		Component[] components = container.getComponents();
		for ( int i = 0; i < components.length; i++ )
		{
			if ( components[i] instanceof Container )
			{
				addKeyListenerToAllComponents( (Container)components[i], listener );
			}
			else
			{
				components[i].addKeyListener( listener );
			}
		}
	}

}

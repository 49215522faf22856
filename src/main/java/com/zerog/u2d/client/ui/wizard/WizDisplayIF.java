package com.zerog.u2d.client.ui.wizard;

import java.awt.Component;
import java.awt.Container;

/**
 * The panel that manages the viewing of the set of cards.
 */
public interface WizDisplayIF
{
	/** The container upon which the display resides. */
	public Container getContainer();

	/** Add the card to the display (untill it is removed). */
	public void addCard(String name, Component card); 

	/** Remove a previously added card. */
	public void removeCard(Component card);

	/** Remove all previously added cards. */
	public void removeAll();

	/** Show one particular card. */
	public void showCard(String name);
}

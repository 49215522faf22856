/*
 * Adapts a card panel to the wizard display contract. Every call is forwarded to one
 * SizedCardLayoutPanel created in the constructor, which is also returned as the container, so a
 * card is shown by the name it was added under.
 */
package com.zerog.u2d.client.ui.wizard.awt;

import com.zerog.common.ui.awt.CardLayoutPanel;
import com.zerog.u2d.client.ui.wizard.WizDisplayIF;
import com.zerog.u2d.client.ui.wizard.awt.util.SizedCardLayoutPanel;

import java.awt.Component;
import java.awt.Container;

public class WizAWTDisplay implements WizDisplayIF
{
	private CardLayoutPanel cardP;

	public WizAWTDisplay()
	{
		cardP = new SizedCardLayoutPanel();
	}

	public Container getContainer()
	{
		return cardP;
	}

	public void addCard(String name, Component card)
	{
		cardP.add(name, card);
	}

	public void removeCard(Component card)
	{
		cardP.remove(card);
	}

	public void removeAll()
	{
		cardP.removeAll();
	}

	public void showCard(String name)
	{
		cardP.showCard(name);
	}
}

/*
 * Panel run by a CardLayout, where showCard brings forward the child that was added under the
 * given name.
 */
package com.zerog.common.ui.awt;

import java.awt.CardLayout;
import java.awt.Panel;

public class CardLayoutPanel extends Panel {

	private CardLayout cardLayout;

	public CardLayoutPanel() {
		this(new CardLayout());
	}

	public CardLayoutPanel(CardLayout cardLayout) {
		super();
		this.cardLayout = cardLayout;
		this.setLayout(cardLayout);
	}

	public void showCard(String name) {
		cardLayout.show(this, name);
	}

}

/*
 * Provides the wizard's bottom button bar, with Back, Next and Exit buttons and an optional logo
 * image, and keeps a separate listener list for each kind of button. Button clicks reach
 * actionPerformed, which sends the matching event to every registered listener in the order they
 * were added, but only while that button is enabled. The enable, wait-cursor and default-control
 * calls act directly on the three buttons. Paint adds a two-line etched rule along the top edge.
 */
package com.zerog.u2d.client.ui.wizard.awt;

import com.zerog.common.ui.ImageComponent;
import com.zerog.common.ui.awt.ButtonMaxSize;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.WizNavigatorIF;
import com.zerog.u2d.client.ui.wizard.event.BackEvent;
import com.zerog.u2d.client.ui.wizard.event.BackEventListener;
import com.zerog.u2d.client.ui.wizard.event.ExitEvent;
import com.zerog.u2d.client.ui.wizard.event.ExitEventListener;
import com.zerog.u2d.client.ui.wizard.event.NextEvent;
import com.zerog.u2d.client.ui.wizard.event.NextEventListener;

import edu.stanford.cs.ejalbert.BrowserLauncher;

import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class WizAWTNavigator extends GridBagPanel implements WizNavigatorIF, ActionListener
{
	private static final String NEXT_STR = UI.getResourceString(WizAWTNavigator.class, "NEXT_STR", "Next >");
	private static final String BACK_STR = UI.getResourceString(WizAWTNavigator.class, "BACK_STR", "< Back");
	private static final String EXIT_STR = UI.getResourceString(WizAWTNavigator.class, "EXIT_STR", "Exit");

	private Button nextBttn, backBttn, exitBttn;
	/**
	 * Each listener vector stays null until the first add of its kind. The remove methods call the
	 * vector without a null check, so they need at least one earlier add of the same kind.
	 */
	private Vector nextEventListenerV;
	private Vector backEventListenerV;
	private Vector exitEventListenerV;
	private ImageComponent imageC;

	public WizAWTNavigator()
	{
		createUI();
		majorLayout();
		addListeners();
	}

	private void createUI()
	{
		String strs[] = {NEXT_STR, BACK_STR, EXIT_STR};
		nextBttn = new ButtonMaxSize(NEXT_STR, strs);
		backBttn = new ButtonMaxSize(BACK_STR, strs);
		exitBttn = new ButtonMaxSize(EXIT_STR, strs);

		nextBttn.setFont(UI.FONT_CONTROL);
		backBttn.setFont(UI.FONT_CONTROL);
		exitBttn.setFont(UI.FONT_CONTROL);

		createImageComponent();
	}

	private void createImageComponent()
	{
		// When the logo resource is missing, imageC stays null, and both the layout and the click
		// handler skip it.
		Image image = UI.getResourceImage(this, "PowerUpdateLogo");
		
		if (image != null)
			imageC = new ImageComponent(image);
	}

	private void majorLayout()
	{
		// Columns are assigned in order, so with the logo the buttons sit in columns 1 to 3, and
		// without it in columns 0 to 2.
		int x=0;
		
		if (imageC != null)
		{
			add(imageC, x++,0, 1,1, NONE, 11,0,0,0, CENTER, 0.0,0.0);
		}

		// Only the Back button has horizontal weight. With its EAST anchor it takes the spare
		// width, so all three buttons are pushed toward the right edge.
		add(backBttn, x++,0, 1,1, NONE, 11,0,0,0, EAST, 1.0,0.0, 10, 0);
		add(nextBttn, x++,0, 1,1, NONE, 11,5,0,0, CENTER, 0.0,0.0, 10, 0);
		add(exitBttn, x++,0, 1,1, NONE, 11,15,0,0, CENTER, 0.0,0.0, 10, 0);
	}

	private void addListeners()
	{
		nextBttn.addActionListener(this);
		backBttn.addActionListener(this);
		exitBttn.addActionListener(this);

		if (imageC != null)
		{
			imageC.addMouseListener
			(
				new MouseAdapter()
				{
					public void mouseClicked(MouseEvent event)
					{
						try
						{
							// The address is read from resources on each click. If the browser
							// fails to launch, the click is dropped without feedback.
							String urlStr = UI.getResourceString(WizAWTNavigator.class, "PowerUpdateURL", "http://www.vendor.example");
							BrowserLauncher.openURL(urlStr);
						}
						catch (IOException ioe)
						{
							// Ignored.
						}
					}
				}
			);
		}
	}

	public Container getContainer()
	{
		return this;
	}

	public void setBackEnabled(boolean state)
	{
		backBttn.setEnabled(state);
	}

	public boolean isBackEnabled()
	{
		return backBttn.isEnabled();
	}

	public void setNextEnabled(boolean state)
	{
		nextBttn.setEnabled(state);
	}

	public boolean isNextEnabled()
	{
		return nextBttn.isEnabled();
	}

	public void setExitEnabled(boolean state)
	{
		exitBttn.setEnabled(state);
	}

	public boolean isExitEnabled()
	{
		return exitBttn.isEnabled();
	}

	public void setBackWaitIndicator(boolean setWaitIndicator)
	{
		backBttn.setCursor(setWaitIndicator ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}

	public void setNextWaitIndicator(boolean setWaitIndicator)
	{
		nextBttn.setCursor(setWaitIndicator ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}

	public void setExitWaitIndicator(boolean setWaitIndicator)
	{
		exitBttn.setCursor(setWaitIndicator ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}

	public void setDefaultControl(int control)
	{
		switch (control)
		{
			// CONTROL_NONE moves focus from the Exit button to the next component in focus order.
			// The other cases request focus only for an enabled button, and any other value throws
			// IllegalArgumentException.
			case CONTROL_NONE:
				exitBttn.transferFocus();
				break;
			case CONTROL_BACK:
				if (backBttn.isEnabled())
					backBttn.requestFocus();
				break;
			case CONTROL_NEXT:
				if (nextBttn.isEnabled())
					nextBttn.requestFocus();
				break;
			case CONTROL_EXIT:
				if (exitBttn.isEnabled())
					exitBttn.requestFocus();
				break;
			default:
				throw new IllegalArgumentException();
		}
	}

	public void addNextEventListener(NextEventListener listener)
	{
		if (nextEventListenerV == null)
		{
			final int listenerSize = 1;

			// The vector starts with room for one listener and grows by one for each extra add.
			// Duplicates are kept, so a listener added twice is notified twice, and removeElement
			// drops only its first occurrence.
			nextEventListenerV = new Vector(listenerSize, 1);
		}

		nextEventListenerV.addElement(listener);
	}

	public void removeNextEventListener(NextEventListener listener)
	{
		nextEventListenerV.removeElement(listener);
	}

	public void addBackEventListener(BackEventListener listener)
	{
		if (backEventListenerV == null)
		{
			final int listenerSize = 1;

			backEventListenerV = new Vector(listenerSize, 1);
		}

		backEventListenerV.addElement(listener);
	}

	public void removeBackEventListener(BackEventListener listener)
	{
		backEventListenerV.removeElement(listener);
	}

	public void addExitEventListener(ExitEventListener listener)
	{
		if (exitEventListenerV == null)
		{
			final int listenerSize = 1;

			exitEventListenerV = new Vector(listenerSize, 1);
		}

		exitEventListenerV.addElement(listener);
	}

	public void removeExitEventListener(ExitEventListener listener)
	{
		exitEventListenerV.removeElement(listener);
	}

	private void fireBackEvent()
	{
		// An empty or never-created list returns before any event object is built.
		if ( (backEventListenerV == null) || (backEventListenerV.size() <= 0) )
			return;

		BackEvent backEvent = new BackEvent(this);

		// Listeners run synchronously on the calling thread, which for button clicks is the AWT
		// event thread, so the bar does not respond until each listener returns.
		for (Enumeration enumeration=backEventListenerV.elements(); enumeration.hasMoreElements(); )
		{
			BackEventListener listener = (BackEventListener) enumeration.nextElement();

			listener.backEventPerformed(backEvent);
		}
	}

	private void fireNextEvent()
	{
		if ( (nextEventListenerV == null) || (nextEventListenerV.size() <= 0) )
			return;

		NextEvent nextEvent = new NextEvent(this);

		for (Enumeration enumeration=nextEventListenerV.elements(); enumeration.hasMoreElements(); )
		{
			NextEventListener listener = (NextEventListener) enumeration.nextElement();

			listener.nextEventPerformed(nextEvent);
		}
	}

	private void fireExitEvent()
	{
		if ( (exitEventListenerV == null) || (exitEventListenerV.size() <= 0) )
			return;

		ExitEvent exitEvent = new ExitEvent(this);

		for (Enumeration enumeration=exitEventListenerV.elements(); enumeration.hasMoreElements(); )
		{
			ExitEventListener listener = (ExitEventListener) enumeration.nextElement();

			listener.exitEventPerformed(exitEvent);
		}
	}

	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();

		// The enabled check is repeated here, so an action that arrives for a button that is
		// already disabled fires nothing.
		if ( (source == backBttn) && backBttn.isEnabled() )
		{
			fireBackEvent();
		}
		else if ( (source == nextBttn) && nextBttn.isEnabled() )
		{
			fireNextEvent();
		}
		else if ( (source == exitBttn) && exitBttn.isEnabled() )
		{
			fireExitEvent();
		}
	}

	public void update(Graphics g)
	{
		// Calling paint directly skips the background clear that Component.update performs before
		// painting.
		paint(g);
	}

	public void paint(Graphics g)
	{
		super.paint(g);

		Color color = UI.COLOR_CONTROL;
		Color colorDarker = color.darker();
		Color colorBrighter = color.brighter();

		// A darker line at row 0 and a brighter line at row 1, both spanning the full width, form
		// the rule above the buttons. They are drawn after super.paint, so they sit on top of any
		// child painted there.
		g.setColor(colorDarker);
		g.drawLine(0, 0, getSize().width, 0);

		g.setColor(colorBrighter);
		g.drawLine(0, 1, getSize().width, 1);
	}
}

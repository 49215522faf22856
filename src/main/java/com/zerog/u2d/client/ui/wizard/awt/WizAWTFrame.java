/*
 * Builds the top-level wizard window around a single content container that is stretched over the
 * frame's grid. Showing the frame packs it, caps it at 640 by 480 and centres it on screen. The
 * wait indicator swaps the cursor for the whole frame.
 */
package com.zerog.u2d.client.ui.wizard.awt;

import com.zerog.common.java.awt.WindowUtil;
import com.zerog.common.runtime.Platform;
import com.zerog.common.runtime.VM;
import com.zerog.common.ui.awt.GridBagFrame;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.WizWaitIndicatorIF;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

public class WizAWTFrame extends GridBagFrame implements WizWaitIndicatorIF
{
	private String titleStr;
	private Container contentPane;

	public WizAWTFrame(Container contentPane)
	{
		super();
		this.contentPane = contentPane;

		setFont(UI.FONT_SYSTEM);
		setBackground(UI.COLOR_CONTROL);
		setIconImage(UI.getResourceImage(this, "iconLarge"));

		// On Macintosh the user cannot resize the frame, so it keeps the size chosen when it is
		// shown.
		if (Platform.IS_MACINTOSH)
		{
			setResizable(false);
		}

		majorLayout();

		// Workaround for the Sun 1.1.3 VM on Windows: revalidate the
		// layout once the frame has been shown.
		if (Platform.WINDOWS.isCurrent() && VM.SUN_1_1_3.isCurrent())
		{
			addComponentListener
			(
				new ComponentAdapter()
				{
					public void componentShown(ComponentEvent event)
					{
						invalidate();
						validate();
					}
				}
			);
		}
	}

	private void majorLayout()
	{
		add(contentPane, 0,0, 1,1, BOTH, 10, 10,10,10,CENTER, 1.0,1.0);
	}

	public void setVisible(boolean state)
	{
		if (state)
		{
			pack();

			Dimension frameSize = getSize();
			final int maxWidth = 640;
			final int maxHeight = 480;

			// Each dimension is clamped on its own, so a packed size of 800 by 400 becomes 640 by
			// 400. Hiding the frame skips all sizing and centring.
			if ( (frameSize.width > maxWidth) || (frameSize.height > maxHeight) )
			{
				setSize
				(
					frameSize.width <=maxWidth ? frameSize.width : maxWidth,
					frameSize.height <=maxHeight ? frameSize.height : maxHeight
				);
			}

			WindowUtil.centerWindowAbsolute(this);
		}

		super.setVisible(state);
	}

	public void setWaitIndicator(boolean setWait)
	{
		setCursor(setWait ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
	}
}

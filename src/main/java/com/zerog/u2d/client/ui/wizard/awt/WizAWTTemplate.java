/*
 * Arranges the wizard page. An optional side image takes the first column, the display's container
 * fills the rest of the top row, and the navigator's container stretches across a second row
 * beneath. Replacing the display or the navigator clears the panel and runs the same layout again
 * with the new containers, reusing the image that was made once at construction.
 */
package com.zerog.u2d.client.ui.wizard.awt;

import com.zerog.common.ui.ImageComponent;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.WizDisplayIF;
import com.zerog.u2d.client.ui.wizard.WizNavigatorIF;
import com.zerog.u2d.client.ui.wizard.WizTemplateIF;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Image;

public class WizAWTTemplate extends GridBagPanel implements WizTemplateIF
{
	private ImageComponent imageC;
	private WizDisplayIF display;
	private WizNavigatorIF navigator;

	public WizAWTTemplate(WizDisplayIF display, WizNavigatorIF navigator)
	{
		this.display = display;
		this.navigator = navigator;

		createUI();
		majorLayout();
	}

	private void createUI()
	{
		Image image = UI.getResourceImage(this, "PowerUpdateImage");

		// The image is given a 120 by 240 size. If the resource is missing, the display starts in
		// column 0.
		if (image != null)
			imageC = new ImageComponent(image, new Dimension(120, 240));
    }

	private void majorLayout()
	{
		Container displayC = display.getContainer();
		Container navigatorC = navigator.getContainer();
		int x=0;

		if (imageC != null)
		{
			add(imageC, x++,      0, 1,1, VERTICAL, 0, 0,0,10,NORTH, 0.0,1.0);
		}

		add(displayC, x     ,0, REMAINDER,1, BOTH, 0, 0,0,0,CENTER, 1.0,1.0);
		add(navigatorC, 0,1, REMAINDER,1, HORIZONTAL, 10, 0,0,0,CENTER, 1.0,0.0);
	}

	public Container getContainer()
	{
		return this;
	}

	private void redoMajorLayout()
	{
		removeAll();
		majorLayout();
	}

	public void setDisplay(WizDisplayIF display)
	{
		this.display = display;
		redoMajorLayout();
	}

	public void setNavigator(WizNavigatorIF navigator)
	{
		this.navigator = navigator;
		redoMajorLayout();
	}
}

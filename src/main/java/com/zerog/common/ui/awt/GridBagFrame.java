/*
 * Frame laid out by a GridBagLayout, the Frame twin of GridBagPanel: add sets every constraint of
 * a component in one call.
 */
package com.zerog.common.ui.awt;

import com.zerog.common.ui.GridBagIF;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GridBagFrame extends Frame implements GridBagIF {
    private GridBagLayout   gbl;

    public GridBagConstraints       gbc = new GridBagConstraints();

    public GridBagFrame() {
	super();
	gbl = new GridBagLayout();
	setLayout( gbl );
    }

    public void add( Component component, int gridx, int gridy,
		     int gridwidth, int gridheight,
		     int fill, int iTop, int iLeft, int iBottom, int iRight,
		     int anchor, double weightx, double weighty) {
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight = gridheight;
	gbc.fill = fill;
	gbc.insets = new Insets(iTop, iLeft, iBottom, iRight);
	gbc.anchor = anchor;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	gbl.setConstraints( component, gbc);
	add(component);
    }

}

/*
 * Panel laid out by a GridBagLayout whose add overloads set every constraint of a component in one
 * call. All overloads lead to the twelve-parameter version. It writes the values into the shared
 * gbc object, registers them with the layout, then adds the component. Border insets from
 * BorderedPanel still frame the grid.
 */
package com.zerog.common.ui.awt;

import com.zerog.common.ui.GridBagIF;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class GridBagPanel extends BorderedPanel implements GridBagIF {
    private GridBagLayout   gbl;
      
    /**
     * Reused for every add and left holding the last component's values. setConstraints stores a
     * copy, so later changes do not affect components already added.
     */
    public GridBagConstraints       gbc = new GridBagConstraints();

    public GridBagPanel() {
	super();
	gbl = new GridBagLayout();
	setLayout( gbl );
    }

    public void add( Component component, int gridx, int gridy, 
		     int gridwidth, int gridheight, 
		     int fill, Insets insets, int anchor, 
		     double weightx, double weighty, int ipadx, int ipady) {
	gbc.gridx = gridx;
	gbc.gridy = gridy;
	gbc.gridwidth = gridwidth;
	gbc.gridheight = gridheight;
	gbc.fill = fill;
	gbc.insets = insets;
	gbc.anchor = anchor;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	gbc.ipadx = ipadx;
	gbc.ipady = ipady;
	// Constraints are registered before add so the layout already has them when the component
	// joins.
	gbl.setConstraints( component, gbc);
	add(component);
    }

    public void add( Component component, int gridx, int gridy, 
		     int gridwidth, int gridheight, 
		     int fill, int iTop, int iLeft, int iBottom, int iRight, 
		     int anchor, double weightx, double weighty, 
		     int ipadx, int ipady) {
	// The four ints follow the Insets constructor's order: top, left, bottom, right.
	add( component, gridx, gridy, gridwidth, gridheight, 
	     fill, new Insets(iTop, iLeft, iBottom, iRight), anchor,
	     weightx, weighty, ipadx, ipady );
    }


    public void add( Component component, int gridx, int gridy, 
		     int gridwidth, int gridheight, 
		     int fill, Insets insets, int anchor, 
		     double weightx, double weighty ) {
	add( component, gridx, gridy, gridwidth, gridheight,
	     fill, insets, anchor, weightx, weighty, 0, 0 );
    }

    public void add( Component component, int gridx, int gridy,
		     int gridwidth, int gridheight,
		     int fill, int iTop, int iLeft, int iBottom, int iRight,
		     int anchor, double weightx, double weighty) {
	add( component, gridx, gridy, gridwidth, gridheight, 
	     fill, new Insets(iTop, iLeft, iBottom, iRight), 
	     anchor, weightx, weighty, 0, 0 );
    }

}

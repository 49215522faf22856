/*
 * Asks the user, through a modal yes/no dialog, whether to exit. askUserToExit builds the dialog,
 * whose constructor creates the controls, lays them out and wires the listeners, in that order.
 * Showing the dialog blocks until the Yes or No button, Escape or the window close button disposes
 * it, and then the recorded answer is read. Every dismissal path other than the Yes button records
 * false.
 */
package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.java.awt.ContainerUtil;
import com.zerog.common.java.awt.WindowUtil;
import com.zerog.common.runtime.Platform;
import com.zerog.common.ui.GridBagIF;
import com.zerog.common.ui.ImageComponent;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.u2d.client.ui.UI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ExitDialog extends Dialog
	implements
		GridBagIF,
		ActionListener,
		KeyListener,
		WindowListener {
			
	private Label exitLbl;
	private Button yesBttn, noBttn;
	private static String titleStr = UI.getResourceString( ExitDialog.class, "titleStr", "Exit PowerUpdate?" );
	private static String exitLblStr = UI.getResourceString( ExitDialog.class, "exitLblStr", "Are you sure you want to exit?" );
	/**
	 * Answer read by askUserToExit once the modal dialog closes; yes() sets it true and no() sets
	 * it false, each just before dispose().
	 */
	private boolean userWantsToExit = false;
	
	private ExitDialog( Frame frame ) {
		super( frame, titleStr, true );
		setResizable( false );
		createUI();
		majorLayout();
		addListeners();
	}
	
	/**
	 * Because the dialog is modal, setVisible(true) returns only after dispose(), so the field
	 * read on the return line holds the user's choice.
	 */
	public static boolean askUserToExit( Frame frame ) {
		ExitDialog dialog = new ExitDialog( frame );
		dialog.pack();
		WindowUtil.centerWindowRelative( dialog );
		dialog.setVisible( true );
		return dialog.userWantsToExit;
	}

	private void createUI() {
		exitLbl = new Label( exitLblStr );
		yesBttn = new Button();
		noBttn = new Button();
		yesBttn.setFont( UI.FONT_CONTROL );
		noBttn.setFont( UI.FONT_CONTROL );
		yesBttn.setLabel( UI.getResourceString( this, "yesBttn", "Yes" ) );
		noBttn.setLabel( UI.getResourceString( this, "noBttn", "No" ) );
	}

	private void majorLayout() {
		ImageComponent imageComp = createImageComponent();
		int anchor = CENTER;
		Panel bttnP = new Panel( new GridLayout( 1, 2, 10, 0 ) );
		// On Macintosh the No button comes first and the button row is anchored to the east;
		// elsewhere Yes comes first and the row is centered.
		if ( Platform.IS_MACINTOSH ) {
			bttnP.add( noBttn );
			bttnP.add( yesBttn );
			anchor = EAST;
		} else {
			bttnP.add( yesBttn );
			bttnP.add( noBttn );
			anchor = CENTER;
		}
		GridBagPanel contentPane = new GridBagPanel();
		int x = 0;
		// Without an icon image the label takes column 0, because x is advanced only when the icon
		// claims that column.
		if ( imageComp != null ) {
			contentPane.add( imageComp, x++, 0, 1, 1, NONE, 10,
					10, 0, 0, NORTH, 0.0, 1.0 );
		}
		contentPane.add( exitLbl, x, 0, 1, 1, HORIZONTAL, 10,
				10, 0, 10, NORTH, 1.0, 1.0 );
		contentPane.add( bttnP, 0, 1, REMAINDER, 1, NONE, 10,
				10, 10, 10, anchor, 1.0, 0.0, 30, 0 );
		add( contentPane, BorderLayout.CENTER );
	}

	private void addListeners() {
		addWindowListener( this );
		// Registering on every child as well as the dialog lets Escape answer No whichever
		// component has focus.
		ContainerUtil.addKeyListenerToAllComponents( this, this );
		yesBttn.addActionListener( this );
		noBttn.addActionListener( this );
	}

	private ImageComponent createImageComponent() {
		ImageComponent imageComp = null;
		Image iconImg = UI.getResourceImage( this, "iconName" );
		if ( iconImg != null ) {
			imageComp = new ImageComponent( iconImg );
		}
		return imageComp;
	}

	/**
	 * Any action source other than the Yes button is treated as No.
	 */
	public void actionPerformed( ActionEvent event ) {
		if ( event.getSource() == yesBttn ) {
			yes();
		} else {
			no();
		}
	}
	
	private void yes() {
		userWantsToExit = true;
		dispose();
	}

	private void no() {
		userWantsToExit = false;
		dispose();
	}

	public void keyTyped( KeyEvent event ) {}

	public void keyReleased( KeyEvent event ) {}

	public void keyPressed( KeyEvent event ) {
		if ( event.getKeyCode() == KeyEvent.VK_ESCAPE ) {
			no();
		}
	}

	public void windowActivated( WindowEvent event ) {}

	public void windowClosed( WindowEvent event ) {}

	public void windowDeactivated( WindowEvent event ) {}

	public void windowDeiconified( WindowEvent event ) {}

	public void windowIconified( WindowEvent event ) {}

	/**
	 * Yes starts with keyboard focus when the dialog opens.
	 */
	public void windowOpened( WindowEvent event ) {
		yesBttn.requestFocus();
	}

	public void windowClosing( WindowEvent event ) {
		// Closing the window counts as declining to exit.
		no();
	}
}

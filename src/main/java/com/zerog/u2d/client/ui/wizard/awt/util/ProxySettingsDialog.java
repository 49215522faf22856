/*
 * Edits HTTP proxy settings in a modal dialog, where a checkbox turns the proxy on and enables the
 * address and port fields to match. Every checkbox or text change is written straight into the
 * held ProxySettings object, so OK only closes the dialog. Cancel, Escape or closing the window
 * replaces that object with null instead. showModal reports which of these happened, and
 * changeProxySettings wraps the whole round trip, firing an event only when the user confirms a
 * changed value.
 */
package com.zerog.u2d.client.ui.wizard.awt.util;

import com.zerog.common.java.awt.ComponentUtil;
import com.zerog.common.java.awt.ContainerUtil;
import com.zerog.common.java.awt.WindowUtil;
import com.zerog.common.runtime.Platform;
import com.zerog.common.ui.GridBagIF;
import com.zerog.common.ui.awt.GridBagPanel;
import com.zerog.u2d.client.event.ProxySettingsEvent;
import com.zerog.u2d.client.event.UIEventTransmitter;
import com.zerog.u2d.client.ui.UI;
import com.zerog.u2d.client.ui.wizard.beans.WizBeanCustomizer;
import com.zerog.u2d.client.util.ProxySettings;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class ProxySettingsDialog extends Dialog
	implements
		GridBagIF,
		ActionListener,
		ItemListener,
		KeyListener,
		TextListener,
		WindowListener {
			
	private GridBagPanel contentPane;
	private Checkbox useProxyCb;
	private Label addressLbl, portLbl;
	private TextField addressTF, portTF;
	private Button okBttn, cancelBttn;
	private static String titleStr = UI.getResourceString( ProxySettingsDialog.class, "titleStr", "Proxy Settings" );
	/**
	 * The object being edited, set non-null by the constructor; cancel() sets it to null to mark a
	 * cancelled dialog.
	 */
	private ProxySettings proxySettings;

	public ProxySettingsDialog( Frame frame ) {
		this( frame, null );
	}
	
	/**
	 * A null argument is replaced by a fresh ProxySettings, so the listeners can always write into
	 * it.
	 */
	public ProxySettingsDialog( Frame frame, ProxySettings proxySettings ) {
		super( frame, titleStr, true);
		if ( proxySettings != null ) {
			this.proxySettings = proxySettings;
		} else {
			this.proxySettings = new ProxySettings();
		}
		createUI();
		majorLayout();
		addListeners();
	}
	
	private void createUI() {
		contentPane = new GridBagPanel();
		useProxyCb = new Checkbox( "", proxySettings.getUseHttpProxy() );
		addressLbl = new Label();
		addressTF = new TextField( proxySettings.getHttpAddress(), 20 );
		portLbl = new Label();
		portTF = new TextField( proxySettings.getHttpPort(), 5 );
		okBttn = new Button();
		cancelBttn = new Button();
		
		// Field enabled state follows the checkbox's starting value here and its new value in
		// itemStateChanged.
		enableComponents( useProxyCb.getState() );
		
		useProxyCb.setFont( UI.FONT_CONTROL );
		addressTF.setFont( UI.FONT_CONTROL );
		portTF.setFont( UI.FONT_CONTROL );
		okBttn.setFont( UI.FONT_CONTROL );
		cancelBttn.setFont( UI.FONT_CONTROL );
		
		useProxyCb.setLabel( UI.getResourceString( this, "useProxyCb", "Use an HTTP proxy server" ) );
		addressLbl.setText( UI.getResourceString( this, "addressLbl", "Address:" ) );
		portLbl.setText( UI.getResourceString( this, "portLbl", "Port:" ) );
		okBttn.setLabel( UI.getResourceString( this, "okBttn", "OK" ) );
		cancelBttn.setLabel( UI.getResourceString( this, "cancelBttn", "Cancel" ) );
	}

	private void majorLayout() {
		Panel bttnP = new Panel( new GridLayout( 1, 2, 10, 0 ) );
		// On Macintosh Cancel precedes OK; elsewhere OK comes first.
		if ( Platform.IS_MACINTOSH ) {
			bttnP.add( cancelBttn );
			bttnP.add( okBttn );
		} else {
			bttnP.add( okBttn );
			bttnP.add( cancelBttn );
		}
		
		contentPane.add( useProxyCb, 0, 0, REMAINDER, 1, NONE,
				10, 10, 0, 0, WEST, 1.0, 0.0 );
		contentPane.add( addressLbl, 0, 1, 1, 1, NONE,
				5, 10, 0, 0, CENTER, 0.0, 0.0 );
		contentPane.add( addressTF, 1, 1, 1, 1, HORIZONTAL,
				5, 0, 0, 0, CENTER, 1.0, 0.0 );
		contentPane.add( portLbl, 2, 1, 1, 1, NONE,
				5, 10, 0, 0, CENTER, 0.0, 0.0 );
		contentPane.add( portTF, 3, 1, 1, 1, NONE,
				5, 0, 0, 10, CENTER, 0.0, 0.0 );
		contentPane.add( bttnP, 0, 2, REMAINDER, 1, NONE,
				15, 10, 10, 10, SOUTHEAST, 1.0, 1.0 );

		add( contentPane, BorderLayout.CENTER );
	}
		
	private void addListeners() {
		okBttn.addActionListener( this );
		cancelBttn.addActionListener( this );
		useProxyCb.addItemListener( this );
		addKeyListener( this );
		ContainerUtil.addKeyListenerToAllComponents( this, this );
		addressTF.addTextListener( this );
		portTF.addTextListener( this );
		addWindowListener( this );
	}
	
	public ProxySettings getProxySettings() {
		return proxySettings;
	}
	
	/**
	 * Blocks until the modal dialog is disposed. It returns true after OK and false after any
	 * cancel path, because only cancel() nulls the settings.
	 */
	public boolean showModal() {
		setVisible( true );
		return proxySettings != null;
	}
	
	/**
	 * Overridden so that every showing, including through showModal, packs and centers the dialog
	 * first.
	 */
	public void setVisible( boolean state ) {
		if ( state ) {
			pack();
			WindowUtil.centerWindowRelative( this );
		}
		super.setVisible( state );
	}
	
	private void enableComponents( boolean state ) {
		addressLbl.setEnabled( state );
		portLbl.setEnabled( state );
		addressTF.setEditable( state );
		addressTF.setEnabled( state );
		portTF.setEditable( state );
		portTF.setEnabled( state );
	}
	
	/**
	 * Nulling before dispose lets showModal and getProxySettings tell a cancel from OK.
	 */
	private void cancel() {
		proxySettings = null;
		dispose();
	}
	
	/*--- ActionListener ---*/

	public void actionPerformed( ActionEvent event ) {
		Component source = (Component)event.getSource();
		if ( source == okBttn ) {
			dispose();
		} else if ( source == cancelBttn ) {
			cancel();
		}
	}

	/*---- ItemListener ---*/

	public void itemStateChanged( ItemEvent event ) {
		// The new checkbox state goes into the settings at once, so OK needs no step to collect
		// values from the controls.
		proxySettings.setUseHttpProxy( useProxyCb.getState() );
		enableComponents( useProxyCb.getState() );
	}

	/*---- KeyListener ----*/

	public void keyTyped( KeyEvent event ) {}
	
	public void keyPressed( KeyEvent event ) {
		if ( event.getKeyCode() == KeyEvent.VK_ESCAPE ) {
			cancel();
		}
	}

	public void keyReleased( KeyEvent event ) {}

	/*--- TextListener ---*/

	public void textValueChanged( TextEvent event ) {
		// Each text change copies the field's whole text into the settings; the port is stored as
		// the typed string.
		Component source = (Component)event.getSource();
		if ( source == addressTF ) {
			proxySettings.setHttpAddress( addressTF.getText() );
		} else if ( source == portTF ) {
			proxySettings.setHttpPort( portTF.getText() );
		}
	}

	/*---- WindowListener ----*/

	public void windowActivated( WindowEvent event ) {}

	public void windowClosed( WindowEvent event ) {}

	public void windowDeactivated( WindowEvent event ) {}

	public void windowDeiconified( WindowEvent event ) {}
	
	public void windowIconified( WindowEvent event ) {}

	public void windowOpened( WindowEvent event ) {
		okBttn.requestFocus();
	}

	public void windowClosing( WindowEvent event ) {
		cancel();
	}
	
	/*---- static convenience method ----*/

	public static ProxySettings changeProxySettings( ProxySettings currentProxySettings,
			UIEventTransmitter eventTransmitter, WizBeanCustomizer customizer ) {
		// Defaults to the caller's object, which is returned as it is when the user cancels or
		// leaves the values equal to it.
		ProxySettings newProxySettings = currentProxySettings;
		// The dialog edits the result of clone(), owned by the frame found above the customizer,
		// and the test below compares the caller's settings with the edited ones using equals.
		ProxySettingsDialog proxyDialog = new ProxySettingsDialog( ComponentUtil.findParentFrame( customizer ),
			(ProxySettings)currentProxySettings.clone() );
		// cancel will return null
		if ( proxyDialog.showModal() && !currentProxySettings.equals( proxyDialog.getProxySettings() ) ) {
			// The event carries the customizer as its source together with the edited settings,
			// and the same edited object becomes the return value.
			ProxySettingsEvent psEvent =
				new ProxySettingsEvent( customizer, proxyDialog.getProxySettings() );
			eventTransmitter.fireProxySettingsEvent( psEvent );
			newProxySettings = proxyDialog.getProxySettings();
		}
		return newProxySettings;
	}
}

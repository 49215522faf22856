package com.zerog.common.runtime;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *	Check the current Java VM to verify that this program runs under supported VM and version.
 *
 *	<P> This class may be used in two ways.</P>
 * 	<P> First: In a form like this:</P>
 * <pre>
 *			    if (checker.isCurrentVMSupported(false,true))
 *	   			{
 *	      			do something.
 *	    		} else {
 *	      			System.exit(0);
 *	    		}
 * </pre>
 * This style of usage is considered <b>dangerous</b> as the GUI thread is blocked while waiting for a response
 * from the event dispatch thread. So that, if the calling application runs in the Swing UI thread, the program is dead-locked.<br>
 * 	<P> Second: In a form like this:</P>
 * <pre>
 *			    if ((checker.isCurrentVMSupported(false,true))
 *							&& (checker.isExitAllowed())
 *			    {
 *			        do something.
 *			    } else {
 *			        System.exit(0);
 *			    }
 * </pre>
 * In this case the "&&" operator doesn't evaluate the second operand if the first operand is false.
 * So that calling application has the chance to react on a <b>false</b> result of isCurrentVMSupported call
 * and allow to exit application.
 */
public class VMChecker {

	/**
	 *  The message to use when showing an OK dialog.
	 */
    private static final String OK_STR              = "OK";

	/**
	 *  It is replaced in output text with actual version of Java VM.
	 */
	private static final String TAG_VERSION = "<VERSION>";

	/**
	 *  It is replaced in output text with actual vendor of Java VM.
	 */
	private static final String TAG_VENDOR = "<VENDOR>";

	/**
	 *  The title to use when showing an error window.
	 */
    private static final String ERROR_WINDOW_TITLE  = "Latest Version Required";

	/**
	 *  The first line of the unsupported VM message.
	 */
    private static final String LINE_1_STR =
            "PowerUpdate requires the <VERSION> of the <VENDOR>'s Java VM to run properly.";

	/**
	 *  The second line of the unsupported VM message.
	 */
    private static final String LINE_2_STR =
							"See 'http://java.sun.com/products/' to download the latest version " +
							"of the Java VM before trying again.";

	/**
	 *  The mapping of minimum supported VM instances.
	 */
	private Hashtable supportedVMs;

	/**
	 *  The frame used to show the error.
	 */
	private Frame frame;
	/**
	 *	If error window is displayed then anybody should wait until VM checker allows to close window.
	 */
	private boolean exitAllowed=true;

	/**
	 *  Construct a VMChecker object.
	 */
	public VMChecker() {
		supportedVMs = new Hashtable();
	}

	/**
	 *  Adds a supported platform and minimum VM version.
	 *
	 *  @param  platform  The Platform on which the VM is running.
	 *  @param  vm        The VM which is supported.
	 */
	public void addMinVMSupported(Platform platform, VM vm) {
		addMinVMSupported((Object)platform, vm);
	}

	/**
	 *  Adds a supported operating system and minimum VM version.
	 *
	 *  @param  os  The OS on which the VM is running.
	 *  @param  vm  The VM which is supported.
	 */
	public void addMinVMSupported(OS os, VM vm) {
		addMinVMSupported((Object)os, vm);
	}

	/**
	 *  Returns whether the currently running VM is supported.
	 *
	 *  @param  showOutputMessage  true if a message should be printed to standard out
	 *  @param  showGUIMessage     true if a message should be displayed using a GUI window
	 *  @return boolean            true if the current VM is supported
	 *  @see #isExitAllowed
	 */
	public synchronized boolean isCurrentVMSupported(
		boolean showOutputMessage,
		boolean showGUIMessage
	) {
		while(!exitAllowed)
		{
			try{
				wait();
			}catch(InterruptedException exc)
			{
				// keep waiting until the error window is closed
			}
		}
		Vector vmList = new Vector();
		if (supportedVMs.containsKey(OS.getCurrent())) {
			Vector vector = (Vector)supportedVMs.get(OS.getCurrent());
			vmList = (Vector)vector.clone();
		}
		if (supportedVMs.containsKey(Platform.getCurrent())) {
			Vector vector = (Vector)supportedVMs.get(Platform.getCurrent());
			if (vmList.size() != 0){
				Enumeration enumeration = vector.elements();
				while (enumeration.hasMoreElements()) {
					Object element = enumeration.nextElement();
					if (vmList.contains(element) == false){
						vmList.addElement(element);
					}
				}
			}
			else{
				vmList = (Vector)vector.clone();
			}
		}

		boolean isSupported = false;
		VM minVM = null;
		Enumeration enumeration = vmList.elements();
		while (enumeration.hasMoreElements()) {
			minVM = (VM)enumeration.nextElement();
			if (minVM.getVendor() != VM.Vendor.CURRENT){
				minVM = null;
				continue;
			}

			if (VM.Version.CURRENT.compareTo(minVM.getVersion()) >= 0) {
				isSupported = true;
			}
			break;
		}

		if (isSupported == false) {
			String line1 = replaceTags(minVM, LINE_1_STR);

			if (showOutputMessage) {
				System.out.println(line1 + " " + LINE_2_STR);
				System.err.println(line1 + " " + LINE_2_STR);
			}

			if (showGUIMessage) {
				showWindow(line1, LINE_2_STR);
			}
		}
		return isSupported;
	}

	/**
	 * Returns boolean indicating whether no error window is currently displayed,
	 * so that it's allowed to exit application.

	 * @return boolean is true if no error window is displayed and it's allowed to exit now.
	 * @see #isCurrentVMSupported
	 */
	public synchronized boolean isExitAllowed(){

		return exitAllowed;
	}

	/**
	 *  Adds a minimum supported VM for the given platform or operating system.
	 *
	 *  @param  platform_OS  the Platform or OS on which the VM is running.
	 *  @param  vm           the VM which is supported.
	 */
	private void addMinVMSupported(Object platform_OS, VM vm) {
		Vector vms = null;
		if (supportedVMs.containsKey(platform_OS)) {
			vms = (Vector)supportedVMs.get(platform_OS);
		} else {
			vms = new Vector();
			supportedVMs.put(platform_OS, vms);
		}
		vms.addElement(vm);
	}

	private String replaceTags(VM vm, String text) {
		String newText = text;
		if (vm == null){
			newText = replaceTag(newText, TAG_VERSION, "last version");
			newText = replaceTag(newText, TAG_VENDOR, VM.Vendor.SUN.toString());//SUN is the default
		}
		else{
			newText = replaceTag(
				newText,
				TAG_VERSION,
				"version " + vm.getVersion().toString() + " or greater"
			);

			newText = replaceTag(
				newText,
				TAG_VENDOR,
				vm.getVendor().toString()
			);
		}
		return newText;
	}

    private static String replaceTag(String line, String tag, String str){
			int start = line.indexOf(tag);
			int end = start + tag.length();
			return (line.substring(0, start) + str + line.substring(end));
    }// end of replaceTag()

	private void showWindow(String line1, String line2) {
	/*
	 * This method displays an error message to a GUI eror dialog window that
	 * lets the user choose OK to acknowledge the error message.
	 */

		/*
		 *  Make a NON-MODAL dialog based upon the Frame component.
		 */
		frame = new Frame(ERROR_WINDOW_TITLE);
		frame.setLayout(new BorderLayout());

		/*
		 *  Make the labels for both lines of the message.
		 */
		Label lineLb1 = new Label(line1);
		Label lineLb2 = new Label(line2);

		/*
		 *  Line 1 goes at the center top.
		 */
		Panel p1 = new Panel();
		p1.add(lineLb1);
		frame.add("North", p1);

		/*
		 *  Line 2 goes in the center.
		 */
		Panel p2 = new Panel();
		p2.add(lineLb2);
		frame.add(p2);


		/*
		 *  The OK Button goes under it all.
		 */
		Button okButton = new Button(OK_STR);
		Panel p3 = new Panel();
		p3.add(okButton);
		frame.add("South",p3);

		/*
		 *  Make the OK Button close the window and wake up any waiting callers.
		 */
		okButton.addActionListener(
			new ActionListener(){
				public void actionPerformed(ActionEvent e){
					synchronized(VMChecker.this){
						exitAllowed=true;
						frame.dispose();
						frame = null;
						VMChecker.this.notifyAll();
					}
				}
			}
		);

		frame.setSize(600, 200);
		exitAllowed=false;
		frame.show();
	}// end of showWindow()
}

/*
 * Base for command runners: it holds the command, the wait and verbose flags and the exit value,
 * and getInstance picks a subclass for the platform.
 */
package com.zerog.common.exec;

import com.zerog.common.runtime.OS;
import com.zerog.common.runtime.Platform;

import java.io.IOException;

public abstract class Exec {

	public static final int NOT_COMPLETED = 255;

	private String[] command;
	private boolean wait = true;
	private boolean verbose = false;
	/**
	 * Stays 255 until a subclass sets it, so a process that exits with 255 looks like one that has
	 * not completed.
	 */
	private int exitValue = Exec.NOT_COMPLETED;

	public Exec() {
	}

	public String[] getCommand() {
		return command;
	}

	public boolean getWait() {
		return wait;
	}

	public boolean getVerbose() {
		return verbose;
	}

	public int getExitValue() {
		return exitValue;
	}

	public void setWait(boolean newValue) {
		wait = newValue;
	}

	public void setVerbose(boolean newValue) {
		verbose = newValue;
	}

	protected void setExitValue(int newValue) {
		exitValue = newValue;
	}

	public abstract void execute() throws IOException;

	public static Exec getInstance(String[] command) {
		Exec exec = null;
		// Windows and Macintosh other than Mac OS X get CertifiedExitValExec, Mac OS X gets
		// MacOSXExec, and every other platform gets CertifiedBourneExec. The array is stored as
		// given.
		if (Platform.IS_WINDOWS) {
			exec = new CertifiedExitValExec();
		}else if(Platform.IS_MACINTOSH) {
			if (OS.getCurrent() == OS.MACOS_X) {
				exec = new MacOSXExec();
			} else {
				exec = new CertifiedExitValExec();
			}
		}else if (Platform.IS_UNIX) {
		  exec = new CertifiedBourneExec();
		}else {
		  exec = new CertifiedBourneExec();
		}
		exec.command = command;
		return exec;
	}
}

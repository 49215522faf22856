/*
 * Runs the command directly with Runtime.exec and tracks its exit status with a CheckDoneThread
 * that polls the process every 50 ms. When waiting is on, execute spins until that thread has a
 * real exit value. Otherwise it returns at once while the thread keeps updating the value.
 */
package com.zerog.common.exec;

import com.zerog.common.java.lang.ProcessUtil;

import java.io.IOException;
import java.io.InputStream;

public class CertifiedExitValExec extends Exec{

	private Process process = null;
	private InputStream[] output = null;
	public void execute() throws IOException{
		process = Runtime.getRuntime().exec(getCommand());

		if (getVerbose()) {
			ProcessUtil.tieToSystemStreams(process);
		} else if (getWait()) {
			// Read to the end while waiting, so a full pipe cannot stop the process; the getters
			// hand out what was read.
			output = ProcessUtil.readStreams(process);
		}

		CheckDoneThread cdt = new CheckDoneThread(this, process);
		cdt.start();

		while (!cdt.getDone() && getWait())
		{
		    try { Thread.sleep(50); } catch(InterruptedException ie) { }
		}
	}

	public InputStream getStdErr(){
		InputStream is = null;
		// Both getters return null before execute; after a waiting, non-verbose run they return
		// the captured output, index 0 for stdout and 1 for stderr.
		if (process != null) {
			is = output != null ? output[1] : process.getErrorStream();
		}
		return is;
	}

	public InputStream getStdOut(){
		InputStream is = null;
		if (process != null) {
			is = output != null ? output[0] : process.getInputStream();
		}
		return is;
	}

	static class CheckDoneThread extends Thread{

		private Process p = null;
		private volatile boolean done = false;
		
		private final CertifiedExitValExec outer;

		public CheckDoneThread(CertifiedExitValExec outer,Process process)
		{
			this.outer = outer;
			
		    p = process;
		}

		public synchronized boolean getDone()
		{
		    return done;
		}

		public void run()
		{
			// While the process runs, the exit value is held at 255; an interrupt during the sleep
			// ends the loop and leaves 255.
			while (!done)
			{
				try
				{
					outer.setExitValue(p.exitValue());
					done = true;
				}
				catch(IllegalThreadStateException itse)
				{
					outer.setExitValue(255);
				    try { Thread.sleep(50); } catch(InterruptedException ie) { done = true; }
				}
			}
		}
	}
}

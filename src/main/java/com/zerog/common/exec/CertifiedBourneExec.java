/*
 * Runs a command under the Bourne shell through a temporary script that writes an init tag file
 * before the command and an exit tag file holding its status after it. execute() writes the script
 * and starts a ThreadedExec thread that launches /bin/sh and publishes the process streams into
 * the volatile fields. It then starts two ThreadedOutputPipe threads to copy those streams, polls
 * for the init tag and, while waiting is on, for the exit tag. Every temporary file is tracked in
 * filesToDelete and removed when execute ends.
 */
package com.zerog.common.exec;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class CertifiedBourneExec extends Exec{

	private String tmpDir = "/tmp";
	
	protected String certifiedInitTagFilename = null;
	protected String certifiedExitTagFilename = null;
	protected String certifiedFilename = null;
	protected String cmdLine="";
	/**
	 * Collects the script and tag files so deleteTagFiles can remove them whether execute succeeds
	 * or fails.
	 */
	protected Vector filesToDelete = new Vector();

	/**
	 * Written by the ThreadedExec thread and polled by execute; volatile so the polling thread
	 * sees the assignment.
	 */
	protected volatile InputStream processStdout = null;
	protected volatile InputStream processStderr = null;

	private OutputStream stderrStream = System.err;
	private OutputStream stdoutStream = System.out;
	protected String stderrPrompt = "cbe-ERR: ";
	protected String stdoutPrompt = "cbe-OUT: ";

	/**
	 * Static, so setCheckInterval affects every instance. maxInitWait is a single budget shared by
	 * the wait for the pipes and the wait for the init tag.
	 */
	protected static int threadCheckInterval = 50;
	protected static int checkInterval = 250;
	protected static int maxInitWait = 30000;

	protected final boolean debug = false;


	/**
	 * For command {ls, it's} with waiting on, the script lines are: echo > /tmp/cbe-ID.init, then
	 * 'ls' 'it'\''s', then r=$?, echo $r > /tmp/cbe-ID.exit and exit $r. cmdLine keeps only the
	 * command line for the verbose log.
	 */
	private void createLauncherScript() throws IOException {
		StringBuffer launcherScript = new StringBuffer();

		for(int i=0; i<getCommand().length; i++) {
			String argument = getCommand()[i].trim();
			// Strips one pair of surrounding double quotes; a lone quote character stays, because
			// the length must exceed one.
			if (argument.length() > 1 && argument.charAt(0) == '"' && argument.charAt(argument.length()-1) == '"') {
				argument = argument.substring(1, argument.length()-1);
			}
			// An argument that is empty after trimming is appended as nothing, so it drops out of
			// the command instead of becoming an empty word.
			if (argument.length() > 0) {
				argument = shellQuote(argument);
			}
			launcherScript.append(argument).append(" ");
		}

		// When not waiting, the command's output and errors go to the controlling terminal instead
		// of the process pipes.
		if (!getWait()) {
			launcherScript.append(" >/dev/tty 2>&1");
		}

		cmdLine = launcherScript.toString();

		launcherScript.append("\n");

		String randomID = getUniqueRandomID();

		certifiedInitTagFilename = tmpDir + "/cbe-" + randomID + ".init";
		certifiedExitTagFilename = tmpDir + "/cbe-" + randomID + ".exit";
		certifiedFilename = tmpDir + "/" + "cbe-" + randomID;

		String initText = "echo > " + certifiedInitTagFilename + "\n";

		StringBuffer exitText = new StringBuffer();
		// r=$? must follow the command directly so that its status is captured before the echo
		// overwrites $?; exit $r then passes it on.
		exitText.append("r=$?\n");

		String laxUserDir = System.getProperty("lax.user.dir");
		if (laxUserDir == null || laxUserDir.length()<1) {
			laxUserDir = "unknown.dir";
		}

		exitText.append("echo $r > " + certifiedExitTagFilename + "\n");
		exitText.append("exit $r\n");

		launcherScript.insert(0, initText);
		launcherScript.append(exitText);

		debugOut("-------- SCRIPT --------");
		debugOut(launcherScript.toString());
		debugOut("--------   END  --------");

		File certifiedFile = new File(certifiedFilename);
		filesToDelete.addElement(certifiedFile);

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(certifiedFile);
			fos.write(launcherScript.toString().getBytes());
		} catch (IOException ioe) {
			throw new IOException("Cannot write certified script: " + certifiedFilename);
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException ioe) {
			}
		}
	}

	/**
	 * Single quotes make the shell take the text literally; each single quote becomes '\'' (close,
	 * escaped quote, reopen), so it's becomes 'it'\''s'.
	 */
	private static String shellQuote(String argument) {
		StringBuffer sb = new StringBuffer("'");
		for (int i=0; i<argument.length(); i++) {
			char c = argument.charAt(i);
			if (c == '\'') {
				sb.append("'\\''");
			} else {
				sb.append(c);
			}
		}
		sb.append('\'');
		return sb.toString();
	}

	/**
	 * Concatenates the time in milliseconds with a random double, so 123 and 0.5 give 1230.5.
	 */
	protected String getUniqueRandomID() {
		long t = System.currentTimeMillis();
		double r = Math.random();
		return Long.toString(t) + Double.toString(r);
	}

	/**
	 * createLauncherScript runs before the try, so its IOException propagates as thrown. Every
	 * later failure is rethrown as an IOException prefixed with CertifiedBourneExec.doExec(),
	 * after the finally has deleted the files.
	 */
	public void execute() throws IOException {
		createLauncherScript();

		debugOut("doExec: Certification complete");

		try {
			int timeSlept = 0;
			boolean initFileFound = false;
			boolean exitFileFound = false;

			File certifiedInitTagFile = new File(certifiedInitTagFilename);
			File certifiedExitTagFile = new File(certifiedExitTagFilename);
			filesToDelete.addElement(certifiedInitTagFile);
			filesToDelete.addElement(certifiedExitTagFile);

			long startTime = 0;

			debugOut("doExec: Threaded exec starts:");
			ThreadedExec exec = new ThreadedExec(this, certifiedFilename);
			exec.start();
			// Polls every 50 ms until both streams are published; if the launch fails they stay
			// null and this gives up after maxInitWait, 30000 ms by default.
			while ((timeSlept < maxInitWait) && ((processStdout == null) || (processStderr == null))) {
				sleep(threadCheckInterval);
				timeSlept += threadCheckInterval;
			}
			if (timeSlept >= maxInitWait) {
				debugOut("doExec: Died waiting for stdout/stderr pipes.");
				deleteTagFiles();
				throw new IOException("Died waiting for stdout/stderr pipes.");
			}
			if (getVerbose()) {
				debugOut("------ Executing: " + certifiedFilename + "--------------\n" + cmdLine + "\n" + "----------------------------------------------------------------");
			}

			startTime = new Date().getTime();

			debugOut("ThreadExec started. ");

			int outputInterval = checkInterval/2;
			// The pipes start before the tag polling so that the process output is drained while
			// execute waits; a full pipe can block the shell.
			ThreadedOutputPipe outPipe = new ThreadedOutputPipe(this, processStdout, stdoutStream, outputInterval, stdoutPrompt);
			ThreadedOutputPipe errPipe = new ThreadedOutputPipe(this, processStderr, stderrStream, outputInterval, stderrPrompt);
			outPipe.start();
			errPipe.start();

			// timeSlept carries on from the pipe wait, so if the pipes took 1000 ms the init tag
			// has 29000 ms left.
			while (!initFileFound && timeSlept < maxInitWait) {
				if (certifiedInitTagFile.exists()) {
					debugOut("Init file found: " + certifiedInitTagFilename);
					initFileFound = true;
				}
				sleep(checkInterval);
				timeSlept += checkInterval;
				if (!initFileFound && getVerbose()) {
					debugOut("doExec: Waiting for init file.");
				}
			}

			if (!initFileFound) {
				debugOut("doExec: Cannot find init file.");
				deleteTagFiles();
				throw new IOException("Cannot find init tag file: " + certifiedInitTagFilename);
			}

			debugOut("doExec: Init file found. Deleting it.");
			certifiedInitTagFile.delete();
			int timeWaited = 0;
			// A do-while, so the exit tag is checked once even when not waiting; with waiting on
			// there is no time limit.
			do {
				if (certifiedExitTagFile.exists()) {
					if(!exitFileFound) {
						debugOut("Exit file found: " + certifiedExitTagFilename);
					}
					exitFileFound = true;
				}
				sleep(checkInterval);
				timeWaited += checkInterval;

				if (!exitFileFound && getVerbose()) {
					debugOut("doExec: Waiting for exit file. Time Waited: " + timeWaited);
				}
			} while(getWait() && !exitFileFound);

			debugOut("Time waited for exit file/exit process: " + timeWaited);

			if (exitFileFound) {
				// The first line of the exit tag is parsed as the status. A missing or non-numeric
				// line gives -1, and so does a read failure, and that -1 is then stored as the
				// exit value.
				int exitValue = -1;
				try {
					File exitFile = new File(certifiedExitTagFilename);
					if (getVerbose()) {
						debugOut("exit file opened");
					}
					long exitFileSize = exitFile.length();
					if (getVerbose()) {
						debugOut("length " + exitFileSize);
					}
					FileInputStream exitStream = new FileInputStream(exitFile);
					InputStreamReader exitBufStream = new InputStreamReader(exitStream);
					BufferedReader bufRead = new BufferedReader(exitBufStream);
					String str = bufRead.readLine();
					bufRead.close();
					if (getVerbose()) {
						debugOut("contents " + str);
					}
					Integer i;
					try {
						i = Integer.valueOf(str);
						exitValue = i.intValue();
					} catch (NumberFormatException n) {
						exitValue = -1;
					}

					debugOut("Final exit value: " + exitValue);
				} catch (IOException ioException) {
					debugOut("Error when trying to read exit value: " + ioException);
				}
				setExitValue(exitValue);
				// Any non-zero status, including -1, becomes an IOException naming the first
				// command word.
				if (exitValue != 0) {
					debugOut("The script exited with an error: " + exitValue);
					throw new IOException("Execution failed with non-zero exit value: " + getCommand()[0]);
				}
			}else if (getWait()) {
				throw new IOException("Cannot find exit tag file: " + certifiedExitTagFilename);
			}
			debugOut("doExec SUCCESSFUL, returning exit value");
		} catch (Exception ex) {
			debugOut("doExec ERROR, Exception: " + ex);
			throw new IOException("CertifiedBourneExec.doExec(): " + ex);
		} finally {
			deleteTagFiles();
		}
	}

	/**
	 * Deletes whichever tracked files exist; an exception is logged and ends the walk.
	 */
	private void deleteTagFiles() {
		debugOut("doExec: Deleting tag files.");
		try {
			Enumeration e = filesToDelete.elements();
			while(e.hasMoreElements()) {
				File file = (File)e.nextElement();
				if (file.exists()) {
					file.delete();
					debugOut("Deleted: " + file.getPath());
				}else {
					debugOut("Already Deleted: " + file.getPath());
				}
			}
		} catch (Exception ex) {
			debugOut("CertifiesExec: exception while deleting tag file: (" + ex.getMessage() + ")");
		}
	}

	//******* STREAM CONTROL METHODS ***********************************************************************

	public void setStdoutOutputStream(OutputStream os) {
		// The streams and prompts are read when execute creates the pipe threads, so they must be
		// set before execute. A pipe closes its stream when output ends unless it is System.out or
		// System.err.
		stdoutStream = os;
	}

	public void setStderrOutputStream(OutputStream os) {
		stderrStream = os;
	}

	public void setStderrPrompt(String prompt) {
		stderrPrompt = prompt;
	}

	public void setStdoutPrompt(String prompt) {
		stdoutPrompt = prompt;
	}

	// Inner Class: ThreadedOutputPipe
	private static class ThreadedOutputPipe extends Thread{

		private int readInterval = 250;
		private InputStream in = null;
		private OutputStream out = null;
		private String prompt="";
		private boolean done = false;
		
		private final CertifiedBourneExec outer;

		public ThreadedOutputPipe(CertifiedBourneExec outer,InputStream is, OutputStream os, int inInterval, String _prompt) {
			this.outer = outer;
			
			prompt = _prompt;
			in = is;
			out = os;
			readInterval = inInterval;
		}

		/**
		 * Copies chunks of up to 4096 bytes until end of stream or an IOException. The prompt goes
		 * after every newline, so the first line gets none: abc\ndef with prompt cbe-OUT: is
		 * written as abc\ncbe-OUT: def.
		 */
		public void run(){
			boolean printPrompt = false;
			byte[] promptBytes = prompt.getBytes();
			if (prompt.length()>0) {
				printPrompt = true;
			}

			int bytesRead = 0;

			while (!done && bytesRead > -1) {
				byte[] buffer = new byte[4096];
				try {

					bytesRead = in.read(buffer);
					if (bytesRead > 0) {
						if (printPrompt) {
							// Only the bytes actually read get prompts; the result may be longer than what was read.
							byte[] readBytes = new byte[bytesRead];
							System.arraycopy(buffer, 0, readBytes, 0, bytesRead);
							buffer = insertPrompt(readBytes);
							bytesRead = buffer.length;
						}
						out.write(buffer, 0, bytesRead);
					}
				}catch (IOException ioE) {
					done = true;
				}
			}

			if (out != System.out && out != System.err) {
				try {
					out.close();
				}catch (IOException ioE) {
					outer.debugOut("Error while closing CBE output stream:");
				}
			}

		}

		private byte[] insertPrompt(byte[] in){
			StringBuffer buf = new StringBuffer();
			String inString = new String(in);
			int inStringLen = inString.length();

			for (int i=0; i < inStringLen; i++) {
				char currChar = inString.charAt(i);
				buf.append(currChar);
				if (currChar == '\n') {
					buf.append(prompt);
				}
			}

			return (new String(buf)).getBytes();
		}
	}

	// Inner Class: ThreadedExec
	private static class ThreadedExec extends Thread{

		Process process = null;
		String threadFilename = null;
		protected int threadCheckInterval = 50;	 //Time to wait between checks for done on exec thread.
		protected int processExitWait = 3000;	 //Time to wait for the process to exit when getExitValue is called.
		
		private final CertifiedBourneExec outer;

		public ThreadedExec(CertifiedBourneExec outer,String filename) {
			this.outer = outer;
			
			threadFilename = filename;
		}

		/**
		 * /bin/sh -x also traces each command to stderr. The error stream is published before the
		 * output stream, and execute waits for both. Launch failures are only logged, so execute
		 * times out instead.
		 */
		public void run(){
			try {
				String cmd = "/bin/sh";
				String[] args = {cmd, "-x", threadFilename};

				process = Runtime.getRuntime().exec(args);

				outer.processStderr = process.getErrorStream();
				outer.processStdout= process.getInputStream();

				while (outer.processStderr.available() > 0 && outer.processStdout.available() > 0) {
					try {
						Thread.currentThread().sleep(threadCheckInterval*2);
					} catch(InterruptedException ie) {
					}
				}

				outer.debugOut("Process is running: " + process.toString());
			}catch (Exception ex) {
				outer.debugOut("Process CRASH in ThreadedExec.run(): Runtime exec FAILED: regular Exception starting process: " + ex.getMessage());
			}
		}

		/**
		* Gets the exit value of the process.
		*
		* @return	The process's exit value, or -1 if there is no process or it has not exited in time.
		*/

		public int getExitValue() throws IllegalThreadStateException{
			int totalSleep = 0;
			int exitValue = -1;
			
			try {
				outer.debugOut(process.toString());
			} catch (Exception e) {
				outer.debugOut("getExitValue: NO PROCESS!");
				return exitValue;
			}


			while ((!hasExitValue()) && (totalSleep<processExitWait)) {
				try {
					Thread.sleep(threadCheckInterval);
				} catch(Exception ex) {
				}
				totalSleep += threadCheckInterval;
			}

			if ((totalSleep < processExitWait)) {
				exitValue = -1;

				try {
					exitValue = process.exitValue();
				} catch (Exception ex) {
					outer.debugOut("Exception in getting process exit value!");
				}
				outer.debugOut("process exit value is: " + exitValue);
				return exitValue;
			}else {
				outer.debugOut("Waited " + processExitWait + " milliseconds and the process hasn't exited.");

				return exitValue;
			}
		}
		/**
		* Return true if the process has exited.
		*
		* @return	false only while the process is still running.
		*/
		public boolean hasExitValue(){
			// Cleared only by IllegalThreadStateException; a null process lands in the general
			// catch and still counts as exited.
			boolean hasExitValue = true;

			try{
				process.exitValue();
			}catch (IllegalThreadStateException itse) {
				hasExitValue = false;
			}catch (Exception ex) {
			}

			return hasExitValue;
		}
	}

	/**
	 * Also sets the per-check sleep that the init-tag wait counts against maxInitWait.
	 */
	public void setCheckInterval(int milliseconds) {
		checkInterval  = milliseconds;
	}

	protected void sleep(int interval) {
		try {
			Thread.currentThread().sleep(interval);  // Wait for a little in between checks.
		} catch (InterruptedException ie) {
		}
	}

	/**
	 * The body is empty, so every debugOut call in this class prints nothing unless a subclass
	 * overrides it.
	 */
	protected void debugOut(String msg){
	}
}

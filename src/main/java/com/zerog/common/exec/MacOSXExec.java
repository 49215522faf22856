/*
 * Runs a command on macOS through OSXRuntimeExec and can echo its output and wait for it to end.
 * execute starts the process and keeps it in the process field, which the echo thread and
 * isProcessDone both read. When verbose is set, a background thread polls the process's output and
 * error streams every 100 ms until the process has exited. When wait is set, the calling thread
 * blocks until exit and stores the exit value through setExitValue.
 */
package com.zerog.common.exec;

import com.zerog.common.exec.osx.OSXRuntimeExec;

import java.io.IOException;
import java.io.InputStream;

public class MacOSXExec extends Exec {

   /**
    * Set by execute; isProcessDone dereferences it, so isProcessDone works only after execute has
    * run.
    */
   private Process process = null;

   /**
    * Executes the command that was set.  If verbose mode has been turned on,
    * then the output of the command is piped to System.out and System.err.
    * If the wait flag was turned on, this waits until the process ends and
    * records its exit value.
    */
   public void execute() throws IOException {
      process = com.zerog.common.exec.osx.OSXRuntimeExec.exec(getCommand());
      if (getVerbose()) {
         pipeOutputStreams();
      }
      if (getWait()) {
         try {
            // If this thread is interrupted, the catch below ends the wait quietly and the exit
            // value is not recorded.
            process.waitFor();

            //this keeps exit status available after the process has finished running
            setExitValue(process.exitValue());
         } catch (InterruptedException ie) {
         }
      }
   }

   private void pipeOutputStreams() {
      final Process p = process;

      new Thread() {

         public void run() {
            byte buffer[] = new byte[1024];
            int length = 0;
            InputStream stdOut = p.getInputStream();
            InputStream stdErr = p.getErrorStream();
            // Each read blocks until data or end of stream, so the error stream is read only after
            // the output read returns.
            while (!isProcessDone()) {
               try {
                  length = stdOut.read(buffer);
                  if (length > 0) {
                     System.out.write(buffer, 0, length);
                     System.out.flush();
                  }
                  length = stdErr.read(buffer);
                  if (length > 0) {
                     System.err.write(buffer, 0, length);
                     System.err.flush();
                  }

               } catch (IOException ioe) {
               }
               try {
                  Thread.sleep(100);
               } catch (InterruptedException ie) {
               }
            }
         }
      }.start();
   }

   /**
    * exitValue throws IllegalThreadStateException while the process is still running, so false
    * means "still running"; a true result also records the exit value as a side effect.
    */
   final boolean isProcessDone() {
      boolean done = false;
      try {
         setExitValue(process.exitValue());
         done = true;
      } catch (IllegalThreadStateException ise) {
      }
      return done;
   }
}

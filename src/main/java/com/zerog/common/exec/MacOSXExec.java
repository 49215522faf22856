/*
 * Runs a command on macOS through OSXRuntimeExec and can echo its output and wait for it to end.
 * execute starts the process and keeps it in the process field. When verbose is set, two
 * background threads echo the process's output and error streams to their ends; otherwise both are
 * read and dropped, so that a full pipe cannot stop the process. When wait is set, the calling
 * thread blocks until exit and stores the exit value through setExitValue.
 */
package com.zerog.common.exec;

import com.zerog.common.exec.osx.OSXRuntimeExec;
import com.zerog.common.io.NullOutputStream;
import com.zerog.common.java.lang.ProcessUtil;

import java.io.IOException;

public class MacOSXExec extends Exec {

   /**
    * Set by execute.
    */
   private Process process = null;

   /**
    * Executes the command that was set.  If verbose mode has been turned on,
    * then the output of the command is piped to System.out and System.err.
    * If the wait flag was turned on, this waits until the process ends and
    * records its exit value.
    */
   public void execute() throws IOException {
      process = OSXRuntimeExec.exec(getCommand());
      if (getVerbose()) {
         pipeOutputStreams();
      } else {
         ProcessUtil.copyInBackground(process.getInputStream(), new NullOutputStream());
         ProcessUtil.copyInBackground(process.getErrorStream(), new NullOutputStream());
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
      // Each stream has its own thread, so neither read waits on the other, and each is echoed to
      // its end, output left in the pipe at exit included.
      ProcessUtil.copyInBackground(process.getInputStream(), System.out);
      ProcessUtil.copyInBackground(process.getErrorStream(), System.err);
   }
}

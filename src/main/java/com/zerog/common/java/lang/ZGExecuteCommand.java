/*
 * Runs a command in a child process, can block the caller until the child exits, and exposes the
 * child's stderr and stdout afterwards. start() splits the command string on whitespace, appends
 * the copied arguments and launches them through Runtime.exec. It then hands the Process to a
 * CheckDoneThread that polls exitValue; with waitFor set, start() reads the child's output to its
 * end, so that a full pipe cannot stop the child, then polls that thread's flag. The stream
 * getters return streams only after start() has launched successfully: what start() read, or
 * else the child's own.
 */
package com.zerog.common.java.lang;

import java.io.IOException;
import java.io.InputStream;

public class ZGExecuteCommand {

    private String command = "";
    private String[] args = new String[0];
    private boolean waitFor = false;
    private Process process = null;
    private InputStream[] output = null;

    private ZGExecuteCommand() {}

    public ZGExecuteCommand( String command, String[] args, boolean waitFor ) {
        this.command = command;
        // A null args leaves the empty array; otherwise the elements are copied, so later changes
        // to the caller's array have no effect.
        if ( args != null ) {
            this.args = new String[ args.length ];
            for( int i=0; i<args.length; i++ ) {
                this.args[i] = args[i];
            }
        }
        this.waitFor = waitFor;
    }

    public void start() {
        try {
            //-- The command is split on whitespace and followed by the arguments.
            String[] commandTokens = StringUtil.convertToTokens( command, " \t\n\r\f" );
            String[] cmdArray = new String[ commandTokens.length + args.length ];
            System.arraycopy( commandTokens, 0, cmdArray, 0, commandTokens.length );
            System.arraycopy( args, 0, cmdArray, commandTokens.length, args.length );
            // If exec throws, the exception is printed, process stays null and both stream getters
            // return null.
            process = Runtime.getRuntime().exec( cmdArray );
            CheckDoneThread cdt = new CheckDoneThread( process );
            cdt.start();
            if ( waitFor ) {
                output = ProcessUtil.readStreams( process );
            }
            // Without waitFor this returns right after launching; with it, the caller may notice
            // the exit up to 50 ms late.
            while( !cdt.getDone() && waitFor ) {
                try {
                    Thread.sleep( 50 );
                } catch ( InterruptedException ie ) {
                    //-- Interruption is ignored; keep polling.
                }
            }
        } catch( IOException ioe ) {
            System.err.println( ioe );
        }
    }

    public InputStream getStdErr() {
        InputStream is = null;
        if ( process != null ) {
            is = output != null ? output[1] : process.getErrorStream();
        }
        return is;
    }

    public InputStream getStdOut() {
        InputStream is = null;
        if ( process != null ) {
            is = output != null ? output[0] : process.getInputStream();
        }
        return is;
    }

    static class CheckDoneThread extends Thread {
        //-- Instance data
        private Process p;
        /**
         * Written only by run; start() reads it through getDone.
         */
        private volatile boolean done;

        public CheckDoneThread( Process p ) {
            this.p = p;
        }

        public synchronized boolean getDone() {
            return done;
        }

        public void run() {
            // An interrupt also sets done, so a waiting start() returns even if the child is still
            // running.
            while( !done ) {
                try {
                    // Throws while the process is still running
                    p.exitValue();
                    done = true;
                } catch ( IllegalThreadStateException itse ) {
                    try {
                        Thread.sleep( 50 );
                    } catch ( InterruptedException ie ) {
                        done = true;
                    }
                }
            }
        }
    }

    //--------------------//
    //-- Test functions --//
    //--------------------//
    public static void main( String[] args ) {
        String theArgs[] = null;
        System.out.println( "Start..." );
        // Passing null args is accepted, and with waitFor true the call blocks until "cmd" exits.
        new ZGExecuteCommand( "cmd", theArgs, true ).start();
        System.out.println( "End..." );
    }
}

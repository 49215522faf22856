/*
 * Lets a launched Process share this JVM's console: the static method starts three independent
 * threads that are never joined and returns at once, without waiting for the child.
 */
package com.zerog.common.java.lang;

import com.zerog.common.io.StreamCoupler;

public class ProcessUtil
{
    /**
     * Routes a child process's stderr and stdout to
     * System.err and System.out, and System.in to the
     * process's stdin, each on its own thread.
     */
    public static void tieToSystemStreams( Process p)
    {
        new Thread(
            new StreamCoupler(p.getErrorStream(), System.err)).start();
        new Thread(
            new StreamCoupler(p.getInputStream(), System.out)).start();
        new Thread(
            new StreamCoupler(System.in, p.getOutputStream())).start();
    }
}

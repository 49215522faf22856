/*
 * Lets a launched Process share this JVM's console: tieToSystemStreams starts three independent
 * threads that are never joined and returns at once, without waiting for the child. The other
 * methods read a child's output on threads of their own, so that a full pipe cannot stop it.
 */
package com.zerog.common.java.lang;

import com.zerog.common.io.StreamCoupler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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

    /**
     * Copies in to out on a thread of its own until the end of in,
     * and returns that thread. Neither stream is closed.
     */
    public static Thread copyInBackground( final InputStream in, final OutputStream out)
    {
        Thread copier = new Thread() {
            public void run()
            {
                try
                {
                    StreamCoupler.flushStreams( in, out);
                }
                catch ( IOException ioe)
                {
                }
            }
        };
        copier.start();
        return copier;
    }

    /**
     * Reads a child process's stdout and stderr to their ends, both
     * at once, and returns them as read: { stdout, stderr }.
     */
    public static InputStream[] readStreams( Process p)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        Thread errCopier = copyInBackground( p.getErrorStream(), err);
        try
        {
            StreamCoupler.flushStreams( p.getInputStream(), out);
            errCopier.join();
        }
        catch ( Exception e)
        {
        }
        return new InputStream[] { new ByteArrayInputStream( out.toByteArray()), new ByteArrayInputStream( err.toByteArray()) };
    }
}

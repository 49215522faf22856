/*
 * Runs commands through several launchers and checks their exit values, their output and the files
 * they write. Each test builds its inputs in a fresh temporary directory or passes a script to
 * /bin/sh -c, so the tests need a Unix shell with echo, head and /dev/zero. Some tests swap
 * System.out, System.err or System.in and restore them in a finally block, because the code under
 * test reads or writes those global streams. StreamCoupler.flushStreams drains a process's stdout
 * into a byte buffer so its size or text can be checked.
 */
package com.zerog.common.exec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zerog.common.exec.osx.OSXRuntimeExec;
import com.zerog.common.io.StreamCoupler;
import com.zerog.common.java.lang.ProcessUtil;
import com.zerog.common.java.lang.RuntimeUtil;
import com.zerog.common.java.lang.ZGExecuteCommand;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Running commands: Exec, the bundle-aware OSXRuntimeExec, RuntimeUtil, ZGExecuteCommand and the
 * StreamCoupler that carries a process's output.
 */
public class ExecTest {

    /**
     * Writes a "#!/bin/sh" line followed by body into dir/name and returns the file. The file
     * keeps default permissions, so a caller that needs it runnable must set the executable bit
     * itself or expect the code under test to set it. ISO-8859-1 turns each char into one byte.
     */
    private static File script(File dir, String name, String body) throws IOException {
        File file = new File(dir, name);
        // Creates missing directories, so a name such as "Contents/MacOS/tool" builds the bundle
        // layout in one call. The result is ignored, so a directory that already exists is fine.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("#!/bin/sh\n" + body).getBytes(StandardCharsets.ISO_8859_1));
        return file;
    }

    @Test
    public void execRunsTheCommandThroughTheCertifiedShellAndKeepsItsExitValue() throws Exception {
        File dir = Files.createTempDirectory("exec").toFile();
        // The apostrophe and the space in the name check that the path reaches the command as one
        // argument, without being split or re-quoted.
        File out = new File(dir, "it's out.txt");
        // With sh -c, the words after the script become $0 and $1, so "hello" is written to out's
        // path. The test expects getInstance to choose CertifiedBourneExec for this command.
        Exec exec = Exec.getInstance(new String[] {"/bin/sh", "-c", "echo \"$0\" > \"$1\"", "hello", out.getPath()});
        assertTrue(exec instanceof CertifiedBourneExec);
        exec.execute();
        assertEquals(0, exec.getExitValue());
        assertEquals("hello\n", new String(Files.readAllBytes(out.toPath())));

        // execute must throw IOException on a non-zero exit and still record the code: "exit 4"
        // leaves getExitValue at 4.
        Exec failing = Exec.getInstance(new String[] {"/bin/sh", "-c", "exit 4"});
        try {
            failing.execute();
            fail("a non-zero exit value is an error");
        } catch (IOException expected) {
            assertEquals(4, failing.getExitValue());
        }
    }

    @Test
    public void bundleDirectoryRunsTheExecutableItsInfoPlistNames() throws Exception {
        // CFBundleExecutable in Info.plist names "tool", which is the script at
        // Contents/MacOS/tool. Given only the bundle directory, OSXRuntimeExec must run that
        // script, so waitFor returns 7.
        File bundle = new File(Files.createTempDirectory("bundle").toFile(), "Tool.app");
        script(bundle, "Contents/MacOS/tool", "exit 7\n").setExecutable(true);
        Files.write(new File(bundle, "Contents/Info.plist").toPath(),
                "<plist>\n<dict>\n<key>CFBundleExecutable</key>\n<string>tool</string>\n</dict>\n</plist>\n".getBytes());
        assertEquals(7, OSXRuntimeExec.exec(new String[] {bundle.getPath()}).waitFor());

        // Once Info.plist is deleted, the same call must throw FileNotFoundException instead of
        // starting a process.
        new File(bundle, "Contents/Info.plist").delete();
        try {
            OSXRuntimeExec.exec(new String[] {bundle.getPath()});
            fail("a bundle needs its Info.plist");
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    @Test
    public void runtimeUtilMakesTheFileExecutableAndRunsIt() throws Exception {
        File dir = Files.createTempDirectory("runtime").toFile();
        File tool = script(dir, "tool.sh", "echo \"$1\"\nexit 3\n");
        // script leaves the file non-executable, so the canExecute check after the call shows that
        // RuntimeUtil.exec set the bit.
        assertTrue(!tool.canExecute());
        Process process = RuntimeUtil.exec(tool, new String[] {"argument"});
        assertTrue(tool.canExecute());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Draining stdout before waitFor keeps the child from blocking on a full pipe. The script
        // echoes its one argument and exits with 3.
        StreamCoupler.flushStreams(process.getInputStream(), out);
        assertEquals(3, process.waitFor());
        assertEquals("argument\n", out.toString());
    }

    @Test(timeout = 60000)
    public void executeCommandWaitsAndExposesTheOutput() throws Exception {
        // The command string is split on whitespace, so the double space disappears, while "and
        // more" arrives as a single argument. echo then joins all three arguments with single
        // spaces.
        ZGExecuteCommand command = new ZGExecuteCommand("/bin/echo split  words", new String[] {"and more"}, true);
        command.start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StreamCoupler.flushStreams(command.getStdOut(), out);
        assertEquals("split words and more\n", out.toString());

        // 200000 bytes is more than a pipe buffer usually holds. The test asserts that every byte
        // arrives, and the 60 s timeout turns a deadlock into a failure. "/bin/sh -c" splits into
        // two words and the extra argument becomes the script.
        ZGExecuteCommand flood = new ZGExecuteCommand("/bin/sh -c", new String[] {"head -c 200000 /dev/zero"}, true);
        flood.start();
        out.reset();
        StreamCoupler.flushStreams(flood.getStdOut(), out);
        assertEquals("output beyond a pipe's buffer", 200000, out.size());
    }

    /**
     * Sets Exec's private command field by reflection, so an Exec subclass built with its
     * no-argument constructor runs script through /bin/sh -c. It returns the same object so the
     * call can be chained.
     */
    private static Exec exec(Exec exec, String script) throws Exception {
        java.lang.reflect.Field command = Exec.class.getDeclaredField("command");
        command.setAccessible(true);
        command.set(exec, new String[] {"/bin/sh", "-c", script});
        return exec;
    }

    @Test(timeout = 60000)
    public void execsWaitThroughMoreOutputThanAPipeHolds() throws Exception {
        // CertifiedExitValExec must wait for exit 5 and still hand back all 200000 bytes of stdout
        // through getStdOut afterwards.
        CertifiedExitValExec exitValExec = (CertifiedExitValExec) exec(new CertifiedExitValExec(), "head -c 200000 /dev/zero; exit 5");
        exitValExec.execute();
        assertEquals(5, exitValExec.getExitValue());
        ByteArrayOutputStream read = new ByteArrayOutputStream();
        StreamCoupler.flushStreams(exitValExec.getStdOut(), read);
        assertEquals(200000, read.size());

        // MacOSXExec must not stall on the same amount of unread output. Only the exit value 6 is
        // checked.
        Exec quiet = exec(new MacOSXExec(), "head -c 200000 /dev/zero; exit 6");
        quiet.execute();
        assertEquals(6, quiet.getExitValue());

        // In verbose mode the test expects the child's stderr and stdout to be echoed to
        // System.err and System.out, so both are captured and then restored in finally.
        PrintStream savedOut = System.out;
        PrintStream savedErr = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        System.setErr(new PrintStream(err, true));
        try {
            Exec verbose = exec(new MacOSXExec(), "head -c 200000 /dev/zero >&2; echo last");
            verbose.setVerbose(true);
            verbose.execute();
            // The echoing can finish after execute returns, so the loop polls up to 50 times at
            // 100 ms (5 s) until all 200000 stderr bytes and some stdout have arrived.
            for (int i = 0; i < 50 && (err.size() < 200000 || out.size() == 0); i++) {
                Thread.sleep(100);
            }
        } finally {
            System.setOut(savedOut);
            System.setErr(savedErr);
        }
        assertEquals(200000, err.size());
        assertEquals("last\n", out.toString());
    }

    @Test
    public void streamCouplerCopiesEverythingAndClosesTheTarget() throws Exception {
        // Each byte is the low 8 bits of its index, so a dropped or reordered chunk changes the
        // array comparison.
        byte[] data = new byte[100000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) i;
        }
        // A one-element array lets the anonymous subclass record from inside close() that it was
        // called.
        final boolean[] closed = new boolean[1];
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            public void close() {
                closed[0] = true;
            }
        };
        // StreamCoupler runs as a Runnable. After the join, out must hold the whole input and its
        // close must have been called.
        Thread thread = new Thread(new StreamCoupler(new ByteArrayInputStream(data), out));
        thread.start();
        thread.join(10000);
        assertTrue(java.util.Arrays.equals(data, out.toByteArray()));
        assertTrue(closed[0]);

        // With nothing written to slowSource, reads on slow block until slowSource is closed, so
        // this copy keeps waiting.
        final java.io.PipedOutputStream slowSource = new java.io.PipedOutputStream();
        final InputStream slow = new java.io.PipedInputStream(slowSource);
        Thread waiting = new Thread() {
            public void run() {
                try {
                    StreamCoupler.flushStreams(slow, new ByteArrayOutputStream());
                } catch (IOException e) {
                }
            }
        };
        waiting.start();
        // Gives the first copy time to block inside flushStreams before the second copy starts.
        Thread.sleep(300);
        Thread other = new Thread() {
            public void run() {
                try {
                    StreamCoupler.flushStreams(new ByteArrayInputStream("x".getBytes()), new ByteArrayOutputStream());
                } catch (IOException e) {
                }
            }
        };
        // The second copy must finish within 10 s while the first is still blocked, so a lock
        // shared between calls would fail the assertion below.
        other.start();
        other.join(10000);
        assertFalse("a copy that waits for its input holds up no other", other.isAlive());
        // Closing the writer ends the blocked read, so the waiting thread can exit.
        slowSource.close();
    }

    @Test
    public void processUtilTiesTheProcessToTheSystemStreams() throws Exception {
        PrintStream savedOut = System.out;
        InputStream savedIn = System.in;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        // System.in supplies "typed\n", which the shell's read consumes before it echoes "got
        // typed".
        System.setIn(new ByteArrayInputStream("typed\n".getBytes()));
        try {
            Process process = Runtime.getRuntime().exec(new String[] {"/bin/sh", "-c", "read line; echo got $line"});
            // tieToSystemStreams is expected to feed System.in to the process and copy the
            // process's output to System.out.
            ProcessUtil.tieToSystemStreams(process);
            assertEquals(0, process.waitFor());
            // The copy to System.out can lag behind the exit, so the loop polls for up to 5 s
            // until a newline appears.
            for (int i = 0; i < 50 && !out.toString().contains("\n"); i++) {
                Thread.sleep(100);
            }
        } finally {
            System.setOut(savedOut);
            System.setIn(savedIn);
        }
        assertEquals("got typed\n", out.toString());
    }
}

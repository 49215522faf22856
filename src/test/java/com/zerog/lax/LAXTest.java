/*
 * Runs the launcher class in a separate JVM against generated .lax files and checks its exit
 * codes, its console text and the files it writes. Each call to launch writes app.lax into a fresh
 * temporary folder and starts the launcher there with this test's classpath. It captures both
 * streams of the child into console.txt and reads that back into output. The nested Echo class is
 * the application those .lax files name: its printed argument list and property show how the
 * launcher built the command line and merged the temp file. The last test drives the quoted
 * tokenizer directly in this VM.
 */
package com.zerog.lax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The launcher, started as `java com.zerog.lax.LAX file.lax tempfile args` in its own VM.
 */
public class LAXTest {

    /** The application that the tests' .lax files launch: prints its args and a merged property. */
    public static class Echo {
        /**
         * Prints the argument list and the from.temp system property on stdout and a fixed line on
         * stderr, so a test can tell from the captured text which stream went where; from.temp
         * prints as null when no temp file set it.
         */
        public static void main(String[] args) {
            System.out.println("args=" + Arrays.asList(args) + " from.temp=" + System.getProperty("from.temp"));
            System.err.println("on stderr");
        }
    }

    private File dir;
    private String output;

    /**
     * Returns the child's exit code and leaves dir and output set for the caller's assertions.
     * Each call makes a new folder, so a second launch in one test replaces both; the assertion
     * fails the test if the child is still running after 60 seconds.
     */
    private int launch(String lax, String... args) throws Exception {
        dir = Files.createTempDirectory("lax").toFile();
        Files.write(new File(dir, "app.lax").toPath(), lax.getBytes(StandardCharsets.ISO_8859_1));
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "com.zerog.lax.LAX", "app.lax"));
        command.addAll(Arrays.asList(args));
        File log = new File(dir, "console.txt");
        // Running in dir makes app.lax and any relative redirect file resolve inside the temp
        // folder; merging stderr into the log means output holds both streams.
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        output = new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
        return process.exitValue();
    }

    private static final String ECHO = "lax.main.class=com.zerog.lax.LAXTest$Echo\nlax.main.method=main\n";

    @Test
    public void launchesTheMainClassWithArgsAndTheMergedTempFile() throws Exception {
        File temp = File.createTempFile("env", ".tmp");
        Files.write(temp.toPath(), "from.temp=yes\nlax.nl.env.LAX_DEBUG=true\n".getBytes(StandardCharsets.ISO_8859_1));
        // $CMD_LINE_ARGUMENTS$ expands in place to the extra arguments, keeping "b c" as one
        // argument, and the double-quoted "last one" stays one token, giving [first, a, b c, last
        // one].
        assertEquals(0, launch(ECHO + "lax.command.line.args=first $CMD_LINE_ARGUMENTS$ \"last one\"\n"
                + "lax.stdout.redirect=console\nlax.stderr.redirect=console\n", temp.getPath(), "a", "b c"));
        assertTrue(output, output.contains("args=[first, a, b c, last one] from.temp=yes"));
        assertTrue(output, output.contains("LAX Version = 4.0"));
        assertFalse("the temp file is read, then deleted", temp.exists());
    }

    @Test
    public void streamsGoToFilesOrAreDiscarded() throws Exception {
        // lax_no_temp_file in the temp-file position is not passed on to the application, so
        // from.temp stays null. Both streams go to out.log, which leaves the captured console
        // empty.
        assertEquals(0, launch(ECHO + "lax.stdout.redirect=out.log\nlax.stderr.redirect=out.log\n", "lax_no_temp_file"));
        String log = new String(Files.readAllBytes(new File(dir, "out.log").toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(log, log.contains("args=[] from.temp=null") && log.contains("on stderr"));
        assertEquals("", output);

        assertEquals(0, launch(ECHO, "lax_no_temp_file"));
        assertEquals("without redirect settings both streams are discarded", "", output);
    }

    @Test
    public void missingMainClassOrPropertyIsReported() throws Exception {
        // A main class that can't be loaded is expected to end the child with exit code 255 and
        // this message.
        assertEquals(255, launch("lax.main.class=no.Such\nlax.main.method=main\n"));
        assertTrue(output, output.contains("LAX: Could not find main class."));
        // Only the message naming the missing property is checked here, not the exit code.
        launch("lax.main.method=main\n");
        assertTrue(output, output.contains("missing an essential property: lax.main.class"));
    }

    @Test
    public void quotedTokensKeepEscapedQuotesOfTheChosenQuoteChar() throws Exception {
        // Inside a token quoted with the chosen character, a backslash before that character keeps
        // it as a literal, so 'it\'s here' yields one token without the outer quotes.
        LAXQuotedStreamTokenizer tokenizer = new LAXQuotedStreamTokenizer(new StringReader("'it\\'s here' next"));
        tokenizer.setQuoteChar('\'');
        assertEquals("it's here", tokenizer.getNextToken());
    }
}

/*
 * Runs the command-line tools by class name, each in its own Java process started in a new
 * temporary folder that holds test.plist, and checks their captured console output; it also calls
 * the tokenizer, the path parser and the code generators directly. runMain is the shared path:
 * each run must exit with 0 within sixty seconds, and its standard output and error come back
 * merged into one string. The code generator checks cover fixed length, repeatability and how much
 * a code changes when its input changes.
 */
package com.zerog.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.zerog.common.codegenerator.CodeGenerator;
import com.zerog.common.codegenerator.CodeGeneratorFactory;
import com.zerog.common.codegenerator.MD5CleanCodeGenerator;
import com.zerog.common.codegenerator.MD5CodeGenerator;
import com.zerog.common.exec.osx.XMLTokenizer;
import com.zerog.u2d.client.util.OSXPathParser;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The small tools with a main, run in their own VM in a folder, and the code generators.
 */
public class ToolsTest {

    /**
     * The newline after 5 inside the integer element is what the tokenizer checks exercise: the
     * token must come back as 5 alone.
     */
    static final String PLIST = "<?xml version=\"1.0\"?>\n<plist version=\"1.0\">\n<dict>\n"
            + "<key>CFBundleVersion</key><integer>5\n</integer>\n"
            + "<key>CFBundleExecutable</key>\n<string>MyApp</string>\n</dict>\n</plist>\n";

    private static String runMain(String className) throws Exception {
        File dir = Files.createTempDirectory("tool").toFile();
        // ISO-8859-1 maps each character to one byte, and the log is decoded the same way at the
        // end.
        Files.write(new File(dir, "test.plist").toPath(), PLIST.getBytes(StandardCharsets.ISO_8859_1));
        File log = new File(dir, "console.txt");
        // Starts the java binary of the running JVM with this test's class path so the tool sees
        // the same classes; merging standard error into the log puts any stack trace into the
        // returned text.
        Process process = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), className)
                .directory(dir).redirectErrorStream(true).redirectOutput(log).start();
        // waitFor returns false if the process is still running after 60 seconds, so the test
        // fails instead of hanging.
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, process.exitValue());
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void plistToolsReadTheTestPlist() throws Exception {
        // The expected MyApp is the CFBundleExecutable value in PLIST.
        assertEquals("MyApp", runMain("com.zerog.common.exec.osx.PListParser").trim());
        String tokens = runMain("com.zerog.common.exec.osx.XMLTokenizer");
        // The tokenizer tool prints each token on its own line, so the integer element shows up as
        // its three tokens.
        assertTrue(tokens, tokens.contains("<integer>\n5\n</integer>\n"));
    }

    @Test
    public void tokenizerKeepsOneCharacterAfterATagAtTheEndOfALine() throws Exception {
        XMLTokenizer tokenizer = new XMLTokenizer(new ByteArrayInputStream("<integer>5\n</integer>\n".getBytes()));
        assertEquals("<integer>", tokenizer.nextToken());
        assertEquals("5", tokenizer.nextToken());
        assertEquals("</integer>", tokenizer.nextToken());
    }

    @Test
    public void pathAndExecuteToolsReportTheirResults() throws Exception {
        assertTrue(runMain("com.zerog.u2d.client.util.OSXPathParser").startsWith(
                "Volume: Mac OS 9\nParent folder: ICQ\nFile name: ICQ.app\nVolume: Startup Volume\n"));
        // A path that names only a volume folder gives that volume and an empty file name:
        // /Volumes/Disk yields Disk and an empty string.
        OSXPathParser volumeOnly = new OSXPathParser("/Volumes/Disk");
        assertEquals("Disk", volumeOnly.getVolume());
        assertEquals("", volumeOnly.getFileName());
        String execute = runMain("com.zerog.common.java.lang.ZGExecuteCommand");
        // The expected output holds the failure to start cmd, so this check assumes a system
        // without that program; the tool must still print End... last and exit with 0.
        assertTrue(execute, execute.contains("Cannot run program \"cmd\"") && execute.endsWith("End...\n"));
    }

    @Test
    public void generatorToolsPrintCodes() throws Exception {
        String[] codes = runMain("com.zerog.common.codegenerator.CodeGeneratorFactory").split("\n");
        // The factory's main prints two lines, and the second must equal the clean generator's
        // code for the input My very first test !.
        assertEquals(2, codes.length);
        assertEquals(new MD5CleanCodeGenerator().getCode("My very first test !"), codes[1]);
        String[] cleanCodes = runMain("com.zerog.common.codegenerator.MD5CleanCodeGenerator").split("\n");
        // The clean generator's main prints thirty lines.
        assertEquals(30, cleanCodes.length);
    }

    @Test
    public void codesDifferForDifferentInputAndAreStableForTheSame() {
        CodeGenerator md5 = CodeGeneratorFactory.createCodeGenerator(MD5CodeGenerator.GENERATOR_NAME);
        // The MD5 generator's code is 16 characters long and the same on each call with the same
        // input.
        assertEquals(16, md5.getCode("a").length());
        assertEquals(md5.getCode("a"), md5.getCode("a"));

        CodeGenerator clean = CodeGeneratorFactory.createCodeGenerator(MD5CleanCodeGenerator.GENERATOR_NAME);
        // The two inputs differ in a single digit, and fewer than half of the positions may match,
        // so a one-digit change must alter most of the code.
        String first = clean.getCode("1766052000000127.0.0.1PowerUpdate");
        String second = clean.getCode("1766052000001127.0.0.1PowerUpdate");
        // Clean codes may hold only lowercase letters, digits and the characters + * . _ and -.
        assertTrue(first, first.matches("[0-9a-z+*._-]+"));
        int same = 0;
        for (int i = 0; i < Math.min(first.length(), second.length()); i++) {
            if (first.charAt(i) == second.charAt(i)) {
                same++;
            }
        }
        assertTrue(first + " / " + second, same < first.length() / 2);
        // The Enumeration form of getCode must also tell apart inputs that differ in one element.
        assertNotEquals(clean.getCode(new java.util.Vector<>(java.util.Arrays.asList("a", "b")).elements()),
                clean.getCode(new java.util.Vector<>(java.util.Arrays.asList("a", "c")).elements()));
    }
}

/*
 * Starts the update client in a separate JVM with various command-line options and properties
 * files. It then checks the exit codes, the messages in its console log and the properties files
 * it writes into the working folder. The fixture's clientSettings and serverSettings edit files
 * before a run, and read loads them back afterwards. The working folder is also passed as
 * user.home, so the home-folder token lands there too. -no_check sets up the files and exits with
 * 1 without a check, and every error exit asserted here is 3.
 */
package com.zerog.u2d.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import java.io.File;
import java.util.Properties;

/**
 * The client's start-up: options, application and user properties, the client code, the proxy
 * options and the error exits, each through UpdateClient.main.
 */
public class StartOptionsTest {

    /**
     * The rule gives each test a fresh client folder and a running server; runs within one test
     * share both.
     */
    @Rule
    public ClientFixture client = new ClientFixture();

    @Test
    public void noCheckSetsUpThePropertiesAndExits() throws Exception {
        File doomed = new File(client.dir, "doomed.tmp");
        doomed.createNewFile();
        // -delete_file removes the named file during set-up, and the server gets no report because
        // -no_check skips the check.
        assertEquals(1, client.run("-no_check", "-delete_file", doomed.getPath()));
        assertFalse(doomed.exists());
        assertTrue(new File(client.dir, "user.pu.properties").isFile());
        assertEquals(0, client.server.getReports().size());
    }

    @Test
    public void installDirAndDebugOptions() throws Exception {
        File installDir = new File(client.dir, "install");
        installDir.mkdir();
        // -install_dir changes where the update's files are written, and -debug adds the [DEBUG]
        // lines the log is checked for.
        assertEquals(0, client.run("-silent", "-install_dir", installDir.getPath(), "-debug"));
        assertTrue(new File(installDir, "example-2.0.txt").isFile());
        assertTrue(client.output, client.output.contains("[DEBUG]  Update Available: true"));
    }

    @Test
    public void malformedOptionsExitWithFailure() throws Exception {
        assertEquals(3, client.run("-bogus"));
        assertTrue(client.output, client.output.contains("Invalid command-line options were set"));
        // An option that needs a value but comes last is treated as malformed too.
        assertEquals(3, client.run("-install_dir"));
    }

    @Test
    public void brokenApplicationPropertiesAreNamedAndExitWithFailure() throws Exception {
        // Passing null removes the key from the file, so the client finds no product code.
        client.clientSettings("product.app.pu.properties", "powerupdate.app.product.code", null);
        assertEquals(3, client.run("-no_check"));
        assertTrue(client.output, client.output.contains("'powerupdate.app.product.code' was not found in the application properties file: product.app.pu.properties"));

        // Restoring the product code leaves only the second fault: a ui.mode value the client
        // doesn't accept.
        client.clientSettings("product.app.pu.properties", "powerupdate.app.product.code", "EXAMPLE", "powerupdate.app.ui.mode", "LOUD");
        assertEquals(3, client.run("-no_check"));
        assertTrue(client.output, client.output.contains("'powerupdate.app.ui.mode' has a malformed value"));

        // Deleting the client's own application file is fatal as well; the log only needs to name
        // that file.
        new File(client.dir, "powerupdate.app.pu.properties").delete();
        assertEquals(3, client.run("-no_check"));
        assertTrue(client.output, client.output.contains("powerupdate.app.pu.properties"));
    }

    @Test
    public void userPropertiesComeFromTheFileElseTheOldFileElseTheDefaults() throws Exception {
        // With no user file yet, the first run takes the user keys from the application file as
        // defaults.
        client.clientSettings("product.app.pu.properties", "powerupdate.user.http.proxy.host", "default.example");
        assertEquals(1, client.run("-no_check"));
        assertEquals("default.example", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.host"));

        // Precedence under test: user.pu.properties wins, then product.user.pu.properties, then
        // powerupdate.user.pu.properties. Both older files are gone after the run that read them.
        new File(client.dir, "user.pu.properties").delete();
        client.clientSettings("product.user.pu.properties", "powerupdate.user.http.proxy.host", "old.example");
        client.clientSettings("powerupdate.user.pu.properties", "powerupdate.user.http.proxy.host", "older.example");
        assertEquals(1, client.run("-no_check"));
        assertEquals("old.example", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.host"));
        assertFalse(new File(client.dir, "product.user.pu.properties").exists());
        assertFalse(new File(client.dir, "powerupdate.user.pu.properties").exists());

        client.clientSettings("user.pu.properties", "powerupdate.user.http.proxy.host", "user.example");
        assertEquals(1, client.run("-no_check"));
        assertEquals("user.example", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.host"));
    }

    @Test
    public void clientCodeIsGeneratedOnceAndKeptInTheHomeFolder() throws Exception {
        assertEquals(1, client.run("-no_check"));
        Properties token = new Properties();
        token.load(new java.io.FileInputStream(new File(client.dir, ".powerupdate")));
        String code = token.getProperty("powerupdate.client.code");
        assertNotNull(code);
        // The code is at least 20 characters of lowercase letters, digits and + * . _ -, and the
        // same value goes into the user file.
        assertTrue(code, code.matches("[0-9a-z+*._-]{20,}"));
        assertEquals(code, client.read("user.pu.properties").getProperty("powerupdate.user.client.code"));

        // Deleting the user file forces it to be rebuilt; the same code coming back shows it is
        // taken from the home-folder token, not generated again.
        new File(client.dir, "user.pu.properties").delete();
        assertEquals(1, client.run("-no_check"));
        assertEquals(code, client.read("user.pu.properties").getProperty("powerupdate.user.client.code"));
    }

    @Test
    public void proxyOptionsOverrideAndAreApplied() throws Exception {
        // With installed version 2.0 there is no update, so the run ends with 1 after the proxy
        // options have been saved and logged.
        client.clientSettings("product.app.pu.properties", "powerupdate.app.installed.version", "2.0");
        assertEquals(1, client.run("-silent", "-http_proxy_enabled", "-http_proxy_host", "proxy.example", "-http_proxy_port", "3128"));
        Properties user = client.read("user.pu.properties");
        assertEquals("true", user.getProperty("powerupdate.user.http.proxy.enabled"));
        assertEquals("proxy.example", user.getProperty("powerupdate.user.http.proxy.host"));
        assertEquals("3128", user.getProperty("powerupdate.user.http.proxy.port"));
        assertTrue(client.output, client.output.contains("Proxy settings enabled...\n Host: proxy.example\n Port: 3128"));

        // -http_proxy_disabled only flips the enabled flag in the user file; -no_check keeps the
        // run from contacting anything.
        assertEquals(1, client.run("-no_check", "-http_proxy_disabled"));
        assertEquals("false", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.enabled"));
    }

    @Test
    public void serverErrorsEndWithTheirMessageAndFailure() throws Exception {
        // Three server-side errors in turn: an unknown product code, a missing action.file, then a
        // decision class the server can't find.
        client.clientSettings("product.app.pu.properties", "powerupdate.app.product.code", "UNKNOWN");
        assertEquals(3, client.run("-silent"));
        assertTrue(client.output, client.output.contains("No update information is available for the product code: UNKNOWN"));

        client.clientSettings("product.app.pu.properties", "powerupdate.app.product.code", "EXAMPLE");
        client.serverSettings("EXAMPLE", "action.file", null);
        assertEquals(3, client.run("-silent"));
        assertTrue(client.output, client.output.contains("The property of the custom decision or action wasn't set: action.file"));

        // serverSettings starts from the stub file each time, so this call brings action.file back
        // and leaves only the decision class wrong; the missing class surfaces as a file-not-found
        // message.
        client.serverSettings("EXAMPLE", "powerupdate.update.decision.class.name", "updateserver.classes.NoSuchDecision");
        assertEquals(3, client.run("-silent"));
        assertTrue(client.output, client.output.contains("Unable to perform file operation due to the following error: File not found"));
    }
}

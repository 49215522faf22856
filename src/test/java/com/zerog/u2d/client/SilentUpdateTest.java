/*
 * Runs the update client in a separate JVM without a window, through the fixture's run method. It
 * then checks the exit codes, the properties files the client rewrites, the files an update leaves
 * in the working folder and the reports the local update server collects. The ClientFixture rule
 * gives each test a fresh copy of the client's folder and a server on a fixed port. Within one
 * test, files and reports build up across runs. An applied update exits with 0, a check with
 * nothing to install exits with 1, and a failure exits with 3.
 */
package com.zerog.u2d.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;

import java.io.File;

/**
 * The client without a window: silent and whisper modes, the client's own update first, the
 * updater and the reports, each through UpdateClient.main against the update-server stand-in.
 */
public class SilentUpdateTest {

    /**
     * As a JUnit rule, the fixture creates the folders and starts the server before each test and
     * stops the server after it.
     */
    @Rule
    public ClientFixture client = new ClientFixture();

    @Test
    public void silentModeAppliesTheUpdateSavesTheVersionAndReportsIt() throws Exception {
        assertEquals(0, client.run("-silent"));
        assertEquals("2.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
        assertEquals("AWT", client.read("product.app.pu.properties").getProperty("powerupdate.app.ui.mode"));
        assertTrue(new File(client.dir, "example-2.0.txt").isFile());

        String clientCode = client.read("user.pu.properties").getProperty("powerupdate.user.client.code");
        // One run sends two reports, the check first and then the update, which is why the
        // elements are read by position.
        assertEquals(2, client.server.getReports().size());
        String check = (String) client.server.getReports().elementAt(0);
        String update = (String) client.server.getReports().elementAt(1);
        assertTrue(check, check.contains("TaskType=Check for Update") && check.contains("TaskStatus=Success"));
        assertTrue(update, update.contains("TaskType=Update") && update.contains("LiveVersion=2.0"));
        assertTrue(update, update.contains("ClientCode=" + clientCode) && update.contains("ProductCode=EXAMPLE"));

        // The saved 2.0 now matches the server, so the second run only checks: it exits with 1 and
        // adds one more report, three in all.
        assertEquals("the next check finds no update", 1, client.run("-silent"));
        assertEquals(3, client.server.getReports().size());
    }

    @Test
    public void silentFlagFileStartsSilentlyOnceAndIsRemoved() throws Exception {
        // The flag file turns a plain start into a silent one; the client removes it, so the next
        // start opens normally.
        File flag = new File(client.dir, "PU_UI_SILENT.TMP");
        flag.createNewFile();
        assertEquals(0, client.run());
        assertFalse(flag.exists());
        assertEquals("2.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
    }

    @Test
    public void silentModeExitsWithFailureWhenTheServerIsDown() throws Exception {
        client.stopServer();
        assertEquals(3, client.run("-silent"));
        assertTrue(client.output, client.output.contains("The following server is down: localhost"));
        assertEquals("1.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
    }

    @Test
    public void whisperModeWithoutUpdateExitsWithoutWindow() throws Exception {
        client.clientSettings("product.app.pu.properties", "powerupdate.app.installed.version", "2.0");
        assertEquals(1, client.run("-whisper"));
        assertFalse(new File(client.dir, "example-2.0.txt").exists());
    }

    @Test
    public void clientUpdatesItselfFirstAndLeavesTheFlagFileForTheProduct() throws Exception {
        // With a newer client version on the server, the client updates itself and stops there.
        // The product stays at 1.0, and the flag file is left so the next plain run applies the
        // product update silently.
        client.serverSettings("UPDATECLIENT", "powerupdate.update.current.version", "1.5");
        assertEquals(0, client.run("-silent"));
        assertEquals("1.5", client.read("powerupdate.app.pu.properties").getProperty("powerupdate.app.installed.version"));
        assertEquals("1.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
        assertTrue(new File(client.dir, "PU_UI_SILENT.TMP").exists());

        assertEquals(0, client.run());
        assertEquals("2.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
        assertFalse(new File(client.dir, "PU_UI_SILENT.TMP").exists());
    }

    @Test
    public void updaterHandedBackByTheActionIsRun() throws Exception {
        client.serverSettings("EXAMPLE", "action.file", "files/updater.sh", "action.run", "true");
        client.serverFile("files/updater.sh", "#!/bin/sh\necho ran > updater-ran.txt\n");
        assertEquals(0, client.run("-silent"));
        File ran = new File(client.dir, "updater-ran.txt");
        // The updater runs apart from the client and may finish after the client has exited, so
        // the test polls for its marker file for up to five seconds (50 tries of 100 ms).
        for (int i = 0; i < 50 && !ran.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(ran.exists());
        assertEquals("the updater installs the version", "1.0",
                client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
    }
}

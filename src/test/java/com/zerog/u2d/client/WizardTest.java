/*
 * Drives the AWT update wizard inside the test JVM. Each test builds an UpdateClient, parses its
 * arguments and executes it, then walks every open window to find components. It clicks buttons by
 * dispatching action events on the AWT event queue and reads the showing text back to recognise
 * screens. A JVM-wide security manager catches the client's exit calls, records each status in
 * exits and throws, so the JVM survives. The wizard works on its own threads, so every helper
 * polls with short sleeps and a bounded number of tries.
 */
package com.zerog.u2d.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zerog.common.ui.ImageComponent;
import com.zerog.common.ui.WrappingTextPane;
import com.zerog.common.ui.ZGTextWrap;
import com.zerog.u2d.client.event.CheckingUdEvent;
import com.zerog.u2d.client.event.CheckingUdListener;
import com.zerog.u2d.client.event.ExecutingActionEvent;
import com.zerog.u2d.client.event.ExecutingActionListener;
import com.zerog.u2d.client.ui.wizard.awt.WizAWTNavigator;
import com.zerog.u2d.client.ui.wizard.awt.util.ProxySettingsDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.event.TextEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Vector;

/**
 * The AWT wizard as the client starts it (UpdateClient.parseAppArgs and execute, in this VM),
 * driven through its buttons against the update-server stand-in. System.exit is trapped to read
 * the exit code.
 */
public class WizardTest {

    /**
     * Exit codes caught by the security manager, in call order. The field is static because the
     * manager is installed once for the class, and a Vector so the client's threads and the test
     * thread can add and read it together.
     */
    private static final Vector<Integer> exits = new Vector<>();
    /**
     * The working directory at class load, restored after each test because setUp repoints
     * user.dir.
     */
    private static final String USER_DIR = System.getProperty("user.dir");

    @Rule
    public ClientFixture client = new ClientFixture();
    /**
     * The client from the latest start call; frame, waitForRest and the listener registrations
     * read its transmitter and executingAction field.
     */
    private UpdateClient updateClient;
    /**
     * Every client started in the current test, so tearDown can stop each one's exit timer even
     * when a test starts two.
     */
    private final Vector<UpdateClient> started = new Vector<>();

    @BeforeClass
    public static void trapExit() {
        // The two checkPermission overrides are empty, so no other operation is refused; only
        // checkExit acts.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission permission) {
            }

            public void checkPermission(Permission permission, Object context) {
            }

            // Recording the status before throwing lets waitForExit read it; the exception stops
            // System.exit from ending the test JVM.
            public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit " + status);
            }
        });
    }

    @AfterClass
    public static void releaseExit() {
        // Removing the manager restores ordinary exits for whatever runs later in the same JVM.
        System.setSecurityManager(null);
    }

    @Before
    public void setUp() throws Exception {
        // Both properties point at the fixture's folder, so the client's properties files and its
        // home-folder token are read and written there.
        System.setProperty("user.dir", client.dir.getPath());
        System.setProperty("user.home", client.dir.getPath());
        // Clearing exits means waitForExit only sees codes from this test.
        exits.clear();
    }

    @After
    public void tearDown() {
        // Stopping every exit timer and disposing every window keeps one test's wizard from acting
        // or lingering in the next. The proxy properties are cleared because the proxy dialog sets
        // them for the whole JVM.
        for (UpdateClient started : started) {
            started.exitTimer.stop();
        }
        for (Window window : Window.getWindows()) {
            window.dispose();
        }
        System.setProperty("user.dir", USER_DIR);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void checkFindsTheUpdateWithItsDescriptionAndContact() throws Exception {
        start();
        // The listener is registered before Next is clicked, so every event of the check that
        // follows is recorded.
        Vector<Integer> steps = new Vector<>();
        updateClient.updateEventTransmitter.addCheckingUdListener(new CheckingUdListener() {
            public void checkingUpdateConnecting(CheckingUdEvent e) { steps.add(e.getID()); }
            public void checkingUpdatePowerUpdate(CheckingUdEvent e) { steps.add(e.getID()); }
            public void checkingUpdateProduct(CheckingUdEvent e) { steps.add(e.getID()); }
        });
        waitForRest("Welcome to PowerUpdate!");
        assertTrue(screen().contains("Example Product"));
        click("Next >");
        // waitForScreen, not waitForRest, because this screen shows while the check is still
        // running.
        waitForScreen("Checking for Update");
        waitForRest("Update Available");
        String screen = screen();
        assertTrue(screen, screen.contains("Example Product 2.0 fixes the start-up crash"));
        assertTrue(screen, screen.contains("support@example.com") && screen.contains("555-0100"));
        assertEquals("connecting, the client's own update, then the product's", "[0, 1, 2]", steps.toString());
    }

    @Test
    public void checkWithoutUpdateShowsUpdateNotAvailableAndExitGivesOne() throws Exception {
        client.clientSettings("product.app.pu.properties", "powerupdate.app.installed.version", "2.0");
        // -no_welcome skips the welcome screen and starts the check at once.
        start("-no_welcome");
        waitForRest("Update Not Available");
        click("Exit");
        assertEquals(1, waitForExit());
    }

    @Test
    public void applyRetrievesWithPercentUpdatesAndSavesTheVersion() throws Exception {
        start("-no_welcome");
        Vector<String> progress = new Vector<>();
        // Each event is recorded as id:percent. The assertions expect 0:0 first, a 0:100 somewhere
        // and 1:100 last.
        updateClient.updateEventTransmitter.addExecutingActionListener(new ExecutingActionListener() {
            public void executingAction(ExecutingActionEvent e) { progress.add(e.getID() + ":" + e.getPercent()); }
        });
        waitForRest("Update Available");
        click("Next >");
        waitForRest("Update Complete");
        assertEquals("0:0", progress.firstElement());
        assertTrue(progress.toString(), progress.contains("0:100"));
        assertEquals("1:100", progress.lastElement());
        assertEquals("2.0", client.read("product.app.pu.properties").getProperty("powerupdate.app.installed.version"));
        click("Exit");
        assertEquals(0, waitForExit());

        // Second start in the same test: exits is cleared so the earlier 0 isn't read again, and
        // the saved 2.0 makes the new check find nothing.
        exits.clear();
        start("-no_welcome");
        waitForRest("Update Not Available");
    }

    @Test
    public void updaterIsShownAndRunByNextOrReportedWhenItCannotRun() throws Exception {
        client.serverSettings("EXAMPLE", "action.file", "files/updater.sh", "action.run", "true");
        client.serverFile("files/updater.sh", "#!/bin/sh\necho ran > updater-ran.txt\n");
        start("-no_welcome");
        waitForRest("Update Available");
        click("Next >");
        waitForRest("Updater Retrieved");
        // The retrieved updater is expected in the client's folder and named on screen. Deleting
        // it before Next makes running it fail, which should lead to the error screen and exit
        // code 3.
        File updater = new File(client.dir, "updater.sh");
        assertTrue(screen(), screen().contains(updater.getPath()));
        updater.delete();
        click("Next >");
        waitForRest("Unable to execute the file: " + updater.getPath());
        assertTrue(screen(), screen().contains("support@example.com"));
        click("Exit");
        assertEquals(3, waitForExit());
    }

    @Test
    public void actionShowsItsOwnPanelInTheWizardFrame() throws Exception {
        client.serverSettings("EXAMPLE", "action.notice", "Close Example Product first.");
        start("-no_welcome");
        waitForRest("Update Available");
        // The frame the transmitter hands to actions must be the wizard's own frame, so an
        // action's panel appears inside it.
        assertSame(frame(), updateClient.updateEventTransmitter.fireGetParentFrame());
        click("Next >");
        waitForScreen("Close Example Product first.");
        click("Continue");
        waitForRest("Update Complete");
    }

    @Test
    public void actionFailureShowsUpdateErrorAndNextTriesAgain() throws Exception {
        // late.txt isn't on the server yet, so the first attempt fails; writing it before the
        // second Next shows that Next retries the action.
        client.serverSettings("EXAMPLE", "action.file", "files/late.txt");
        start("-no_welcome");
        waitForRest("Update Available");
        click("Next >");
        waitForRest("Update Error");
        assertTrue(screen(), screen().contains("files/late.txt"));
        client.serverFile("files/late.txt", "late");
        click("Next >");
        waitForRest("Update Complete");
        assertTrue(new File(client.dir, "late.txt").isFile());
    }

    @Test
    public void serverDownWhileCheckingOrUpdatingShowsCannotConnectAndNextRetries() throws Exception {
        // Stopping and restarting the server around each step covers both a failed check and a
        // failed update, and retrying each once the server is back.
        client.stopServer();
        start("-no_welcome");
        waitForRest("The PowerUpdate server is down.");
        client.startServer();
        click("Next >");
        waitForRest("Update Available");
        client.stopServer();
        click("Next >");
        waitForRest("Cannot Connect to Update Server");
        assertTrue(screen(), screen().contains("support@example.com"));
        client.startServer();
        click("Next >");
        waitForRest("Update Complete");
    }

    @Test
    public void errorScreenShowsTheMessageAndSupportContact() throws Exception {
        // Passing null drops action.file from the server's copy of the product settings; the
        // wizard is expected to show that error with the support contact.
        client.serverSettings("EXAMPLE", "action.file", null);
        start("-no_welcome");
        waitForRest("Update Available");
        click("Next >");
        waitForScreen("The property of the custom decision or action wasn't set: action.file");
        assertTrue(screen(), screen().contains("Example Company") && screen().contains("555-0100"));
    }

    @Test
    public void proxyDialogSavesAndAppliesTheProxy() throws Exception {
        start();
        waitForRest("Welcome to PowerUpdate!");
        // Enabling must set http.proxyHost and http.proxyPort for the JVM and save the flag to the
        // user file and the host to the application file. Disabling must clear both system
        // properties.
        changeProxy(true, "proxy.example", "3128");
        assertEquals("proxy.example", System.getProperty("http.proxyHost"));
        assertEquals("3128", System.getProperty("http.proxyPort"));
        assertEquals("true", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.enabled"));
        assertEquals("proxy.example", client.read("product.app.pu.properties").getProperty("powerupdate.user.http.proxy.host"));

        changeProxy(false, "proxy.example", "3128");
        assertNull(System.getProperty("http.proxyHost"));
        assertNull(System.getProperty("http.proxyPort"));
        assertEquals("false", client.read("user.pu.properties").getProperty("powerupdate.user.http.proxy.enabled"));
    }

    @Test
    public void whisperModeOpensTheWizardWhenAnUpdateIsFound() throws Exception {
        // In whisper mode the wizard is expected to appear only once the check finds an update;
        // frame waits until it is visible.
        start("-whisper");
        waitForRest("Update Available");
        assertTrue(frame().isVisible());
    }

    @Test
    public void exitAndWindowCloseEndTheClientWithItsExitCode() throws Exception {
        start();
        waitForRest("Welcome to PowerUpdate!");
        click("Exit");
        assertEquals(1, waitForExit());
        // After Exit the frame has been disposed, so it is no longer displayable.
        assertTrue(!updateClient.updateEventTransmitter.fireGetParentFrame().isDisplayable());

        exits.clear();
        // A file of 30,000,000 zero bytes keeps the transfer on the Updating Files screen long
        // enough to close the window mid-transfer. Closing then counts as a cancel, with exit code
        // 2.
        File big = new File(client.serverDir, "files/big.bin");
        big.getParentFile().mkdirs();
        Files.write(big.toPath(), new byte[30000000]);
        client.serverSettings("EXAMPLE", "action.file", "files/big.bin");
        start("-no_welcome");
        waitForRest("Update Available");
        click("Next >");
        waitForScreen("Updating Files");
        Frame frame = frame();
        // The closing event is dispatched on the event thread, as a real close from the window
        // system would be.
        EventQueue.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
        assertEquals("the update was cancelled", 2, waitForExit());
    }

    @Test
    public void logoClickOpensTheVendorPageInTheBrowser() throws Exception {
        // The test reads the address written to the file named by the BROWSER_LOG variable;
        // deleting the file first means the poll below only finds this click's result.
        File log = new File(System.getenv("BROWSER_LOG"));
        log.delete();
        start();
        waitForRest("Welcome to PowerUpdate!");
        // The logo is the first ImageComponent inside the first navigator panel, in the order the
        // containers hold them.
        ImageComponent logo = (ImageComponent) find((Container) find(frame(), WizAWTNavigator.class, "navigator"), ImageComponent.class, "logo");
        EventQueue.invokeLater(() -> logo.dispatchEvent(
                new MouseEvent(logo, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false)));
        for (int i = 0; i < 100 && !log.exists(); i++) {
            Thread.sleep(100);
        }
        assertEquals("http://www.vendor.example", new String(Files.readAllBytes(log.toPath())).trim());
    }

    /**
     * The client is built and executed on the test thread; execute returns while the wizard keeps
     * running on its own threads, which is why the helpers poll.
     */
    private void start(String... args) throws Exception {
        updateClient = new UpdateClient();
        started.add(updateClient);
        updateClient.parseAppArgs(args);
        updateClient.execute();
    }

    /**
     * Opens the dialog and waits up to ten seconds for it to show. It then sets the checkbox and
     * the first two text fields in tree order, host then port, and presses OK. The item and text
     * events are dispatched explicitly inside invokeAndWait, so the dialog's listeners see the
     * changes on the event thread. The closing wait and the extra half second give the client time
     * to save and apply the settings.
     */
    private void changeProxy(boolean enabled, String host, String port) throws Exception {
        click("Proxy Settings...");
        ProxySettingsDialog dialog = null;
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (window instanceof ProxySettingsDialog && window.isShowing()) {
                    dialog = (ProxySettingsDialog) window;
                }
            }
        }
        Checkbox useProxy = (Checkbox) find(dialog, Checkbox.class, "proxy checkbox");
        Vector<Component> fields = new Vector<>();
        collect(dialog, TextField.class, fields);
        EventQueue.invokeAndWait(() -> {
            useProxy.setState(enabled);
            useProxy.dispatchEvent(new ItemEvent(useProxy, ItemEvent.ITEM_STATE_CHANGED, useProxy,
                    enabled ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
            ((TextField) fields.get(0)).setText(host);
            fields.get(0).dispatchEvent(new TextEvent(fields.get(0), TextEvent.TEXT_VALUE_CHANGED));
            ((TextField) fields.get(1)).setText(port);
            fields.get(1).dispatchEvent(new TextEvent(fields.get(1), TextEvent.TEXT_VALUE_CHANGED));
        });
        click("OK");
        for (int i = 0; i < 100 && dialog.isShowing(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500);
    }

    /** The wizard's frame, as the client hands it to an action. */
    private Frame frame() throws InterruptedException {
        // Polls for up to 30 seconds. A null or hidden frame means the wizard hasn't opened yet,
        // as in whisper mode before an update is found.
        for (int i = 0; i < 300; i++) {
            Frame frame = updateClient.updateEventTransmitter.fireGetParentFrame();
            if (frame != null && frame.isVisible()) {
                return frame;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("The wizard did not open");
    }

    /** The text of every showing label, text component and text pane in the wizard. */
    private String screen() throws InterruptedException {
        // Walks the whole tree and keeps only showing components, so text on hidden panels never
        // satisfies a screen check.
        Vector<Component> components = new Vector<>();
        collect(frame(), Component.class, components);
        StringBuilder text = new StringBuilder();
        for (Component c : components) {
            if (!c.isShowing()) {
                continue;
            }
            if (c instanceof Label) {
                text.append(((Label) c).getText()).append('\n');
            } else if (c instanceof TextComponent) {
                text.append(((TextComponent) c).getText()).append('\n');
            } else if (c instanceof WrappingTextPane) {
                text.append(((WrappingTextPane) c).getText()).append('\n');
            } else if (c instanceof ZGTextWrap) {
                text.append(((ZGTextWrap) c).getText()).append('\n');
            }
        }
        return text.toString();
    }

    /** Waits for a screen that waits for the user: no check or update is running any more. */
    private void waitForRest(String text) throws InterruptedException {
        waitForScreen(text);
        // executingAction stays true while a check or update runs. Waiting for it to clear, for up
        // to 30 seconds, keeps the next click from landing mid-action; the loop just ends if it
        // never clears.
        for (int i = 0; i < 300 && updateClient.executingAction; i++) {
            Thread.sleep(100);
        }
    }

    private void waitForScreen(String text) throws InterruptedException {
        // Up to 300 tries 100 ms apart, 30 seconds in all; the failure message includes the
        // current screen text.
        for (int i = 0; i < 300; i++) {
            if (screen().contains(text)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No screen with \"" + text + "\"; the wizard shows:\n" + screen());
    }

    /** Clicks the showing, enabled button with that label, in whatever window holds it. */
    private void click(String label) throws Exception {
        // Every window is searched, since a button may sit in a dialog rather than the wizard
        // frame, and the search retries for ten seconds until a match is showing and enabled. The
        // click is queued on the event thread and followed by a 300 ms pause so its handler has
        // begun before the next helper looks.
        for (int i = 0; i < 100; i++) {
            Vector<Component> buttons = new Vector<>();
            for (Window window : Window.getWindows()) {
                collect(window, Button.class, buttons);
            }
            for (Component c : buttons) {
                Button button = (Button) c;
                if (button.isShowing() && button.isEnabled() && button.getLabel().equals(label)) {
                    EventQueue.invokeLater(() -> button.dispatchEvent(
                            new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label)));
                    Thread.sleep(300);
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("No button \"" + label + "\" to click");
    }

    private int waitForExit() throws InterruptedException {
        // Returns the first recorded status, the one each test waits for; the 30-second poll ends
        // as soon as any code arrives.
        for (int i = 0; i < 300 && exits.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertTrue("The client did not exit", !exits.isEmpty());
        return exits.firstElement();
    }

    /**
     * Returns the first match in depth-first order, or fails the test with a message naming what
     * was sought.
     */
    private static Component find(Container container, Class<?> type, String what) {
        Vector<Component> found = new Vector<>();
        collect(container, type, found);
        assertTrue("No " + what, !found.isEmpty());
        return found.firstElement();
    }

    /**
     * Pre-order traversal: a component is added before its children, so matches come out in the
     * order containers hold them, which changeProxy relies on for host and port.
     */
    private static void collect(Container container, Class<?> type, Vector<Component> found) {
        for (Component c : container.getComponents()) {
            if (type.isInstance(c)) {
                found.add(c);
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }
}

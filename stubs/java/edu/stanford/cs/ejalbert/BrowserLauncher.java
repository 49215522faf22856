/*
 * Stand-in for the BrowserLauncher library, which no package registry serves; written for this
 * project from its one caller (WizAWTNavigator's logo click). It hands the URL to
 * java.awt.Desktop where browsing is supported, else to xdg-open, which honours $BROWSER.
 */
package edu.stanford.cs.ejalbert;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class BrowserLauncher {

    public static void openURL(String url) throws IOException {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            try {
                Desktop.getDesktop().browse(new URI(url));
            } catch (URISyntaxException e) {
                throw new IOException(e.getMessage());
            }
            return;
        }
        Process process = Runtime.getRuntime().exec(new String[] {"xdg-open", url});
        try {
            if (process.waitFor() != 0) {
                throw new IOException("xdg-open could not open " + url);
            }
        } catch (InterruptedException e) {
            throw new IOException(e.getMessage());
        }
    }
}

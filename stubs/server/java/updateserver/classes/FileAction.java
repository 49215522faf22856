/*
 * Part of the update-server stand-in (see updateserver.UpdateServer): the server's action. Its
 * settings are in the server's <product code>.properties:
 *   action.file    the update's file on the server (required), downloaded with percent progress
 *                  and written into the install dir (powerupdate.install.dir, else the working dir);
 *   action.run     true hands the written file back to the client as an updater to run;
 *   action.notice  a text the action first shows in its own panel, when the client has a frame.
 */
package updateserver.classes;

import com.zerog.actions.Action;
import com.zerog.actions.PropertyNotSetException;
import com.zerog.u2d.client.AppProperties;
import com.zerog.u2d.client.UpdateProperties;
import com.zerog.u2d.client.event.ExecutingActionEvent;
import com.zerog.u2d.client.event.UpdateEventTransmitter;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class FileAction implements Action, ActionListener {

    private boolean noticeRead;

    public String execute(UpdateEventTransmitter transmitter, AppProperties appProperties, UpdateProperties updateProperties)
            throws Exception {
        Properties settings = new Properties();
        InputStream in = ServerSettings.open(this, appProperties);
        if (in != null) {
            settings.load(in);
            in.close();
        }
        String filePath = settings.getProperty("action.file");
        if (filePath == null) {
            throw new PropertyNotSetException("action.file");
        }
        String productName = appProperties.getProductName();

        String notice = settings.getProperty("action.notice");
        if (notice != null && transmitter.fireGetParentFrame() != null) {
            showNotice(transmitter, notice);
        }

        URLConnection connection = new URL(updateProperties.getActionClassURL() + "/" + filePath).openConnection();
        int length = connection.getContentLength();
        InputStream download = connection.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        transmitter.fireExecutingAction(new ExecutingActionEvent(this, ExecutingActionEvent.EXECUTING_ACTION_RETRIEVING, productName, 0));
        while ((read = download.read(buffer)) != -1) {
            bytes.write(buffer, 0, read);
            int percent = length > 0 ? (int) (100L * bytes.size() / length) : 0;
            transmitter.fireExecutingAction(new ExecutingActionEvent(this, ExecutingActionEvent.EXECUTING_ACTION_RETRIEVING, productName, percent));
        }
        download.close();

        transmitter.fireExecutingAction(new ExecutingActionEvent(this, ExecutingActionEvent.EXECUTING_ACTION_UPDATING, productName, 100));
        String installDir = System.getProperty("powerupdate.install.dir", System.getProperty("user.dir"));
        File file = new File(installDir, new File(filePath).getName());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
        return "true".equals(settings.getProperty("action.run")) ? file.getPath() : null;
    }

    /**
     * Shows the notice in the wizard and waits until the user reads it.
     */
    private synchronized void showNotice(UpdateEventTransmitter transmitter, String notice) throws InterruptedException {
        Panel panel = new Panel(new BorderLayout());
        panel.add(new Label(notice), BorderLayout.CENTER);
        Button continueBttn = new Button("Continue");
        continueBttn.addActionListener(this);
        panel.add(continueBttn, BorderLayout.SOUTH);
        transmitter.fireShowComponent(panel);
        while (!noticeRead) {
            wait();
        }
    }

    public synchronized void actionPerformed(ActionEvent event) {
        noticeRead = true;
        notify();
    }
}

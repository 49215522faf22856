package com.zerog.u2d.client;

import com.zerog.actions.Action;
import com.zerog.actions.PropertyNotSetException;
import com.zerog.common.java.lang.RuntimeUtil;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;
import com.zerog.u2d.client.event.ConnectionEventSender;
import com.zerog.u2d.client.event.DoneEvent;
import com.zerog.u2d.client.event.ExeDownloadedEvent;
import com.zerog.u2d.client.event.ExecutingActionErrorEvent;
import com.zerog.u2d.client.event.UpdateEventTransmitter;

import java.io.File;
import java.io.IOException;

/**
 * An update of one application, the client itself or the product: its
 * application properties file, the update properties that the server
 * hands out for it and the decision and action that check and apply it.
 */
public class Update extends ConnectionEventSender {

	private UpdateEventTransmitter updateEventTransmitter;
	private String appPropertiesFileName;
	private AppProperties appProperties = new AppProperties();
	private UpdateProperties updateProperties = new UpdateProperties();
	private DownloadFactory downloadFactory = new DownloadFactory(this);
	private String exePath;
	private boolean executionCancelled;

	public Update(UpdateEventTransmitter updateEventTransmitter, String name) {
		this.updateEventTransmitter = updateEventTransmitter;
		this.appPropertiesFileName = name + ".app.pu.properties";
	}

	public void loadAppProperties()
			throws IOException, RequiredPropertyException, PropertyFormatException {
		appProperties.loadProperties(appPropertiesFileName);
	}

	public void saveAppProperties() throws IOException {
		appProperties.saveProperties(appPropertiesFileName);
	}

	public String getAppPropertiesFileName() {
		return appPropertiesFileName;
	}

	public AppProperties getAppProperties() {
		return appProperties;
	}

	public UpdateProperties getUpdateProperties() {
		return updateProperties;
	}

	public void setUserProperties(UserProperties userProperties) {
		appProperties.setDefaultUserProperties(userProperties);
	}

	public boolean isExecutionCancelled() {
		return executionCancelled;
	}

	public void cancel() {
		executionCancelled = true;
	}

	/**
	 * Gets the update properties of this application from the server
	 * and lets the server's decision tell whether an update is available.
	 */
	public boolean check() throws Exception {
		fireConnectionEvent();
		UpdatePropertiesFactory factory = downloadFactory.createUpdatePropertiesFactory();
		UpdateProperties properties = factory.createUpdateProperties(appProperties);
		if (properties == null) {
			throw new NoUpdatePropsException("No update information is available for the product code: "
					+ appProperties.getProductCode());
		}
		updateProperties = properties;
		return downloadFactory.createUpdateDecision().isUpdateAvailable(appProperties, updateProperties);
	}

	/**
	 * Runs the server's action. When it hands back an executable, the
	 * path is kept for executeFile; otherwise the update is installed.
	 */
	public void execute() throws Exception {
		fireConnectionEvent();
		Action action = downloadFactory.createUpdateAction();
		String productName = appProperties.getProductName();
		try {
			exePath = action.execute(updateEventTransmitter, appProperties, updateProperties);
		} catch (PropertyNotSetException e) {
			throw e;
		} catch (Exception e) {
			LogService.logError("The update action failed: " + e.getMessage());
			updateEventTransmitter.fireExecutingActionError(
					new ExecutingActionErrorEvent(this, productName, e.getMessage()));
			return;
		}
		if (exePath != null) {
			updateEventTransmitter.fireExeDownloaded(new ExeDownloadedEvent(this, exePath));
		} else {
			appProperties.setInstalledVersion(updateProperties.getCurrentVersion());
			updateEventTransmitter.fireDone(new DoneEvent(this, productName));
		}
	}

	public void executeFile() throws ExecuteFileException {
		try {
			RuntimeUtil.exec(new File(exePath));
		} catch (IOException e) {
			throw new ExecuteFileException(exePath);
		}
	}
}

/*
 * Holds the update server's description of a product's live update and moves it to and from a
 * Properties table under the powerupdate.update keys. load fills every field from the table and
 * save writes every field back, so the two methods must name the same keys. The version and the
 * decision and action class names and URLs are read with no fallback value, while the description
 * and the support contacts fall back to an empty string.
 */
package com.zerog.u2d.client;

import com.zerog.common.properties.CustomProperties;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;

import java.net.URL;
import java.util.Properties;

/**
 * The update server's description of the live update of a product:
 * its version, the support contact and the decision and action classes.
 */
public class UpdateProperties extends ClientProperties {
	/**
	 * The version the server offers; Update.execute records it as the installed version when the
	 * action applies the update itself and returns no executable path.
	 */
	private Float currentVersion; // powerupdate.update.current.version
	private String versionDescription; // powerupdate.update.version.description
	private String supportWebPage; // powerupdate.update.support.web.page
	private String supportEmail; // powerupdate.update.support.email
	private String supportPhone; // powerupdate.update.support.phone
	private String decisionClassName; // powerupdate.update.decision.class.name
	private URL decisionClassURL; // powerupdate.update.decision.class.url
	private String actionClassName; // powerupdate.update.action.class.name
	private URL actionClassURL; // powerupdate.update.action.class.url

	public UpdateProperties() {
		super(new Float(1.0f));
	}

	public Float getCurrentVersion() {
		return currentVersion;
	}

	public String getVersionDescription() {
		return versionDescription;
	}

	public String getSupportWebPage() {
		return supportWebPage;
	}

	public String getSupportEmail() {
		return supportEmail;
	}

	public String getSupportPhone() {
		return supportPhone;
	}

	public String getDecisionClassName() {
		return decisionClassName;
	}

	public URL getDecisionClassURL() {
		return decisionClassURL;
	}

	public String getActionClassName() {
		return actionClassName;
	}

	public URL getActionClassURL() {
		return actionClassURL;
	}

	/**
	 * Fields are assigned one after another, so if a read throws partway through, the fields
	 * before it already hold new values and the rest keep their old ones.
	 */
	protected void load(Properties properties)
			throws RequiredPropertyException, PropertyFormatException {

		// Unlike the text fields below, the version and the class names and URLs are read without
		// a default value.
		currentVersion = CustomProperties.getFloatProperty(
				properties, "powerupdate.update.current.version");

		versionDescription = CustomProperties.getStringProperty(
				properties, "powerupdate.update.version.description", "");

		supportWebPage = CustomProperties.getStringProperty(
				properties, "powerupdate.update.support.web.page", "");

		supportEmail = CustomProperties.getStringProperty(
				properties, "powerupdate.update.support.email", "");

		supportPhone = CustomProperties.getStringProperty(
				properties, "powerupdate.update.support.phone", "");

		decisionClassName = CustomProperties.getStringProperty(
				properties, "powerupdate.update.decision.class.name");

		decisionClassURL = CustomProperties.getURLProperty(
				properties, "powerupdate.update.decision.class.url");

		actionClassName = CustomProperties.getStringProperty(
				properties, "powerupdate.update.action.class.name");

		actionClassURL = CustomProperties.getURLProperty(
				properties, "powerupdate.update.action.class.url");
	}

	/**
	 * Writes each field under the same key that load reads it from, in the same order; a key added
	 * to one method needs adding to the other.
	 */
	protected void save(Properties properties) {
		this.setFloatProperty(properties, "powerupdate.update.current.version",
				currentVersion);
		this.setStringProperty(properties, "powerupdate.update.version.description",
				versionDescription);
		this.setStringProperty(properties, "powerupdate.update.support.web.page",
				supportWebPage);
		this.setStringProperty(properties, "powerupdate.update.support.email",
				supportEmail);
		this.setStringProperty(properties, "powerupdate.update.support.phone",
				supportPhone);
		this.setStringProperty(properties, "powerupdate.update.decision.class.name",
				decisionClassName);
		this.setURLProperty(properties, "powerupdate.update.decision.class.url",
				decisionClassURL);
		this.setStringProperty(properties, "powerupdate.update.action.class.name",
				actionClassName);
		this.setURLProperty(properties, "powerupdate.update.action.class.url",
				actionClassURL);
	}
}

/*
 * Holds the identity and settings of an installed application and copies them to and from a
 * Properties object under powerupdate.app keys. The load method reads each key into its field and
 * then has the default UserProperties read the same Properties. The save method writes them back
 * the same way. The base class is built with version 1.0.
 */
package com.zerog.u2d.client;

import com.zerog.actions.UIMode;
import com.zerog.common.properties.CustomProperties;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;
import com.zerog.common.types.UnknownEnumValueException;

import java.util.Properties;

public class AppProperties extends ClientProperties {
	private String productName; // powerupdate.app.product.name
	private String companyName; // powerupdate.app.company.name
	private UIMode uiMode; // powerupdate.app.ui.mode
	private Float installedVersion; // powerupdate.app.installed.version
	/**
	 * Created here because load and save call it without a null check, so a replacement passed to
	 * the setter must not be null.
	 */
	private UserProperties defaultUserProperties = new UserProperties();

	private String productCode; // powerupdate.app.product.code

	public AppProperties() {
		super(new Float(1.0f));
	}

	public String getProductName() {

		return productName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public UIMode getUIMode() {
		return uiMode;
	}

	public Float getInstalledVersion() {
		return installedVersion;
	}

	public UserProperties getDefaultUserProperties() {
		return defaultUserProperties;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setUIMode(UIMode uiMode) {

		this.uiMode = uiMode;
	}

	public void setInstalledVersion(Float installedVersion) {

		this.installedVersion = installedVersion;
	}

	public void setDefaultUserProperties(UserProperties defaultUserProperties) {

		this.defaultUserProperties = defaultUserProperties;
	}

	public void setProductCode(String newProductCode) {
		productCode = newProductCode;
	}

	protected void load(Properties properties)
			throws RequiredPropertyException, PropertyFormatException {

		// Each field is assigned as soon as it is read, so an exception partway through leaves the
		// fields read before it updated.
		productCode = CustomProperties.getStringProperty(
					properties, "powerupdate.app.product.code");
					
		productName = CustomProperties.getStringProperty(
					properties, "powerupdate.app.product.name");

		// Only the company name is read with a fallback, the empty string, used when the key is
		// absent.
		companyName = CustomProperties
				.getStringProperty(properties,
						"powerupdate.app.company.name", "");

		installedVersion = CustomProperties.getFloatProperty(
				properties, "powerupdate.app.installed.version");

		// Unknown mode text is reported as a PropertyFormatException that names the key, so
		// callers get the same exception type as for other bad values.
		try {
			uiMode = UIMode.valueOf(CustomProperties.getStringProperty(
					properties, "powerupdate.app.ui.mode"));
		} catch (UnknownEnumValueException e) {
			throw new PropertyFormatException("powerupdate.app.ui.mode");
		}

		// Read last, from the same Properties, so user defaults sit beside the application keys in
		// one file.
		defaultUserProperties.load(properties);
		
	    return;
	}

	protected void save(Properties properties) {
		this.setStringProperty(properties,
					"powerupdate.app.product.code", productCode);
		this.setStringProperty(properties, "powerupdate.app.product.name",
				productName);
		this.setStringProperty(properties, "powerupdate.app.company.name",
				companyName);
		// The mode is null until it is loaded or set, and in that case its key is skipped.
		if(this.uiMode != null)
			this.setStringProperty(properties, "powerupdate.app.ui.mode",
				uiMode.toString());
		this.setFloatProperty(properties, "powerupdate.app.installed.version",
				installedVersion);
		defaultUserProperties.save(properties);
		return;
	}
}

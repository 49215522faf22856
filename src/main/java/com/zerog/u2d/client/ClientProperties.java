package com.zerog.u2d.client;

import com.zerog.common.properties.CustomProperties;
import com.zerog.common.properties.CustomPropertyException;
import com.zerog.common.properties.PropertyFormatException;
import com.zerog.common.properties.RequiredPropertyException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ClientProperties is an abstract class that provides a convenient API through
 * which CustomProperties objects can be loaded and saved.
 */
public abstract class ClientProperties extends CustomProperties {

	protected ClientProperties(Float version) {
		super(version);
	}

	/**
	 * Loads the properties from a file.
	 * 
	 * @param filePath
	 *            the path to the properties file
	 */
	public synchronized void loadProperties(String filePath)
			throws IOException, RequiredPropertyException,
			PropertyFormatException {

		load(filePath);

		LogService.logEvent("Loading the properties file: " + filePath);
	}

	/**
	 * Saves the properties to a file.
	 * 
	 * @param filePath
	 *            the path to the properties file
	 */
	public synchronized void saveProperties(String filePath) throws IOException {

		save(filePath);

		LogService.logEvent("Saving the properties file: " + filePath);
	}

	/**
	 * Loads the properties from an input stream.
	 * 
	 * @param inputStream
	 *            the input stream containing the properties
	 */
	public synchronized void loadProperties(InputStream inputStream)
			throws IOException, CustomPropertyException {

		load(inputStream);
	}

	/**
	 * Saves the properties to an output stream.
	 * 
	 * @param outputStream
	 *            the output stream to which the properties should be
	 *            written
	 */
	public synchronized void saveProperties(OutputStream outputStream)
			throws IOException {

		save(outputStream);
	}
}

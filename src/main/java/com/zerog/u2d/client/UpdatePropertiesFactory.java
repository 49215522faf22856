package com.zerog.u2d.client;

/**
 * Implemented by the update server's factory class, which the client
 * downloads to get the update properties of a product.
 */
public interface UpdatePropertiesFactory {

	/**
	 * @return the update properties for the product code of the given
	 *         application properties, or null when the server has none.
	 */
	UpdateProperties createUpdateProperties(AppProperties appProperties) throws Exception;
}

/*
 * Part of the update-server stand-in (see updateserver.UpdateServer): reads the server's file
 * <product code>.properties through the class loader that downloaded these classes.
 */
package updateserver.classes;

import com.zerog.u2d.client.AppProperties;

import java.io.InputStream;

class ServerSettings {

    static InputStream open(Object serverObject, AppProperties appProperties) {
        return serverObject.getClass().getClassLoader().getResourceAsStream(appProperties.getProductCode() + ".properties");
    }
}

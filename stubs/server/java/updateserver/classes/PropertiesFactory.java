/*
 * Part of the update-server stand-in (see updateserver.UpdateServer): the server's update
 * properties factory. The product's update properties are the server's <product code>.properties;
 * it has none for a product without that file.
 */
package updateserver.classes;

import com.zerog.u2d.client.AppProperties;
import com.zerog.u2d.client.UpdateProperties;
import com.zerog.u2d.client.UpdatePropertiesFactory;

import java.io.InputStream;

public class PropertiesFactory implements UpdatePropertiesFactory {

    public UpdateProperties createUpdateProperties(AppProperties appProperties) throws Exception {
        InputStream in = ServerSettings.open(this, appProperties);
        if (in == null) {
            return null;
        }
        try {
            UpdateProperties updateProperties = new UpdateProperties();
            updateProperties.loadProperties(in);
            return updateProperties;
        } finally {
            in.close();
        }
    }
}

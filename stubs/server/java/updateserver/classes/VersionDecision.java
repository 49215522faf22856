/*
 * Part of the update-server stand-in (see updateserver.UpdateServer): the server's decision. An
 * update is available when the server's current version is newer than the installed one.
 */
package updateserver.classes;

import com.zerog.u2d.client.AppProperties;
import com.zerog.u2d.client.UpdateDecision;
import com.zerog.u2d.client.UpdateProperties;

public class VersionDecision implements UpdateDecision {

    public boolean isUpdateAvailable(AppProperties appProperties, UpdateProperties updateProperties) {
        return updateProperties.getCurrentVersion().floatValue() > appProperties.getInstalledVersion().floatValue();
    }
}

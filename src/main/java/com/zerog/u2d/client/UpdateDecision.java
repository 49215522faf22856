package com.zerog.u2d.client;

/**
 * Implemented by the update server's decision class, which the client
 * downloads to decide whether an update is available.
 */
public interface UpdateDecision {

	boolean isUpdateAvailable(AppProperties appProperties, UpdateProperties updateProperties) throws Exception;
}

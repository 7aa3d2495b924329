/*
 * Unchecked exception whose fixed message says home network scanning is disabled by config.
 */
package de.meldalio.android.seamlessconnectivity.datacollection;

public final class HomeNetworkCollectorException extends RuntimeException {

    public HomeNetworkCollectorException() {
        super("Home network scanning is disabled by config.");
    }

}

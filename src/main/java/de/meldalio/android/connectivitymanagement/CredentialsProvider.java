/*
 * Supplies hotspot credentials for an SSID to the connection flow.
 */
package de.meldalio.android.connectivitymanagement;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;

public interface CredentialsProvider {
    HotspotCredentials getCredentials(String ssid);
}

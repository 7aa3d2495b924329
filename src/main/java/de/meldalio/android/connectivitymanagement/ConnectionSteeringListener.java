/*
 * Receives steering events, and the SSID and flight number when an in-flight connection is made.
 */
package de.meldalio.android.connectivitymanagement;

import de.meldalio.android.connectivitymanagement.models.ConnectionSteeringEvent;

public interface ConnectionSteeringListener {
    void onSteeringEvent(ConnectionSteeringEvent event);

    void didConnectToInflight(String ssid, String flightNumber);
}

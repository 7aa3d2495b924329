/*
 * Pairs a connection reason with the direction a steering step moved the connection, to Wi-Fi or
 * to mobile; both fields are final and set once at construction.
 */
package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ConnectionReason;

/**
 * Captures information related to Wifi auto steering events.
 */

public class ConnectionSteeringEvent {

    private final ConnectionReason connectionReason;
    private final SteeringDecision steeringDecision;

    /**
     * Defaults the reason to APP_TRIGGERED; use the two-argument form for any other reason.
     */
    public ConnectionSteeringEvent(SteeringDecision steeringDecision) {
        this(ConnectionReason.APP_TRIGGERED, steeringDecision);
    }

    /**
     * Stores both values as given, without null checks.
     */
    public ConnectionSteeringEvent(ConnectionReason connectionReason, SteeringDecision steeringDecision) {
        this.connectionReason = connectionReason;
        this.steeringDecision = steeringDecision;
    }

    public ConnectionReason connectionReason() {
        return connectionReason;
    }

    public SteeringDecision steeringDecision() {
        return steeringDecision;
    }

    public enum SteeringDecision {
        CHANGED_TO_WIFI,
        CHANGED_TO_MOBILE
    }

    @Override
    public String toString() {
        return "ConnectionSteeringEvent{" +
                "connectionReason=" + connectionReason +
                ", steeringDecision=" + steeringDecision +
                '}';
    }
}

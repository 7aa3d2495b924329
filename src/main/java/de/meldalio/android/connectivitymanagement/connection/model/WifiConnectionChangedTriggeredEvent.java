/*
 * Event naming the SSID whose wifi connection changed and the reason for the change. It can only
 * be created through the nested Builder, since the constructor is private.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import de.meldalio.collect.models.records.kpi.ConnectionReason;

public class WifiConnectionChangedTriggeredEvent {

    private String ssid;
    private ConnectionReason connectionReason;


    private WifiConnectionChangedTriggeredEvent(Builder builder) {
        ssid = builder.ssid;
        connectionReason = builder.connectionReason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Seeds a new builder with another event's SSID and reason, so a caller can change one field
     * and build a separate event while the copied event stays as it was.
     */
    public static Builder newBuilder(WifiConnectionChangedTriggeredEvent copy) {
        Builder builder = new Builder();
        builder.ssid = copy.getSsid();
        builder.connectionReason = copy.getConnectionReason();
        return builder;
    }

    public String getSsid() {
        return ssid;
    }

    public ConnectionReason getConnectionReason() {
        return connectionReason;
    }


    public static final class Builder {
        private String ssid;
        /**
         * Defaults to OS_TRIGGERED, so build() without connectionReason(...) reports an
         * OS-triggered change, while ssid stays null unless set.
         */
        private ConnectionReason connectionReason = ConnectionReason.OS_TRIGGERED;

        private Builder() {
        }

        public Builder ssid(String val) {
            ssid = val;
            return this;
        }

        public Builder connectionReason(ConnectionReason val) {
            connectionReason = val;
            return this;
        }

        public WifiConnectionChangedTriggeredEvent build() {
            return new WifiConnectionChangedTriggeredEvent(this);
        }
    }
}

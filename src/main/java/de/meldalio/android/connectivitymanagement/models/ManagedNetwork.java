/*
 * Holds the per-SSID settings of a network: an auto-login flag, a connection preference and an
 * optional WPA2 passphrase. Identity rests on the SSID alone, so equals and hashCode ignore every
 * mutable setting.
 */
package de.meldalio.android.connectivitymanagement.models;

import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import java.util.Objects;

import javax.annotation.Nullable;

public class ManagedNetwork {

    private final String ssid;

    private boolean autoLogin;

    private ConnectionPreference connectionPreference;

    /**
     * Null until setWpa2Passphrase is called, and null again after removeWpa2Passphrase; both
     * return this for chaining.
     */
    private String wpa2Passphrase;

    /**
     * The public constructor always starts with auto-login enabled.
     */
    public ManagedNetwork(String ssid, ConnectionPreference connectionPreference) {
        this(ssid, true, connectionPreference);
    }

    private ManagedNetwork(String ssid, boolean autoLogin, ConnectionPreference connectionPreference) {
        this.ssid = ssid;
        this.autoLogin = autoLogin;
        this.connectionPreference = connectionPreference;
    }

    public String getSsid() {
        return ssid;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public ConnectionPreference getConnectionPreference() {
        return connectionPreference;
    }

    public void setConnectionPreference(ConnectionPreference connectionPreference) {
        this.connectionPreference = connectionPreference;
    }

    @Nullable
    public String getWpa2Passphrase() {
        return wpa2Passphrase;
    }

    public ManagedNetwork setWpa2Passphrase(String wpa2seed) {
        this.wpa2Passphrase = wpa2seed;
        return this;
    }

    public ManagedNetwork removeWpa2Passphrase() {
        this.wpa2Passphrase = null;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ManagedNetwork that = (ManagedNetwork) o;
        // Two entries with the same SSID but a different preference or passphrase are equal, so a
        // set or map key keeps just one of them.
        return getSsid().equals(that.getSsid());
    }

    @Override
    public int hashCode() {
        // Hashes only the SSID to match equals.
        return Objects.hash(getSsid());
    }
}

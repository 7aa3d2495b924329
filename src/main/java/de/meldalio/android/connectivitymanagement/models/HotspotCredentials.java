package de.meldalio.android.connectivitymanagement.models;

/**
 * User name and password for a hotspot login, as a CredentialsProvider hands them in.
 */
public class HotspotCredentials {

    private final String username;
    private final String password;

    public HotspotCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Logged by the hotspot flow, so the password is left out.
     */
    @Override
    public String toString() {
        return "HotspotCredentials{username='" + username + "'}";
    }
}

/*
 * Holds the string keys for client settings (instance, ID, secret, base URL and device record);
 * the private constructor blocks instantiation.
 */
package de.meldalio.collect.oneclient;

public final class ClientConfig {
    public static final String CLIENT_INSTANCE = "clientInstance";
    public static final String CLIENT_ID = "clientID";
    public static final String CLIENT_SECRET = "clientSecret";
    public static final String BASE_URL = "baseURL";
    public static final String DEVICE_RECORD = "deviceRecord";

    private ClientConfig() {
    }
}

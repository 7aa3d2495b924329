package de.meldalio.android.connectivitymanagement;

public final class Configurations {
    /**
     * Public probe address and timeout. TIMEOUT carries no unit in this class. The app points the
     * probe at its own connectivity check.
     */
    public static String IS_ONLINE_URL = "http://connectivity.example/generate_204";
    public static final int TIMEOUT = 3500;
}

/*
 * Hands out the one ConnectionSteeringApi instance. The nested holder class creates it lazily on
 * the first api() call, and class initialization makes that creation thread-safe.
 */
package de.meldalio.android.connectivitymanagement;

public final class ConnectionSteering {

    private ConnectionSteering() {
        throw new AssertionError("No instances.");
    }

    public static ConnectionSteeringApi api() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final ConnectionSteeringApi INSTANCE = new ConnectionSteeringImpl();
    }
}

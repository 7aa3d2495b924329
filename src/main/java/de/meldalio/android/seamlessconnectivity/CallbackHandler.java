package de.meldalio.android.seamlessconnectivity;

/**
 * Callback handler used to deregister from getting notified.
 */
public interface CallbackHandler {
    /**
     * Stops further notifications for the registration that returned this handler.
     */
    void deregister();
}

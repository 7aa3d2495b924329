package de.meldalio.tr064communication.interfaces.base;

/**
 * Only failure and manual-action callbacks are declared; success is not reported through this
 * interface.
 */
public interface IConnectToMeshBase {
    /* Call if any HTTP communication failed and terminates the connection */
    void onConnectionError();
    /* Any HTTP communication gets a 401 back */
    void onAuthorizationError();
    /* Wlan of repeater is deactivated and connection will be terminated by android */
    void onWlanDeactivated(boolean userCanadActivate);
    /**
     * User needs to deactivate wlan by hand - show this in UI
     * */
    void onDeactivateWlanManual();
}

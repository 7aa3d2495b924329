/*
 * Driven by FirmwareManager.startFirmwareUpdate. It gets onRouterReboot once the router accepts
 * the update, then one of the three ending methods.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface IStartFirmwareUpdate extends ITR064Base {

    void onRouterReboot();

    /**
     * Receives the new version that FirmwareManager stored during the earlier availability check.
     */
    void onFWUpdateComplete(String newFWVersion);

    void onFirmwareTimeoutReached();

    void onStartFWUpdateError();
}

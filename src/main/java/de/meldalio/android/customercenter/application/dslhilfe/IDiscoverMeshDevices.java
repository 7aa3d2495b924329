/*
 * Callback that offers a firmware update before mesh setup, or proceeds with the setup.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface IDiscoverMeshDevices extends ITR064Base {

    /**
     * Passes the current version, whether the update is mandatory, and a last-available date as
     * text.
     */
    void onNewFirmwareAvailable(String currentFWVersion, boolean isMandatoryUpdate, String lastFWAvailableDate);

    void onProceedWithMeshSetup(boolean updateNow);
}

/*
 * Receives the result of FirmwareManager.checkFirmwareUpdateAvailable. The version strings can be
 * read from FirmwareManager before these methods run.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckRouterFirmware extends ITR064Base {

    void onFirmwareCheckError();

    void onFirmwareUpdateAvailable();

    void onNoFirmwareUpdateAvailable();
}

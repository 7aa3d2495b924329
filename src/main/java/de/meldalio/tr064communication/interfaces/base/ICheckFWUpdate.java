package de.meldalio.tr064communication.interfaces.base;

/*
 * Interface to query the Router firmware version
 */
public abstract class ICheckFWUpdate {
    /* New firmware is available for the Router */
    public abstract void onFWUpdateAvailable(String currentVersion, String availableVersion);

    /*No firmware update is necessary for the Router */
    public abstract void onNoFWUpdateAvailable(String version);
    /* Error had occurred at requesting */
    public abstract void onFWUpdateCheckError();
    /* Error had occurred at requesting. */
    public abstract void onFWUpdateCheckError(Exception ex);
}

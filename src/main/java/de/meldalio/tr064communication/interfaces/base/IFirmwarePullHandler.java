package de.meldalio.tr064communication.interfaces.base;

/**
 * Errors come through two overloads, one with a message and one with an exception, so
 * implementations must handle both.
 */
public abstract class IFirmwarePullHandler {
    /**
     * Called if firmware pull has been initialized successfully
     * */
    public abstract void onFirmwarePullComplete();

    /**
     * Called on error. Error will describe what happened.
     * */
    public abstract void onFirmwarePullError(String error);

    /**
     * Called on error. Error will describe what happened.
     * */
    public abstract void onFirmwarePullError(Exception exception);
}

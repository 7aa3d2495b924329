/*
 * Callback base declaring three firmware upgrade outcomes a subclass must handle: complete, error,
 * in progress.
 */
package de.meldalio.tr064communication.interfaces.base;

/*
 * Interface to verify firmware upgrade
 */
public abstract class ICheckFinishedFWUpdate {
    public abstract void onFWUpdateComplete();

    public abstract void onFWUpdateError();

    public abstract void onFWUpdateInProgress();
}

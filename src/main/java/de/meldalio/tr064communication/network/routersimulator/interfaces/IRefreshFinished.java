/*
 * Callback through which an asynchronous refresh reports completion.
 */
package de.meldalio.tr064communication.network.routersimulator.interfaces;

public interface IRefreshFinished {

    public void requestFinished(boolean finished);

}

package de.meldalio.tr064communication.interfaces.base;

/**
 * Neither callback carries fetched data or error details.
 */
public abstract class IBaseFetchRouterData {
    /* Called if fetching Data was successfully */
    public abstract void onDataFetched();
    /* Error was occurred */
    public abstract void onFetchError();
}

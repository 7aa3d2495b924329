package de.meldalio.tr064communication.interfaces.base;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;

import java.util.List;

/*
 * Interface for searching a Router.
 * */
public interface ISearchRouter {
    /*
     * Searching of the Router is completed.
     * @param password     the router password that was found valid
     * @param username     the user name it was checked with
     * @param friendlyName the friendly name of the Router
     * */
    void foundRouter(String password, String username, String friendlyName);
    /*
     * An unsupported Router was found
     * @param searchError   Reason of the search error
     * @param device        Unsupported Router
     * */
    void foundUnsupportedRouter(BaseRouterHandler.SEARCHERROR searchError, NetworkBaseDevice device);
    /**
     * Multiple Routers found.
     */
    void foundMultipleRouters(List<GenericRouter> routers);
    /**
     * Error had occurred at fetching Data from Router.
     * */
    void errorAtFetchingDataFromRouter(boolean forceSearch, boolean userAccess, SpeedportError speedportError);
    /*
     * The firmware version of the Router is not compatible with the app.
     * */
    void noCompatibleFirmwareFound(GenericRouter router);
    /**
     * No compatible Router has been found.
     */
    void noCompatibleRouterFound();
    /**
     * Search may return found Router but some info couldn't be fetched or processed.
     */
    void noStoredRouterOrNoPassword(boolean userKnowsRouter, boolean userUsedSetupApp, boolean hasWorkingPassword);
}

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
     * @param ip   IP address of the Router
     * @param name Device name of the Router
     * @param mac  MAC address of the Router
     * */
    void foundRouter(String ip, String name, String mac);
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

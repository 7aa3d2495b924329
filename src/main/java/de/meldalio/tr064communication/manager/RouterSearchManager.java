/*
 * Runs a UPnP device or router search by exchanging messages on MainEventBus. searchRouter and
 * searchUpnpDevices store a handler and search type, register this singleton on the bus and post a
 * START command. Each NetworkDeviceAddedMessage then goes to the UPnP handler for OTHER_DEVICES
 * and ACCESSPOINT_DEVICES, and to the router handler otherwise. FIRSTROUTER and ID_MATCH can
 * finish early through stopSearch. A FINISHED status message unregisters and reports what
 * NetworkManager collected: supported routers, the first unsupported router, or a timeout. Search
 * type, handlers and desired ID are shared fields that each start call overwrites.
 */
package de.meldalio.tr064communication.manager;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.domain.UnsupportedRouter;
import de.meldalio.tr064communication.eventbus.MainEventBus;
import de.meldalio.tr064communication.eventbus.NetworkDeviceAddedMessage;
import de.meldalio.tr064communication.eventbus.NetworkManagerCmdMessage;
import de.meldalio.tr064communication.eventbus.NetworkManagerStatusMessage;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.interfaces.IRouterSearchHandler;
import de.meldalio.tr064communication.interfaces.IUPnPSearchHandler;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouterSearchManager
{
    public static final String TAG = RouterSearchManager.class.getName();


    public enum SEARCHTYPE
    {
        FIRSTROUTER(1),
        ALL_ROUTER(2),
        OTHER_DEVICES(4),
        ID_MATCH(8),
        UNKNOWN(16),
        /**
         * Its code is 4 + 14 = 18.
         */
        ACCESSPOINT_DEVICES(OTHER_DEVICES.code + 14);

        private int code;

        SEARCHTYPE(int code)
        {

            this.code = code;
        }
    }

    /**
     * Created on the first getInstance call; the constructor registers it on the bus, so it
     * listens from creation on.
     */
    private static RouterSearchManager instance;

    //control search with message/handle-type
    public SEARCHTYPE searchtype = SEARCHTYPE.FIRSTROUTER;

    private IUPnPSearchHandler uPnPSearchHandler;
    private IRouterSearchHandler routerSearchHandler;
    /**
     * Supplies the result lists read on FINISHED and the overrideStopCMD flag checked in
     * stopSearch.
     */
    private NetworkManager networkManager = NetworkManager.INSTANCE;
    /**
     * Compared case-insensitively with a found router's unique ID during ID_MATCH.
     */
    private String desiredRouterID;

    /**
     * private Constructor -> Singleton
     */
    private RouterSearchManager()
    {
        registerOnEventBus();
    }


    /**
     * get Singleton-instance
     *
     * @return
     */
    public static RouterSearchManager getInstance()
    {
        if (instance == null)
            instance = new RouterSearchManager();
        return instance;
    }

    /**
     * stop search and remove itself from eventbus-queue
     */
    public void stopSearch()
    {
        // While overrideStopCMD is set, nothing happens: this instance stays registered and no
        // STOP command is posted.
        if (!networkManager.overrideStopCMD)
        {
            unregisterFromEventBus();
            NetworkManagerCmdMessage networkManagerCmdMessage = new NetworkManagerCmdMessage(NetworkManagerCmdMessage.COMMAND.STOP, SEARCHTYPE.UNKNOWN);
            MainEventBus.INSTANCE.postEvent(networkManagerCmdMessage);
        }
    }



    /**
     * register onEventBus
     */
    private void registerOnEventBus()
    {
        // The check lets each search start call this again without registering twice.
        if (!MainEventBus.INSTANCE.isRegistered(this))
            MainEventBus.INSTANCE.register(this);
    }

    /**
     * unregister this instance from eventbus
     */
    private void unregisterFromEventBus()
    {
        if (MainEventBus.INSTANCE.isRegistered(this))
            MainEventBus.INSTANCE.unregister(this);
    }

    /**
     * Get message when a network device is found
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(final NetworkDeviceAddedMessage msg)
    {

        // ACCESSPOINT_DEVICES is handled exactly like OTHER_DEVICES.
        if (searchtype == SEARCHTYPE.OTHER_DEVICES || searchtype == SEARCHTYPE.ACCESSPOINT_DEVICES)
        {
            if (uPnPSearchHandler == null)
            {
                LogUtils.logError(new NetworkErrorException("uPnPSearchHandler not registered"));
                return;
            }

            LogUtils.logDebugMessage(RouterSearchManager.this.getClass(), "Generic UPNP Device found: " + msg.getNetworkDevice().getFriendlyName());
            uPnPSearchHandler.onDeviceFound(msg.getNetworkDevice());
        }
        else
        {
            if (routerSearchHandler == null)
            {
                LogUtils.logError(new NetworkErrorException("routerSearchHandler not registered"));
                return;
            }


            // Only configurable routers go through the search-type switch; other non-null devices
            // are just reported, and a null device is ignored.
            if (msg.getNetworkDevice() != null && msg.getNetworkDevice().isConfigurableRouter())
            {

                switch (searchtype)
                {
                    case FIRSTROUTER:
                        LogUtils.logDebugMessage(RouterSearchManager.this.getClass(), "First Router found: " + msg.getNetworkDevice().getFriendlyName());
                        // Stops before reporting so no later devices arrive. If stopSearch is
                        // overridden, later routers each trigger onSearchComplete again.
                        this.stopSearch();
                        final GenericRouter firstRouter = (GenericRouter) msg.getNetworkDevice();
                        // A one-element list holding the router that was found.
                        routerSearchHandler.onSearchComplete(new ArrayList<GenericRouter>()
                        {
                            {
                                add(firstRouter);
                            }
                        });
                        break;
                    case ID_MATCH:
                        final GenericRouter udnRouter = (GenericRouter) msg.getNetworkDevice();
                        // The router is cast to its specific subclass to read its unique ID. A
                        // router with an empty ID, or an ID that does not match, is silently
                        // skipped and the search goes on. searchRouter keeps ID_MATCH only when it
                        // was given a non-empty ID.
                        GenericRouter castedRouterToChildInstance = NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(udnRouter), udnRouter);
                        if (castedRouterToChildInstance != null && !TextUtils.isEmpty(castedRouterToChildInstance.getUniqueID()) && desiredRouterID.equalsIgnoreCase(castedRouterToChildInstance.getUniqueID()))
                        {
                            LogUtils.logDebugMessage(RouterSearchManager.this.getClass(), "UDN Router found: " + msg.getNetworkDevice().getFriendlyName());
                            this.stopSearch();

                            routerSearchHandler.onSearchComplete(new ArrayList<GenericRouter>()
                            {
                                {
                                    add(udnRouter);
                                }
                            });
                        }
                        break;
                    default:
                        // Reached for ALL_ROUTER and UNKNOWN: each router is reported one by one,
                        // and the full list follows on FINISHED.
                        routerSearchHandler.onDeviceFound(msg.getNetworkDevice());
                        break;
                }
            }
            else if (msg.getNetworkDevice() != null)
            {
                LogUtils.logDebugMessage(RouterSearchManager.this.getClass(), "Generic UPNP Device found: " + msg.getNetworkDevice().getFriendlyName());
                routerSearchHandler.onDeviceFound(msg.getNetworkDevice());
            }
        }
    }

    /**
     * Catch networkmanagerstatus-message
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(final NetworkManagerStatusMessage msg)
    {
        // Only FINISHED is acted on; every other progress value is ignored.
        switch (msg.progress())
        {

            case FINISHED:
                // Unregistered first, so no device messages follow the final report.
                unregisterFromEventBus();
                if (searchtype == SEARCHTYPE.OTHER_DEVICES || searchtype == SEARCHTYPE.ACCESSPOINT_DEVICES)
                {

                    if (uPnPSearchHandler == null)
                    {
                        LogUtils.logError(new NetworkErrorException("uPnPSearchHandler not registered"));
                        return;
                    }
                    uPnPSearchHandler.onSearchComplete();
                }
                else
                {
                    if (routerSearchHandler == null)
                    {
                        LogUtils.logError(new NetworkErrorException("routerSearchHandler not registered"));
                        return;
                    }

                    // The handler gets a new list, so it does not hold NetworkManager's own list.
                    if (networkManager.countSupportedRouterFound() > 0)
                    {
                        //found supported routers
                        List<GenericRouter> copyOfSupported = new ArrayList<>();
                        copyOfSupported.addAll(networkManager.getSupportedRouters());

                        routerSearchHandler.onSearchComplete(copyOfSupported);
                    }
                    else if (networkManager.getFirstUnsupportedRouter() != null)
                    {
                        // router is unsupported
                        UnsupportedRouter unsupportedRouter = new UnsupportedRouter();
                        // Whether ANCIENT or FIRMWARE is reported comes from isAncient() of a
                        // newly built UnsupportedRouter.
                        routerSearchHandler.onUnsupportedRouter(networkManager.getFirstUnsupportedRouter(), unsupportedRouter.isAncient() ? BaseRouterHandler.SEARCHERROR.ANCIENT
                                : BaseRouterHandler.SEARCHERROR.FIRMWARE);
                    }
                    else
                    {
                        // search timeout
                        routerSearchHandler.onSearchTimeout();
                    }

                }

                break;
        }
    }

    /**
     * Start search with an given searchtype
     *
     * @param uPnPSearchHandler
     * @param searchtype        (ALL_ROUTER, OTHER_DEVICES or FIRSTROUTER)
     */
    public void searchUpnpDevices(IUPnPSearchHandler uPnPSearchHandler, SEARCHTYPE searchtype)
    {
        // A timeout of 0 means the START command is built without a timeout.
        searchUpnpDevices(uPnPSearchHandler, searchtype, 0);
    }

    /**
     * @param uPnPSearchHandler
     * @param searchtype (ALL_ROUTER, OTHER_DEVICES or FIRSTROUTER)
     * @param aTimeout
     */

    public void searchUpnpDevices(IUPnPSearchHandler uPnPSearchHandler, SEARCHTYPE searchtype, int aTimeout)
    {
        LogUtils.logDebugMessage(RouterSearchManager.this.getClass(), "start UPnP Search");
        this.searchtype = searchtype;
        this.uPnPSearchHandler = uPnPSearchHandler;
        registerOnEventBus();
        NetworkManagerCmdMessage networkManagerCmdMessage;
        // A non-zero timeout is passed unchanged to the command; 0 selects the constructor without
        // one.
        if (aTimeout != 0)
        {
            networkManagerCmdMessage = new NetworkManagerCmdMessage(NetworkManagerCmdMessage.COMMAND.START, searchtype, aTimeout);
        }
        else
        {
            networkManagerCmdMessage = new NetworkManagerCmdMessage(NetworkManagerCmdMessage.COMMAND.START, searchtype);
        }
        // When postEvent reports false, the handler is told at once that the search is complete,
        // so the caller is not left waiting.
        if (!MainEventBus.INSTANCE.postEvent(networkManagerCmdMessage))
        {
            if (uPnPSearchHandler != null)
            {
                uPnPSearchHandler.onSearchComplete();
            }
        }
    }

    /**
     * Start search with an given searchtype
     *
     * @param routerSearchHandler
     * @param searchtype          (ALL_ROUTER, OTHER_DEVICES or FIRSTROUTER)
     */
    public void searchRouter(IRouterSearchHandler routerSearchHandler, SEARCHTYPE searchtype)
    {
        searchRouter(routerSearchHandler, searchtype, null);
    }


    /**
     * Search router
     *
     * @param routerSearchHandler
     * @param searchtype          (ALL_ROUTER, OTHER_DEVICES, ID_MATCH or FIRSTROUTER)
     * @param desiredRouterID     unique ID a found router has to match when searching with ID_MATCH
     */
    public void searchRouter(IRouterSearchHandler routerSearchHandler, SEARCHTYPE searchtype, String desiredRouterID)
    {
        Log.i(TAG, "start searchRouter");

        this.desiredRouterID = desiredRouterID;
        this.routerSearchHandler = routerSearchHandler;


        // ID_MATCH with an empty ID is handled here as ALL_ROUTER, so the ID comparison never runs
        // against an empty ID.
        if (searchtype == SEARCHTYPE.ID_MATCH && TextUtils.isEmpty(desiredRouterID))
            this.searchtype = SEARCHTYPE.ALL_ROUTER;
        else
            this.searchtype = searchtype;

        registerOnEventBus();

        NetworkManagerCmdMessage networkManagerCmdMessage = new NetworkManagerCmdMessage(NetworkManagerCmdMessage.COMMAND.START, searchtype);
        // Unlike searchUpnpDevices, a false result from postEvent is not passed on to the handler.
        MainEventBus.INSTANCE.postEvent(networkManagerCmdMessage);
    }

}

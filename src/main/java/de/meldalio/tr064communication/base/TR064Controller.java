/*
 * Acts as the library's entry point. The constructors set up shared singletons, and each public
 * method starts one step of router setup and reports back through a handler interface supplied by
 * the caller. Most methods read or replace the current router held in RouterProvider.INSTANCE.
 * Discovery, proceedWithSelectedRouter or setRouter should store a router before the password,
 * firmware, WLAN, DSL, provisioning and status calls, since several of those dereference it
 * without a null check. Discovery methods turn any device reporting isRouter() into a typed
 * router. Firmware checks download a signed XML list, verify it and write the result into the
 * router's status fields.
 */
package de.meldalio.tr064communication.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.eventbus.MainEventBus;
import de.meldalio.tr064communication.handler.BaseRouterHandler;
import de.meldalio.tr064communication.handler.MagentaTvBoxConnectHandler;
import de.meldalio.tr064communication.handler.MeshBasisConnectHandler;
import de.meldalio.tr064communication.handler.MeshRepeaterConnectHandler;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IUPnPSearchHandler;
import de.meldalio.tr064communication.interfaces.base.IBaseFetchRouterData;
import de.meldalio.tr064communication.interfaces.base.ICheckConnectionStatus;
import de.meldalio.tr064communication.interfaces.base.ICheckFWUpdate;
import de.meldalio.tr064communication.interfaces.base.ICheckFinishedFWUpdate;
import de.meldalio.tr064communication.interfaces.base.ICheckMagentaTvBox;
import de.meldalio.tr064communication.interfaces.base.ICheckMeshRepeaterConnection;
import de.meldalio.tr064communication.interfaces.base.IConnectToMeshBase;
import de.meldalio.tr064communication.interfaces.base.IFetchTopology;
import de.meldalio.tr064communication.interfaces.base.IFirmwarePullHandler;
import de.meldalio.tr064communication.interfaces.base.ISearchRouter;
import de.meldalio.tr064communication.interfaces.base.IStartFWUpdate;
import de.meldalio.tr064communication.interfaces.base.ITestPassword;
import de.meldalio.tr064communication.interfaces.base.ITrackPixel;
import de.meldalio.tr064communication.interfaces.base.IValidPasswordAvailable;
import de.meldalio.tr064communication.manager.NetworkManager;
import de.meldalio.tr064communication.manager.RouterSearchManager;
import de.meldalio.tr064communication.model.InternetSetupModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterSecurity;
import de.meldalio.tr064communication.network.routersimulator.interfaces.IRefreshFinished;
import de.meldalio.tr064communication.persistence.DatabaseHelper;
import de.meldalio.tr064communication.persistence.UserPreferencesDAO;
import de.meldalio.tr064communication.service.NetworkService;
import de.meldalio.tr064communication.service.firmware.FWSecurityManager;
import de.meldalio.tr064communication.service.firmware.FirmwareList;
import de.meldalio.tr064communication.service.firmware.FirmwareXMLPullParser;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.ui.NetworkDeviceItem;
import de.meldalio.tr064communication.utils.Delayed;
import de.meldalio.tr064communication.utils.FirmwareUtils;
import de.meldalio.tr064communication.utils.InternetAccessUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

/**
 * Holds only one BaseRouterHandler per instance. The router, preferences and network state live in
 * shared singletons, so two controllers would see the same current router.
 */
public class TR064Controller {


    /**
     * Passes the tracker to ApplicationContext together with the context and configuration. Both
     * constructors then run the same init, which creates mBaseRouterHandler before any other
     * method can use it.
     */
    public TR064Controller(Context context, TR064Connfiguration preferences, ITrackPixel tracker) {
        ApplicationContext.getInstance().init(context, preferences, tracker);
        init(context);
    }

    /**
     * Same as the three-argument constructor, but no tracking handler is given to
     * ApplicationContext.
     */
    public TR064Controller(Context context, TR064Connfiguration preferences) {
        ApplicationContext.getInstance().init(context, preferences);
        init(context);
    }

    /**
     * Runs only after the constructor has initialised ApplicationContext. It then sets up
     * preferences, event bus, network manager, network service, database helper and the Delayed
     * scheduler in this order, and finally creates the handler used by search, password and local
     * firmware calls.
     */
    private void init(Context context) {


        UserPreferencesDAO.getInstance().init();
        MainEventBus.INSTANCE.initBus();
        NetworkManager.INSTANCE.initManager();
        NetworkService.getInstance().initNetworkService();
        // Called for the side effect of creating the shared DatabaseHelper with this context; the
        // returned instance is not kept.
        DatabaseHelper.getInstance(context);
        Delayed.setupWithContext(context);
        mBaseRouterHandler = new BaseRouterHandler();
    }

    public static final String TAG = TR064Controller.class.getName();

   /**
    * Created once per controller in init and reused across calls; reset() marks it canceled.
    */
   BaseRouterHandler mBaseRouterHandler;


    /**
     * Moves the network route to Wi-Fi before handing discovery to BaseRouterHandler, which
     * reports results to searchRouterHandler.
     */
    public void startRouterSearch(ISearchRouter searchRouterHandler) {
        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
        mBaseRouterHandler.startDeviceDiscovery(searchRouterHandler);
    }

    /**
     * A null or empty username is replaced by a default account name before the check, so callers
     * may pass none. Password and savePassword are forwarded unchanged.
     */
    public void testPassword(ITestPassword testPasswordHandler, String password, String username, boolean savePassword) {
        if (username == null || username.isEmpty()) {
            username = "dslf-config";
        }

        mBaseRouterHandler.testPassword(testPasswordHandler, password, username, savePassword);

    }

    /**
     * Detects the type of the chosen device and stores the typed result as the current router.
     * BaseRouterHandler then reads that router's local firmware and reports to the same search
     * handler.
     */
    public void proceedWithSelectedRouter(ISearchRouter searchRouterHandler, GenericRouter genericRouter) {
        RouterProvider.INSTANCE.setRouter(NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(genericRouter), genericRouter));
        mBaseRouterHandler.fetchLocalFirmware( searchRouterHandler);
    }

    /**
     * Lets callers request the Wi-Fi route without starting a search.
     */
    public void changeTransportTypeToWifi(){

        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
    }

    /**
     * Cancels the pending requests of the current router only if one is set. It then marks the
     * base handler canceled and releases the route set up by changeTransportTypeToWifi.
     */
    public void reset() {
        if (RouterProvider.INSTANCE.getRouter() != null) {
            RouterProvider.INSTANCE.getRouter().presentationController.cancelAllPackages();
        }
        mBaseRouterHandler.setCanceled(true);
        InternetAccessUtils.getInstance().releaseNetworkRoute();
    }

    /**
     * Forces Wi-Fi, clears NetworkManager state and passes the caller's handler straight through,
     * so this search does not store a router.
     */
    public void startUpnpSearch(final IUPnPSearchHandler uPnPSearchHandler) {
        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
        NetworkManager.INSTANCE.resetNetwork();
        RouterSearchManager.getInstance().searchUpnpDevices(uPnPSearchHandler, RouterSearchManager.SEARCHTYPE.OTHER_DEVICES);

    }

    /**
     * Runs the same search as startUpnpSearch but wraps the caller's handler. Each router found
     * becomes the current router, and on completion the mesh base topology is backed up.
     */
    public void startMeshDeviceSearch(final IUPnPSearchHandler uPnPSearchHandler) {
        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
        NetworkManager.INSTANCE.resetNetwork();
        RouterSearchManager.getInstance().searchUpnpDevices(new IUPnPSearchHandler() {
            @Override
            public void onSearchComplete() {
                // The backup is written only when a mesh base with a topology was found; otherwise
                // this call leaves InternetSetupModel untouched.
                if ((NetworkManager.INSTANCE.getMeshBase() != null) && (NetworkManager.INSTANCE.getMeshBase().mTopology != null)) {
                    InternetSetupModel.getInstance().setMeshTopologyBackup(NetworkManager.INSTANCE.getMeshBase().mTopology);
                }
                // The caller is notified after the backup step, so the backup is already set when
                // it runs.
                uPnPSearchHandler.onSearchComplete();
            }

            @Override
            public void onDeviceFound(NetworkBaseDevice networkBaseDevice) {
                // Only router devices replace the current router; if several routers answer, the
                // last one reported wins.
                if (networkBaseDevice.isRouter()) {
                    RouterProvider.INSTANCE.setRouter(NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(networkBaseDevice), new GenericRouter(networkBaseDevice)));
                    if (RouterProvider.INSTANCE.getRouter() != null) {
                        GenericRouter router = RouterProvider.INSTANCE.getRouter();
                        Log.d(TAG, "Router Provider " + router.getClass().getName());
                        // Placeholder values are logged when the router fields are null.
                        String name = "Null";
                        String description = "Null";
                        String friendlyName = "Null";
                        if (router.mDeviceName != null) {
                            name = router.mDeviceName;
                        }
                        if (router.mDeviceName != null) {
                            name = router.mDeviceName;
                        }
                        if (router.mDeviceDescription != null) {
                            description = router.mDeviceDescription;
                        }
                        if (router.mDeviceDescription != null) {
                            friendlyName = router.mDeviceDescription;
                        }

                        Log.d(TAG, "Device Name: " + name + " device description: " + description + "Friendly Name: " + friendlyName);
                    } else {
                        Log.d(TAG, "Router Provider Null");
                    }
                }
                // Every device, router or not, is forwarded to the caller after the router
                // handling.
                uPnPSearchHandler.onDeviceFound(networkBaseDevice);
            }
        }, RouterSearchManager.SEARCHTYPE.OTHER_DEVICES);

    }


    /**
     * Answers in one of three ways: noRouterFound when no current router is set,
     * noValidPasswordStored when nothing usable is stored or the router rejects it, and
     * validPasswordAvailable only after the router accepts the stored credentials.
     */
    public void isValidPasswordAvailable(final IValidPasswordAvailable validPasswordAvailableHandler) {
        GenericRouter router = RouterProvider.INSTANCE.getRouter();
        if (router != null) {
            UserPreferencesDAO preferences = UserPreferencesDAO.getInstance();

            // Stored data is used only if preferences exist, hold either a stored router or old
            // credentials, and have an entry for this router's unique ID.
            if (preferences != null && (preferences.hasStoredRouter() || preferences.hasOldRouterCredentials()) && preferences.getStoredRouterData(router.getUniqueID()) != null) {
                final RouterSecurity security = new RouterSecurity(preferences.getStoredRouterData(router.getUniqueID()));
                final String password = security.getRouterPassword();
                // The loaded security object is attached to the router before validation, so its
                // username is the one sent below.
                RouterProvider.INSTANCE.getRouter().status.security = security;
                // Validation still runs with a null password when the stored security says no
                // router password is needed.
                if ((password != null || !RouterProvider.INSTANCE.getRouter().status.security.isRouterPasswordNeeded())) {
                    RouterProvider.INSTANCE.getRouter().presentationController.validatePassword(new ICommunicationFinished() {

                        @Override
                        public void communicationFinished(BaseResponse response) {
                            // Success needs no router error, a BooleanResponse and a true value. A
                            // non-boolean response counts as no valid password.
                            if ((response.getSpeedportError() == null) && response instanceof BooleanResponse && ((BooleanResponse) response).getBooleanValue()) {
                                validPasswordAvailableHandler.validPasswordAvailable(password);
                            } else {
                                validPasswordAvailableHandler.noValidPasswordStored();
                            }

                        }
                    }, RouterProvider.INSTANCE.getRouter().status.security.getRouterUsername(), password);

                } else {
                    validPasswordAvailableHandler.noValidPasswordStored();
                }
            } else {
                validPasswordAvailableHandler.noValidPasswordStored();
            }
        } else {
            validPasswordAvailableHandler.noRouterFound();
        }
    }

    /**
     * Downloads the firmware list and its detached signature and verifies them. It then updates
     * the current router's remote firmware and upgrade flag before choosing one callback.
     */
    public void checkFirmwareUpdateAvailable(ICheckFWUpdate fwUpdateHandler) {
        try {
            String url = "https://firmware.example/tftpboot/cpe/CPE-Information.xml";
            FWSecurityManager securityManager = new FWSecurityManager();
            byte[] buffer = securityManager.downloadFileAsByteArray(url);
            // The signature file lives at the list's URL with .sig appended.
            byte[] signatureBuffer = securityManager.downloadFileAsByteArray(url + ".sig");
            // The verification key is built from NetworkConstants.FW_UPDATE_PUBLIC_KEY.
            boolean verified = securityManager.verifyFirmwareUpdateXML(buffer, signatureBuffer, securityManager.createKey(NetworkConstants.FW_UPDATE_PUBLIC_KEY));
            // The XML is parsed only after verification succeeds. An unverified list produces
            // onFWUpdateCheckError and leaves the router's status unchanged.
            if (verified) {

                FirmwareXMLPullParser parser = new FirmwareXMLPullParser();
                FirmwareList firmwareList = parser.parse(buffer);
                GenericRouter router = RouterProvider.INSTANCE.getRouter();
                // Both status fields are overwritten on each verified check. startFirmwareUpdate
                // later reads remoteFirmware from here.
                router.status.remoteFirmware = FirmwareUtils.getLatestFirmwareVersion(router, firmwareList);
                router.status.firmwareUpgradeAvailable = FirmwareUtils.isFirmwareUpdateAvailable(router);

                // An update is reported only when an upgrade is flagged and both versions are
                // known. With a known local version but no update, the no-update callback gets
                // that version; with no local version, an error is reported.
                if (router.status.firmwareUpgradeAvailable && router.status.remoteFirmware != null && router.status.firmwareVersion != null) {
                    fwUpdateHandler.onFWUpdateAvailable(router.status.firmwareVersion.toFullString(), router.status.remoteFirmware.getFirmwareVersion().toFullString());
                } else if (router.status.firmwareVersion != null) {
                    fwUpdateHandler.onNoFWUpdateAvailable(router.status.firmwareVersion.toFullString());
                } else {
                    fwUpdateHandler.onFWUpdateCheckError();
                }

            } else {
                fwUpdateHandler.onFWUpdateCheckError();
            }

        } catch (Exception e) {
            // Any exception, including one raised by a missing current router, goes to the
            // exception overload of the error callback.
            fwUpdateHandler.onFWUpdateCheckError(e);
        }
    }

    /**
     * Performs the same download, verification and status update as checkFirmwareUpdateAvailable
     * but only signals completion. The versions are left in the router's status fields.
     */
    public void getLatestFirmwareVersions(IFirmwarePullHandler fwUpdateHandler) {
        try {
            String url = "https://firmware.example/tftpboot/cpe/CPE-Information.xml";
            FWSecurityManager securityManager = new FWSecurityManager();
            byte[] buffer = securityManager.downloadFileAsByteArray(url);
            byte[] signatureBuffer = securityManager.downloadFileAsByteArray(url + ".sig");
            boolean verified = securityManager.verifyFirmwareUpdateXML(buffer, signatureBuffer, securityManager.createKey(NetworkConstants.FW_UPDATE_PUBLIC_KEY));
            if (verified) {

                FirmwareXMLPullParser parser = new FirmwareXMLPullParser();
                FirmwareList firmwareList = parser.parse(buffer);
                GenericRouter router = RouterProvider.INSTANCE.getRouter();
                router.status.remoteFirmware = FirmwareUtils.getLatestFirmwareVersion(router, firmwareList);
                router.status.firmwareUpgradeAvailable = FirmwareUtils.isFirmwareUpdateAvailable(router);

                fwUpdateHandler.onFirmwarePullComplete();
            } else {
                // A failed verification reports a message string; exceptions use the exception
                // overload below.
                fwUpdateHandler.onFirmwarePullError("Verify Firmware failed");
            }
        } catch (Exception e) {
            fwUpdateHandler.onFirmwarePullError(e);
        }
    }

    /**
     * Needs a current router whose remoteFirmware was set by one of the firmware checks above,
     * since its image URL is sent as the update source.
     */
    public void startFirmwareUpdate(final IStartFWUpdate startFWUpdateHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.startFirmwareUpdate(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                // A null, non-boolean or false response all count as a failed start. The router
                // error, if present, is only logged after the error callback.
                if ((response == null) || !(response instanceof BooleanResponse) || !((BooleanResponse) response).getBooleanValue()) {
                    startFWUpdateHandler.onFWStartError();
                    if ((response != null) && (response.getSpeedportError() != null)) {
                        Log.d(TAG, "startFWUpgrade error: " + response.getSpeedportError());
                    }
                } else {
                    startFWUpdateHandler.onFWStartComplete();
                }
            }
        }, RouterProvider.INSTANCE.getRouter().status.remoteFirmware.getImageURL());
    }

    /**
     * Asks once whether an upgrade is still running: a false answer means finished, and true means
     * still in progress.
     */
    public void checkFinishFirmwareUpdate(final ICheckFinishedFWUpdate checkFinishedFWUpdateHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.isFirmwareUpgradeInProgress(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                if ((response == null) || (response.getSpeedportError() != null)) {
                    checkFinishedFWUpdateHandler.onFWUpdateError();
                } else {
                    // The cast assumes that any error-free response is a BooleanResponse.
                    if (!((BooleanResponse) response).getBooleanValue()) {
                        checkFinishedFWUpdateHandler.onFWUpdateComplete();
                    } else {
                        checkFinishedFWUpdateHandler.onFWUpdateInProgress();
                    }
                }
            }
        });
    }

    /**
     * Registers two callbacks on the shared MeshBasisConnectHandler before calling
     * searchDeviceAndDataTransfer, so they are in place when it reports. A successful connection
     * check leads to automatic WLAN deactivation only when the router supports the feature and has
     * WLAN data.
     */
    public void connectToMeshBase(final IConnectToMeshBase connectToMeshBaseHandler) {
        final MeshBasisConnectHandler meshBasisConnectHandler = MeshBasisConnectHandler.getInstance();
        meshBasisConnectHandler.setMeshDeviceConnectHandler(new MeshBasisConnectHandler.IMeshDeviceConnectHandler() {
            @Override
            public void onConnectionCheckFinished(boolean connectionSuccess) {
                if (connectionSuccess) {
                    // A missing router or an unsupported feature makes the caller deactivate WLAN
                    // manually instead.
                    if ((RouterProvider.INSTANCE.getRouter() != null) && (RouterProvider.INSTANCE.getRouter().featureProvider.isFeatureSupported(FeatureProvider.FEATURES.EA_MESH_WLAN_DEACTIVATION))) {
                        if (RouterProvider.INSTANCE.getRouter().isRouterWlanDataAvailable()) {
                            meshBasisConnectHandler.startWlanDeactivation();
                        } else {
                            // Missing WLAN data on the router is reported as an authorization
                            // error.
                            connectToMeshBaseHandler.onAuthorizationError();
                        }
                    } else {
                        connectToMeshBaseHandler.onDeactivateWlanManual();
                    }
                } else {
                    connectToMeshBaseHandler.onConnectionError();
                }
            }
        });
        meshBasisConnectHandler.setMeshWLANDeactivationHandler(new MeshBasisConnectHandler.IMeshWLANDeactivationHandler() {
            @Override
            public void onWLANDeactiviationFinished(final boolean wlanDeactivationSuccess) {

                // The deactivation result reaches the caller 3000 ms later through Delayed rather
                // than at once.
                Delayed.perform(new Delayed.DelayHandler() {
                    @Override
                    public void execute() {
                        connectToMeshBaseHandler.onWlanDeactivated(wlanDeactivationSuccess);
                    }
                }, 3000);

            }
        });
        meshBasisConnectHandler.searchDeviceAndDataTransfer();

    }

    /**
     * Forces Wi-Fi and clears network state before the shared connect handler checks the box
     * connection.
     */
    public void checkMagentaTvBox(ICheckMagentaTvBox checkMagentaTvBoxHandler) {
        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
        NetworkManager.INSTANCE.resetNetwork();
        MagentaTvBoxConnectHandler.getInstance().checkConnection(checkMagentaTvBoxHandler);
    }

    /**
     * With switchWifi, searches devices, stores any router found, fetches its background data,
     * rebuilds the topology and succeeds only if a repeater appears in it. Without switchWifi, it
     * delegates to the shared MeshRepeaterConnectHandler.
     */
    public void checkMeshConnection(final ICheckMeshRepeaterConnection checkMeshConnectionHandler, boolean switchWifi) {
        if (switchWifi) {
            RouterSearchManager.getInstance().searchUpnpDevices(new IUPnPSearchHandler() {
                @Override
                public void onSearchComplete() {
                    if (RouterProvider.INSTANCE.getRouter() != null) {
                        RouterProvider.INSTANCE.getRouter().presentationController.fetchBackgroundData(new ICommunicationFinished() {
                            @Override
                            public void communicationFinished(BaseResponse response) {
                                // The topology is rebuilt whatever the background fetch returned;
                                // that response is not inspected.
                                TopologyManager.INSTANCE.generateTopologyUI(new IRefreshFinished() {
                                    @Override
                                    public void requestFinished(boolean connectionSuccess) {
                                        // The result depends only on whether the repeater is in
                                        // the topology, not on connectionSuccess.
                                        if (TopologyManager.INSTANCE.isSpeedHomeWifiRepeaterInNetwork()) {
                                            checkMeshConnectionHandler.onConnectionSuccessful();
                                        } else {
                                            checkMeshConnectionHandler.onConnectionError();
                                        }
                                    }
                                });
                            }
                        });
                    } else {
                        // Finding no router during the search counts as a connection error.
                        checkMeshConnectionHandler.onConnectionError();
                    }
                }

                @Override
                public void onDeviceFound(NetworkBaseDevice networkBaseDevice) {
                    if (networkBaseDevice.isRouter()) {
                        RouterProvider.INSTANCE.setRouter(NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(networkBaseDevice), new GenericRouter(networkBaseDevice)));
                    }

                }
            }, RouterSearchManager.SEARCHTYPE.OTHER_DEVICES);
        } else {
            // The callback is set before the search starts, as in connectToMeshBase.
            MeshRepeaterConnectHandler meshRepeaterConnectHandler = MeshRepeaterConnectHandler.getInstance();
            meshRepeaterConnectHandler.setMeshDeviceConnectHandler(new MeshRepeaterConnectHandler.IMeshDeviceConnectHandler() {
                @Override
                public void onConnectionCheckFinished(boolean connectionSuccess) {

                    if (connectionSuccess) {
                        checkMeshConnectionHandler.onConnectionSuccessful();

                    } else {
                        checkMeshConnectionHandler.onConnectionError();
                    }
                }
            });
            meshRepeaterConnectHandler.searchDeviceAndDataTransfer();
        }


    }

    /**
     * Forces Wi-Fi, clears network state and searches with an extra argument of 10000, storing any
     * router found. After completion it rebuilds the topology and returns the best node it can
     * find.
     */
    public void fetchHomeNetworkInfos(final IFetchTopology fetchTopologyHandler) {
        InternetAccessUtils.getInstance().changeTransportTypeToWifi();
        NetworkManager.INSTANCE.resetNetwork();
        RouterSearchManager.getInstance().searchUpnpDevices(new IUPnPSearchHandler() {
            @Override
            public void onSearchComplete() {
                Log.d("fetch homenetwork infos", "on search complete");

                TopologyManager.INSTANCE.generateTopologyUI(new IRefreshFinished() {
                    @Override
                    public void requestFinished(boolean connectionSuccess) {
                        // Order of preference: the connected parent from the topology, then an
                        // item built from the current router, then an error.
                        if (TopologyManager.INSTANCE.getConnectedParent() != null) {
                            Log.d("fetch homenetwork infos", " connected parent != null " + TopologyManager.INSTANCE.getConnectedParent().friendlyName);
                            fetchTopologyHandler.onFetchTopologyFinished(TopologyManager.INSTANCE.getConnectedParent());
                        } else if (RouterProvider.INSTANCE.getRouter() != null) {
                            Log.d("fetch homenetwork infos", " Routerprovider.INSTANCE != null " + new NetworkDeviceItem(true, RouterProvider.INSTANCE.getRouter()).friendlyName);
                            fetchTopologyHandler.onFetchTopologyFinished(new NetworkDeviceItem(true, RouterProvider.INSTANCE.getRouter()));
                        } else {
                            Log.d("fetch homenetwork infos", " Routerprovider.INSTANCE == null ");
                            fetchTopologyHandler.onFetchTopologyError();
                        }

                    }
                });
            }

            @Override
            public void onDeviceFound(NetworkBaseDevice networkBaseDevice) {
                if (networkBaseDevice.isRouter()) {
                    Log.d("fetch homenetwork infos", "set router");
                    RouterProvider.INSTANCE.setRouter(NetworkDeviceTools.castGenericToSpecificRouter(NetworkDeviceTools.detectRouterType(networkBaseDevice), new GenericRouter(networkBaseDevice)));
                }

            }
        }, RouterSearchManager.SEARCHTYPE.OTHER_DEVICES, 10000);

    }

    /**
     * Needs a current router. Only the error field of the response is checked, and no fetched data
     * is passed to the handler.
     */
    public void fetchWlanData(final IBaseFetchRouterData baseFetchRouterDataHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.fetchMyWlanData(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                if (response.getSpeedportError() == null) {
                    baseFetchRouterDataHandler.onDataFetched();
                } else {
                    baseFetchRouterDataHandler.onFetchError();
                }

            }
        });
    }

    /**
     * Succeeds only when a response arrives with no error (null or None) and the router's network
     * model then reports a physical link. A null response is an error.
     */
    public void checkDSLSync(final IBaseFetchRouterData baseFetchRouterDataHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.fetchCommonLinkPropertiesData(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                if (response != null && (response.getSpeedportError() == null || response.getSpeedportError() == SpeedportError.None)) {
                    if (RouterProvider.INSTANCE.getRouter().status.networkModel.hasPhysicalLink()) {
                        baseFetchRouterDataHandler.onDataFetched();
                    } else {
                        baseFetchRouterDataHandler.onFetchError();
                    }
                } else {
                    baseFetchRouterDataHandler.onFetchError();
                }

            }
        });
    }

    /**
     * Always reports the router's isOnline() once the fetch finishes, whatever the response holds.
     */
    public void checkConnectionStatus(final ICheckConnectionStatus checkConnectionStatusHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.fetchRouterDataAndEasySupport(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                checkConnectionStatusHandler.connectionStatusChecked(RouterProvider.INSTANCE.getRouter().isOnline());
            }
        });
    }

    /**
     * Success needs no error and a non-empty string value; the cast assumes the response is a
     * StringResponse.
     */
    public void fetchProvisioningCode(final IBaseFetchRouterData baseFetchRouterDataHandler) {
        RouterProvider.INSTANCE.getRouter().presentationController.fetchProvisioningCode(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                if (response.getSpeedportError() == null && !TextUtils.isEmpty(((StringResponse) response).getStringValue())) {
                    baseFetchRouterDataHandler.onDataFetched();
                } else {
                    baseFetchRouterDataHandler.onFetchError();
                }
            }
        });
    }




    /**
     * Stops signal and topology refreshing on the repeater handler and topology refreshing on the
     * base handler.
     */
    public void resetMeshConnection(){
        MeshRepeaterConnectHandler.getInstance().stopRefreshSignal();
        MeshRepeaterConnectHandler.getInstance().stopRefreshTopology();
        MeshBasisConnectHandler.getInstance().stopRefreshTopology();
    }

    /**
     * Replaces the shared current router that the router-dependent methods above read.
     */
    public void setRouter(GenericRouter router){
        RouterProvider.INSTANCE.setRouter(router);
    }

    public GenericRouter getRouter(){
        return RouterProvider.INSTANCE.getRouter();
    }

}

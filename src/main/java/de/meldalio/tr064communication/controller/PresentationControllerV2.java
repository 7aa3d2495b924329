/*
 * Connects the presentation layer's router operations to whatever router the shared RouterProvider
 * singleton holds, and reads that router again through getRouter at every use. Most operations
 * begin with the same check. If a handler is given but no router is set, the handler gets a
 * GenericError response; if the handler is null, the method returns silently. Reads that need
 * several values build an ordered list of BaseWP work packages, some of them carrying excluded
 * errors, and pass it with the handler to the inherited createWorkingQueue. Single-step operations
 * cast the router to GenericV2Router and wrap the handler in an IRequestFinished that relays the
 * router's BaseResponse unchanged.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.device.router.SpeedportSmart;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.GuestWlanSetupHelper;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.base.TelephonyData;
import de.meldalio.tr064communication.model.base.WlanData;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetConfig_1;
import de.meldalio.tr064communication.workpackages.BaseWP;
import de.meldalio.tr064communication.workpackages.misc.GetAccessInfosWP;
import de.meldalio.tr064communication.workpackages.v2.GetBackupRestoreDatesWP;
import de.meldalio.tr064communication.workpackages.v2.GetBasicDeviceInfoWP;
import de.meldalio.tr064communication.workpackages.v2.GetBlockedHostsWP;
import de.meldalio.tr064communication.workpackages.v2.GetDSLInfosWP;
import de.meldalio.tr064communication.workpackages.v2.GetEthernetLinkInfoWP;
import de.meldalio.tr064communication.workpackages.v2.GetIpInterfaceInfoWP;
import de.meldalio.tr064communication.workpackages.v2.GetLanHostsWP;
import de.meldalio.tr064communication.workpackages.v2.GetLogFileWP;
import de.meldalio.tr064communication.workpackages.v2.GetPPPConnectionInfoWP;
import de.meldalio.tr064communication.workpackages.v2.GetRouterSpecificWP;
import de.meldalio.tr064communication.workpackages.v2.GetTelephonyInfoWP;
import de.meldalio.tr064communication.workpackages.v2.GetWlanDataInfoWP;
import de.meldalio.tr064communication.workpackages.v2.IsFWUpgradeCompleteWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetBondingStatusWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetConnectedHostsWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetDSLChannelWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetDSLInfoWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetDeviceInfoWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetEthernetInterfacesWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetEthernetLinksWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetFONStatusWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetLTEStatusWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetPPPInfoWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetWifiAPAssociatedDeviceWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetWifiAccessPointWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetWifiRadioWP;
import de.meldalio.tr064communication.workpackages.v2.datacollection.GetWifiSSIDWP;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own. All state it touches lives in RouterProvider.INSTANCE and in the
 * inherited queue and cancel methods, so every instance works on the same router as any other
 * reader of that provider.
 */
public class PresentationControllerV2 extends PresentationController {

    /**
     * Returns the provider's router as it is at the moment of the call, or null when none is set.
     * The guards below test this value, and the casts and package constructors that follow call it
     * again rather than keeping a local copy.
     */
    @Override
    public GenericRouter getRouter() {
        return RouterProvider.INSTANCE.getRouter();
    }

    /**
     * Only raises the inherited cancel flag. It does not wait for running packages and calls no
     * handler, and no method in this class ever passes false to setCancelCurrentQueue.
     */
    @Override
    public void cancelAllPackages() {
        setCancelCurrentQueue(true);
    }

    /**
     * Queues eleven read packages in this order: basic device info, telephony, WLAN, PPP
     * connection, DSL, IP interface, LAN hosts, blocked hosts, log file, Ethernet link and
     * router-specific data. Every one of them gets IgnoreAll in its excluded-error list. This is
     * the broadest exclusion used in this class; fetchLanHosts, by contrast, excludes only
     * InvalidParameterName and only on blocked hosts.
     */
    @Override
    public void fetchRouterDebugData(ICommunicationFinished handler) {
        // As an example of the guard: with a handler but no router, the handler receives
        // GenericError and no package is built. With a null handler it returns without any effect,
        // even when a router is present.
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }

        // Packages sit in the list in the order they are added, and createWorkingQueue receives
        // the list in exactly that order.
        List<BaseWP> packagesToProcess = new ArrayList<>();

        GetBasicDeviceInfoWP deviceInfoWP = new GetBasicDeviceInfoWP(getRouter());
        // Each package carries its own excluded-error list, so removing this line affects only the
        // device-info package and leaves the other ten unchanged.
        deviceInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(deviceInfoWP);

        GetTelephonyInfoWP telephonyInfoWP = new GetTelephonyInfoWP(getRouter());
        telephonyInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(telephonyInfoWP);

        GetWlanDataInfoWP wlanInfoWP = new GetWlanDataInfoWP(getRouter());
        wlanInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(wlanInfoWP);

        GetPPPConnectionInfoWP pppConnectionInfoWP = new GetPPPConnectionInfoWP(getRouter());
        pppConnectionInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(pppConnectionInfoWP);

        GetDSLInfosWP dslInfosWP = new GetDSLInfosWP(getRouter());
        dslInfosWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(dslInfosWP);

        GetIpInterfaceInfoWP ipInterfaceInfoWP = new GetIpInterfaceInfoWP(getRouter());
        ipInterfaceInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(ipInterfaceInfoWP);

        GetLanHostsWP lanHostsWP = new GetLanHostsWP(getRouter());
        lanHostsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(lanHostsWP);

        GetBlockedHostsWP blockedHostsWP = new GetBlockedHostsWP(getRouter());
        blockedHostsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(blockedHostsWP);

        GetLogFileWP logFileWP = new GetLogFileWP(getRouter());
        logFileWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(logFileWP);

        GetEthernetLinkInfoWP linkInfoWP = new GetEthernetLinkInfoWP(getRouter());
        linkInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(linkInfoWP);

        GetRouterSpecificWP routerSpecificWP = new GetRouterSpecificWP(getRouter());
        routerSpecificWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(routerSpecificWP);

        // The handler is not called directly here; any result reaches it only through the queue
        // that the inherited createWorkingQueue builds from this list.
        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Unlike the queue-based fetches, this sends a single readRouterInformation request. The
     * anonymous IRequestFinished passes the resulting BaseResponse to the caller's handler without
     * looking at it.
     */
    @Override
    public void fetchBasicRouterInformations(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        // This cast requires the provider's router to be a GenericV2Router; any other
        // GenericRouter subtype throws ClassCastException here, before a request is sent. Every
        // later cast to GenericV2Router in this class has the same precondition.
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        // The handler parameter is declared final so that this anonymous class can capture it.
        genericV2Router.readRouterInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Issues one readRouterFirmware request. The response is forwarded without inspection, so an
     * error inside it reaches the handler exactly as the router reported it.
     */
    @Override
    public void fetchRouterFirmware(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readRouterFirmware(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Reads the provisioning code with a single readProvisioningCode call and relays the router's
     * response to the handler as it is.
     */
    @Override
    public void fetchProvisioningCode(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readProvisioningCode(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Asks the router directly for the WAN PPP connection status. fetchIPRenewData and several
     * other fetches get PPP details through a GetPPPConnectionInfoWP package inside a queue
     * instead.
     */
    @Override
    public void fetchPPPConnectionStatus(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readWANPPPConnectionStatus(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Queues two packages, PPP connection info followed by IP interface info. Neither has an
     * excluded error here, whereas fetchRouterDebugData adds IgnoreAll to the same two package
     * types.
     */
    @Override
    public void fetchIPRenewData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));
        packagesToProcess.add(new GetIpInterfaceInfoWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues LAN hosts first and blocked hosts second. Only the blocked-hosts package lists
     * InvalidParameterName as excluded. getLanHostWPList builds the same pair with the same
     * exclusion, so a change to one should be mirrored in the other.
     */
    @Override
    public void fetchLanHosts(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetLanHostsWP(getRouter()));

        GetBlockedHostsWP blockedHostsWP = new GetBlockedHostsWP(getRouter());
        blockedHostsWP.excludedErrorList.add(SpeedportError.InvalidParameterName);
        packagesToProcess.add(blockedHostsWP);

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Reads only the number of hosts through readHostListCount; checkForNewHosts is the method
     * that reads the host list itself.
     */
    @Override
    public void readHostListCount(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readHostListCount(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Sends readHostList and relays its response. Any comparison with previously known hosts is
     * left to the router call or to the caller; this method does none.
     */
    @Override
    public void checkForNewHosts(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readHostList(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Passes the credentials to checkRouterPassword, and the handler learns the outcome only from
     * the relayed BaseResponse. This controller keeps no copy of the username or password.
     */
    @Override
    public void validatePassword(final ICommunicationFinished communicationFinishedHandler, String username, String password) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        // username and password are forwarded exactly as given. They are not checked here for
        // null or empty values.
        genericV2Router.checkRouterPassword(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, username, password);
    }

    /**
     * Answers through one direct router request. fetchMyRouterData, in contrast, gets upgrade
     * completion through an IsFWUpgradeCompleteWP package inside its queue.
     */
    @Override
    public void isFirmwareUpgradeInProgress(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.isFirmwareUpgradeInProgress(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }


    /**
     * Queues a single GetTelephonyInfoWP with no excluded errors. fetchMyRouterData and
     * fetchRouterExchangeData give the same package IgnoreAll.
     */
    @Override
    public void fetchTelephonyData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetTelephonyInfoWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * The outgoing flag picks exactly one write per call: true sends telephonyData to
     * writeOutgoingMap, false sends it to writeIncomingMaps. For example, outgoing=false with two
     * SocketData entries passes both entries in a single writeIncomingMaps request.
     */
    @Override
    public void writeTelephonyData(final ICommunicationFinished communicationFinishedHandler, boolean outgoing, List<TelephonyData.SocketData> telephonyData) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        if (outgoing) {
            genericV2Router.writeOutgoingMap(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, telephonyData);
        } else {
            genericV2Router.writeIncomingMaps(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, telephonyData);
        }

    }

    /**
     * Branches on outgoing exactly as writeTelephonyData does, but calls the writeComplete
     * variants. dataToSet is passed unchanged and is not checked here for null or emptiness.
     */
    @Override
    public void writeCompleteTelephonyData(final ICommunicationFinished communicationFinishedHandler, boolean outgoing, List<TelephonyData.SocketData> dataToSet) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        if (outgoing) {
            genericV2Router.writeCompleteOutgoingMap(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, dataToSet);
        } else {
            genericV2Router.writeCompleteIncomingMaps(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, dataToSet);
        }

    }

    /**
     * Hands the whole WlanData object to a single router call. Which networks receive it is
     * decided inside the GenericV2Router implementation, not here.
     */
    @Override
    public void writeWlanSSIDAndSecurityKeysToAll(final ICommunicationFinished communicationFinishedHandler, final WlanData dataToWrite) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeWlanSSIDAndSecurityKeysToAll(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, dataToWrite);
    }

    /**
     * Forwards the number string to writeNumberToAllOutgoingMaps as given. Its format and
     * emptiness are not checked here.
     */
    @Override
    public void writeOutNumberToAllSockets(final ICommunicationFinished communicationFinishedHandler, String outNumber) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeNumberToAllOutgoingMaps(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, outNumber);
    }

    /**
     * Queues only GetWlanDataInfoWP, with no excluded errors. The handler receives whatever the
     * queue reports for that single package.
     */
    @Override
    public void fetchWifiData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetWlanDataInfoWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues seven packages, or eight when isTelefonEnabled is true, because the telephony package
     * is then inserted second, right after basic device info. None of them has an excluded error.
     * For example, with isTelefonEnabled=false the order is device info, WLAN, PPP, DSL, IP
     * interface, Ethernet link and router-specific data.
     */
    @Override
    public void fetchErrorAssistSetupData(ICommunicationFinished handler, boolean isTelefonEnabled) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));
        if (isTelefonEnabled) {
            packagesToProcess.add(new GetTelephonyInfoWP(getRouter()));
        }
        packagesToProcess.add(new GetWlanDataInfoWP(getRouter()));
        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));
        packagesToProcess.add(new GetDSLInfosWP(getRouter()));
        packagesToProcess.add(new GetIpInterfaceInfoWP(getRouter()));
        packagesToProcess.add(new GetEthernetLinkInfoWP(getRouter()));
        packagesToProcess.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues nine packages. Only the telephony and access-info packages carry IgnoreAll; the other
     * seven get no exclusion here.
     */
    @Override
    public void fetchMyRouterData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));

        GetTelephonyInfoWP getTelephonyInfoWP = new GetTelephonyInfoWP(getRouter());
        getTelephonyInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(getTelephonyInfoWP);

        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));
        packagesToProcess.add(new GetDSLInfosWP(getRouter()));
        // The check for upgrade completion runs in the same queue as the other reads, placed
        // between DSL info and the log file.
        packagesToProcess.add(new IsFWUpgradeCompleteWP(getRouter()));
        packagesToProcess.add(new GetLogFileWP(getRouter()));
        packagesToProcess.add(new GetIpInterfaceInfoWP(getRouter()));
        packagesToProcess.add(new GetRouterSpecificWP(getRouter()));

        // GetAccessInfosWP comes from the misc group of packages rather than v2, and it is added
        // last, after router-specific data.
        GetAccessInfosWP getAccessInfosWP = new GetAccessInfosWP(getRouter());
        getAccessInfosWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(getAccessInfosWP);

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues three packages: basic device info, telephony with IgnoreAll, and WLAN data. The
     * telephony package is therefore the only one whose errors are on an excluded list.
     */
    @Override
    public void fetchRouterExchangeData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));

        GetTelephonyInfoWP getTelephonyInfoWP = new GetTelephonyInfoWP(getRouter());
        getTelephonyInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        packagesToProcess.add(getTelephonyInfoWP);

        packagesToProcess.add(new GetWlanDataInfoWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Leaves package construction to getLanHostWPList. Because the guard above has already
     * confirmed a router, the helper returns its two-package list here rather than an empty one.
     */
    @Override
    public void fetchBackgroundData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();
        // addAll copies the helper's entries into this list, in the helper's order.
        packagesToProcess.addAll(getLanHostWPList(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Builds LAN hosts and then blocked hosts, excluding InvalidParameterName on the blocked-hosts
     * package, just as fetchLanHosts does. It checks the provider's router itself and returns an
     * empty list when none is set, so a caller that skipped its own check would queue nothing.
     */
    private List<BaseWP> getLanHostWPList(GenericRouter router) {
        List<BaseWP> packages = new ArrayList<>();
        if (getRouter() != null) {
            GetLanHostsWP lanHostsWP = new GetLanHostsWP(getRouter());
            packages.add(lanHostsWP);
            GetBlockedHostsWP blockedHostsWP = new GetBlockedHostsWP(getRouter());
            blockedHostsWP.excludedErrorList.add(SpeedportError.InvalidParameterName);
            packages.add(blockedHostsWP);
        }
        return packages;
    }

    /**
     * Queues five packages in order: basic device info, WLAN, PPP connection, DSL and
     * router-specific data, with no excluded errors.
     */
    @Override
    public void fetchMyWlanData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));
        packagesToProcess.add(new GetWlanDataInfoWP(getRouter()));
        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));
        packagesToProcess.add(new GetDSLInfosWP(getRouter()));
        packagesToProcess.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Sends both radio descriptions and both channel strings in one writeWlanChannel request, so
     * the two frequency bands are written together. The channel strings are not parsed or
     * range-checked here.
     */
    @Override
    public void setWifiChannel(final ICommunicationFinished communicationFinishedHandler, RouterWlan wlan2ghz, RouterWlan wlan5ghz, String channel2ghz, String channel5ghz) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeWlanChannel(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, wlan2ghz, wlan5ghz, channel2ghz, channel5ghz);
    }

    /**
     * Queues only GetDSLInfosWP, with no excluded errors.
     */
    @Override
    public void fetchCommonLinkPropertiesData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetDSLInfosWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues basic device info, PPP connection and router-specific data. getSpeedtestData queues
     * the first two of these in the same order.
     */
    @Override
    public void fetchRouterDataAndEasySupport(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));
        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));
        packagesToProcess.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues only GetRouterSpecificWP, with no excluded errors.
     */
    @Override
    public void fetchRouterSpecificData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues only GetLogFileWP. fetchRouterDebugData and fetchMyRouterData include the same
     * package among others.
     */
    @Override
    public void fetchRouterLog(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetLogFileWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues GetBackupRestoreDatesWP only when the current router is an instance of the class
     * tested below. Any other router model gets an immediate GenericError response and no queue is
     * built.
     */
    public void fetchBackupRestoreDates(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        // instanceof also matches subclasses of the tested class, so those subclasses take the
        // queue path too.
        if (getRouter() instanceof SpeedportSmart) {
            List<BaseWP> packagesToProcess = new ArrayList<>();
            packagesToProcess.add(new GetBackupRestoreDatesWP(getRouter()));
            createWorkingQueue(handler, packagesToProcess);
        } else {
            handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
        }
    }

    /**
     * Encodes the flag as a string before the call: true becomes "1" and false becomes "0".
     * writeEasySupportEnabled takes that string form.
     */
    @Override
    public void writeEasySupport(final ICommunicationFinished communicationFinishedHandler, boolean enable) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeEasySupportEnabled(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, enable ? "1" : "0");
    }

    /**
     * Reads the access data with one direct router request and relays the response unchanged.
     */
    @Override
    public void fetchTonlineAccessData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readTonlineAccessData(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Starts the reboot with one router request and relays its response. The controller keeps no
     * state about the reboot afterwards.
     */
    @Override
    public void rebootRouter(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.rebootRouter(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Delegates to the router's connect and passes its response back unchanged.
     */
    @Override
    public void connect(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.connect(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Passes the file path together with a fixed true argument. The path is not checked here for
     * null or for whether the file exists.
     */
    @Override
    public void startFirmwareUpdate(final ICommunicationFinished communicationFinishedHandler, String filePath) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.startFirmwareUpdate(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, filePath);
    }

    /**
     * Returns null when the provider holds no router, otherwise the string built by the router's
     * generateLoginUrl. The answer comes back as a return value rather than through a handler, so
     * callers must handle null themselves.
     */
    @Override
    public String generateLoginUrl(GenericRouter router) {
        if (getRouter() == null) {
            return null;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        return genericV2Router.generateLoginUrl();
    }

    /**
     * Calls getAccesValues on the GenericRouter directly, without a GenericV2Router cast. Unlike
     * its neighbours, this method therefore works with any router subtype the provider holds.
     */
    @Override
    public void getAccessValues(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        getRouter().getAccesValues(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Takes an IRealtimeSampleReady instead of an ICommunicationFinished, so the guard reports
     * failure through onError rather than a GenericError response. On success the handler is
     * passed straight to getRealtimeData without any wrapper.
     */
    @Override
    public void fetchRealtimeData(IRealtimeSampleReady handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.onError();
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.getRealtimeData(handler);
    }

    /**
     * The handler receives the response of readDSLParams as it is; no sync-speed value is
     * extracted or converted here.
     */
    @Override
    public void getDSLSyncSpeed(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readDSLParams(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    @Override
    public void writeWlanConfig(ICommunicationFinished handler, int index, SetConfig_1.SetConfig config) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        // nothing is written and the handler is not called here
    }

    /**
     * Passes the ssid together with the apType and frequency that select the target network.
     * writeWlanSSIDAndSecurityKeysToAll is the variant that takes a whole WlanData instead.
     */
    @Override
    public void writeWlanSSID(final ICommunicationFinished communicationFinishedHandler, String ssid, RouterWlan.ApType apType, RouterWlan.Frequency frequency) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeWlanSSID(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, ssid, apType, frequency);
    }

    /**
     * Sends the new key, with apType and frequency selecting the network, to
     * writeWlanSecurityKeys, and relays the router's response.
     */
    @Override
    public void writeWlanSecurityKeys(final ICommunicationFinished communicationFinishedHandler, String oldKey, String key, RouterWlan.ApType apType, RouterWlan.Frequency frequency) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeWlanSecurityKeys(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, key, apType, frequency);
    }

    /**
     * Passes enable as a boolean, unlike writeEasySupport, which converts its flag to a "1" or "0"
     * string first.
     */
    @Override
    public void setGuestWlan(final ICommunicationFinished communicationFinishedHandler, boolean enable) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.setGuestWlan(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, enable);
    }

    /**
     * Forwards minutes without any range check, so zero or negative values reach
     * writeGuestWlanActivationTime as given.
     */
    @Override
    public void setGuestWlanActivationTime(final ICommunicationFinished communicationFinishedHandler, int minutes) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeGuestWlanActivationTime(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, minutes);
    }

    /**
     * Casts inline instead of through a local variable. The request carries the GenericV2Router
     * WPS type together with frequency and apType.
     */
    @Override
    public void setWPSConfig(final ICommunicationFinished communicationFinishedHandler, FritzBoxRouter.WPSType wpsTypeFritzBox, GenericV2Router.WPSType wpsType, RouterWlan.Frequency frequency, RouterWlan.ApType apType, String pin) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        ((GenericV2Router) getRouter()).writeWPSConfig(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, wpsType, frequency, apType);
    }

    /**
     * Reads the WPS configuration methods for the network selected by wirelessFrequency and
     * apType, and relays the router's answer.
     */
    @Override
    public void getWPSSupportedMethods(final ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency wirelessFrequency, RouterWlan.ApType apType) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readWPSConfigurationMethods(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, wirelessFrequency, apType);
    }

    /**
     * Forwards frequency, apType and the enable flag in one enableWPSForWlan request.
     */
    @Override
    public void enableWPSForWlan(final ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency wirelessFrequency, RouterWlan.ApType apType, boolean enable) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.enableWPSForWlan(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, wirelessFrequency, apType, enable);
    }

    /**
     * Creates a time-rule object from a call that takes no arguments.
     * setupTimeRuleForBlockedDevices is the variant that takes a rule name.
     */
    @Override
    public void addTimeRule(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.addTimeRuleObject(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Forwards objectId unchanged to deleteTimeRuleObject; an empty or unknown id is not filtered
     * out here.
     */
    @Override
    public void deleteTimeRuleObject(final ICommunicationFinished communicationFinishedHandler, final String objectId) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.deleteTimeRuleObject(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, objectId);
    }

    /**
     * Passes ruleName unchanged to the router's setupTimeRuleForBlockedDevices and relays its
     * response.
     */
    @Override
    public void setupTimeRuleForBlockedDevices(final ICommunicationFinished communicationFinishedHandler, final String ruleName) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.setupTimeRuleForBlockedDevices(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, ruleName);
    }

    /**
     * Nothing in this class stores the returned instance number. Callers that pass a
     * ruleInstanceNumber to addDeviceToTimeRule or getBlockedDevices supply that value themselves.
     */
    @Override
    public void readTimeRulesInstanceNumber(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.readTimeRulesInstanceNumber(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Forwards ruleIndex as a string; it is not parsed or checked as a number here.
     */
    @Override
    public void addDeviceObjectToTimeRule(final ICommunicationFinished communicationFinishedHandler, final String ruleIndex) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.addDeviceObjectToTimeRule(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, ruleIndex);
    }

    /**
     * Forwards the device name, MAC address and rule instance number in that order. None of them
     * is validated here, so a malformed MAC address reaches the router unchanged.
     */
    @Override
    public void addDeviceToTimeRule(final ICommunicationFinished communicationFinishedHandler, final String deviceName, final String macAddr, final String ruleInstanceNumber) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.addDeviceToTimeRule(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, deviceName, macAddr, ruleInstanceNumber);
    }

    /**
     * Reads the blocked devices for the given rule instance number and relays the router's
     * response.
     */
    @Override
    public void getBlockedDevices(final ICommunicationFinished communicationFinishedHandler, final String ruleInstanceNumber) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.getBlockedDevices(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, ruleInstanceNumber);
    }

    /**
     * Forwards deviceId unchanged to deleteDeviceFromTimeRule and relays the response.
     */
    @Override
    public void deleteDeviceFromTimeRule(final ICommunicationFinished communicationFinishedHandler, final String deviceId) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.deleteDeviceFromTimeRule(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, deviceId);
    }

    /**
     * Reads the channels currently in use with one router request; the response is not filtered
     * here.
     */
    @Override
    public void getChannelsInUse(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.getChannelsInUse(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        });
    }

    /**
     * Passes the helper object through whole. setGuestWlan and setGuestWlanActivationTime are the
     * methods that write single guest settings.
     */
    @Override
    public void setupGuestWlan(final ICommunicationFinished communicationFinishedHandler, GuestWlanSetupHelper guestWlanSetupHelper) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.setupGuestWlan(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, guestWlanSetupHelper);
    }

    /**
     * Sends frequency and the enable flag in one writeWifiStatus request, which switches one band
     * per call.
     */
    @Override
    public void writeWifiStatus(final ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency frequency, boolean enable) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router genericV2Router = (GenericV2Router) getRouter();
        genericV2Router.writeWifiStatus(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, frequency, enable);
    }

    /**
     * Hands the caller's handler straight to the router instead of wrapping it, so the router
     * implementation calls it directly. No anonymous class captures the handler, which is why it
     * need not be final.
     */
    @Override
    public void addOrUpdateSIPAccount(ICommunicationFinished communicationFinishedHandler, Access accessValues) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        GenericV2Router router = (GenericV2Router) getRouter();
        router.addOrUpdateSIPAccount(communicationFinishedHandler, accessValues);
    }

    /**
     * Queues thirteen packages from the datacollection group, or fourteen when the router's
     * featureProvider reports the special LTE feature. It uses none of the v2 info packages that
     * the other fetches share, and sets no excluded errors.
     */
    @Override
    public void getRouterDataCollection(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetDeviceInfoWP(getRouter()));
        packagesToProcess.add(new GetDSLInfoWP(getRouter()));
        packagesToProcess.add(new GetDSLChannelWP(getRouter()));
        packagesToProcess.add(new GetPPPInfoWP(getRouter()));
        packagesToProcess.add(new GetWifiRadioWP(getRouter()));
        packagesToProcess.add(new GetWifiSSIDWP(getRouter()));
        packagesToProcess.add(new GetWifiAccessPointWP(getRouter()));
        packagesToProcess.add(new GetWifiAPAssociatedDeviceWP(getRouter()));
        packagesToProcess.add(new GetConnectedHostsWP(getRouter()));
        packagesToProcess.add(new GetEthernetInterfacesWP(getRouter()));
        packagesToProcess.add(new GetEthernetLinksWP(getRouter()));
        packagesToProcess.add(new GetBondingStatusWP(getRouter()));
        packagesToProcess.add(new GetFONStatusWP(getRouter()));

        // LTE status only for routers supporting the special LTE feature
        if (getRouter().featureProvider.isFeatureSupported(FeatureProvider.FEATURES.SPECIAL_LTE)) {
            packagesToProcess.add(new GetLTEStatusWP(getRouter()));
        }

        // When present, the LTE package is the last entry, so it follows the FON status package in
        // the queue.
        createWorkingQueue(handler, packagesToProcess);
    }

    /**
     * Queues two packages, basic device info followed by PPP connection info, with no excluded
     * errors.
     */
    @Override
    public void getSpeedtestData(ICommunicationFinished handler) {
        if (getRouter() == null || handler == null) {
            if (handler != null) {
                handler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
            return;
        }
        List<BaseWP> packagesToProcess = new ArrayList<>();

        packagesToProcess.add(new GetBasicDeviceInfoWP(getRouter()));
        packagesToProcess.add(new GetPPPConnectionInfoWP(getRouter()));

        createWorkingQueue(handler, packagesToProcess);
    }

}

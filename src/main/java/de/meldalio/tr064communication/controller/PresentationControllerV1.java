/*
 * Serves the app's router operations for routers driven through GenericV1Router, turning each
 * request into either a queue of work packages or a single forwarded router call. Most public
 * methods first read the router from RouterProvider.INSTANCE, and when the router or the handler
 * is null they report a GenericError BaseResponse and stop. Otherwise they either fill a List of
 * BaseWP packages and pass it with the handler to createWorkingQueue, or cast the router to
 * GenericV1Router and relay the router's response to the handler unchanged through an anonymous
 * callback. Private helpers build the per-WLAN-index package lists from getMaxWlanConfigurations.
 * Writing the main WLAN's SSID and key runs a fixed chain of synchronous router calls (UUID,
 * start, SSID, key, finish), driven by an IGenericConfigProgressV1 listener that reports one final
 * result.
 */
package de.meldalio.tr064communication.controller;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IGenericConfigProgressV1;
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
import de.meldalio.tr064communication.utils.GenericConfigSteps;
import de.meldalio.tr064communication.workpackages.BaseWP;
import de.meldalio.tr064communication.workpackages.misc.GetAccessInfosWP;
import de.meldalio.tr064communication.workpackages.v1.GetBasicDeviceInfoWP;
import de.meldalio.tr064communication.workpackages.v1.GetCommonLinkPropertiesWP;
import de.meldalio.tr064communication.workpackages.v1.GetDSLInterfaceConfig;
import de.meldalio.tr064communication.workpackages.v1.GetExternalIPAddressWP;
import de.meldalio.tr064communication.workpackages.v1.GetGenericHostEntryWP;
import de.meldalio.tr064communication.workpackages.v1.GetHostNumberOfEntriesWP;
import de.meldalio.tr064communication.workpackages.v1.GetLogFileWP;
import de.meldalio.tr064communication.workpackages.v1.GetPPPConnectionInfoWP;
import de.meldalio.tr064communication.workpackages.v1.GetRouterSpecificWP;
import de.meldalio.tr064communication.workpackages.v1.GetTonlineAccessDataWP;
import de.meldalio.tr064communication.workpackages.v1.GetUsableOutboundsWP;
import de.meldalio.tr064communication.workpackages.v1.GetUsedOutboundsWP;
import de.meldalio.tr064communication.workpackages.v1.GetWlanChannelInfoWP;
import de.meldalio.tr064communication.workpackages.v1.GetWlanDataInfoWP;
import de.meldalio.tr064communication.workpackages.v1.IsFWUpgradeCompleteWP;
import de.meldalio.tr064communication.workpackages.v1.avm.GetHostListWP;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields of its own: router state comes from getRouter, and queue running and cancel
 * state come from PresentationController, so each call builds fresh package lists. The casts to
 * GenericV1Router require that the provider's router is of that type.
 */
public class PresentationControllerV1 extends PresentationController {
    /**
     * Collects a broad diagnostic snapshot: basic device info, telephony outbounds, PPP, external
     * IP, link and DSL properties, host count, every WLAN index, then router-specific data. The
     * queue length is 9 plus two per WLAN configuration, so a router reporting 3 configurations
     * yields 15 packages.
     */
    @Override
    public void fetchRouterDebugData(final ICommunicationFinished communicationFinishedHandler) {
        // Read once into a local for the guard and the WLAN loop bound, while most package
        // constructors below call getRouter again.
        GenericRouter router = getRouter();
        // Shared guard used by most methods below. With no router there is nothing to query, and
        // with no handler there is nobody to tell. A non-null handler therefore gets a
        // GenericError BaseResponse and the method returns before building anything; with a null
        // handler the method simply returns.
        if (router == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        // Packages are added in the order they should appear in the queue; nothing is handed on
        // until createWorkingQueue at the end.
        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        GetBasicDeviceInfoWP wp = new GetBasicDeviceInfoWP(getRouter());
        // Each package in this queue gets IgnoreAll in its excludedErrorList, unlike
        // fetchTelephonyData and the WLAN helpers, which exclude only SpecifiedArrayIndexInvalid.
        wp.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(wp);

        GetUsableOutboundsWP usableOutboundsWP = new GetUsableOutboundsWP(getRouter());
        usableOutboundsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(usableOutboundsWP);

        GetUsedOutboundsWP usedOutboundsWP = new GetUsedOutboundsWP(getRouter());
        usedOutboundsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(usedOutboundsWP);

        GetPPPConnectionInfoWP pppConnectionInfoWP = new GetPPPConnectionInfoWP(getRouter());
        pppConnectionInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(pppConnectionInfoWP);

        GetExternalIPAddressWP externalIPPP = new GetExternalIPAddressWP(getRouter());
        externalIPPP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(externalIPPP);

        GetCommonLinkPropertiesWP commonLinkPropertiesWP = new GetCommonLinkPropertiesWP(getRouter());
        commonLinkPropertiesWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(commonLinkPropertiesWP);

        GetDSLInterfaceConfig getDSLInterfaceConfig = new GetDSLInterfaceConfig(getRouter());
        getDSLInterfaceConfig.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(getDSLInterfaceConfig);

        GetHostNumberOfEntriesWP hostNumberOfEntries = new GetHostNumberOfEntriesWP(getRouter());
        hostNumberOfEntries.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(hostNumberOfEntries);

        // The bound is re-read through the cast on each pass, and indices run from 0 to
        // getMaxWlanConfigurations minus one. Each index adds a data package and then a channel
        // package, so a bound of 2 gives data0, channel0, data1, channel1.
        for (int i=0; i< ((GenericV1Router)router).getMaxWlanConfigurations(); i++){
            GetWlanDataInfoWP wp1 = new GetWlanDataInfoWP(getRouter(), i);
            wp1.excludedErrorList.add(SpeedportError.IgnoreAll);
            workingQueue.add(wp1);

            GetWlanChannelInfoWP channelInfoWP = new GetWlanChannelInfoWP(router,i);
            channelInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
            workingQueue.add(channelInfoWP);
        }

        GetRouterSpecificWP getRouterSpecificWP = new GetRouterSpecificWP(getRouter());
        getRouterSpecificWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(getRouterSpecificWP);

        // Hands the list, in the order built above, together with the caller's handler to
        // createWorkingQueue from PresentationController.
        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * A single router call rather than a queue: readRouterInformation's response, success or
     * error, reaches the handler as is. The second argument is passed as null.
     */
    @Override
    public void fetchBasicRouterInformations(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).readRouterInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, null);
    }

    /**
     * Delegates to fetchBasicRouterInformations, so the handler receives that same
     * readRouterInformation response. The guard here repeats the one there, so a missing router or
     * handler is reported before delegating.
     */
    @Override
    public void fetchRouterFirmware(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        fetchBasicRouterInformations(communicationFinishedHandler);
    }

    /**
     * Forwards to readProvisioningCode with a true flag and relays its response unchanged.
     */
    @Override
    public void fetchProvisioningCode(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).readProvisioningCode(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Queues the PPP connection info package followed by the external IP package. Neither gets an
     * excluded error, unlike the same two packages in the debug queue.
     */
    @Override
    public void fetchPPPConnectionStatus(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        workingQueue.add(new GetPPPConnectionInfoWP(getRouter()));
        workingQueue.add(new GetExternalIPAddressWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Builds exactly the queue fetchPPPConnectionStatus builds, PPP info then external IP, with no
     * excluded errors.
     */
    @Override
    public void fetchIPRenewData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        workingQueue.add(new GetPPPConnectionInfoWP(getRouter()));
        workingQueue.add(new GetExternalIPAddressWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Queues the host count, then the generic host entries, and for a FritzBoxRouter instance a
     * third host-list package; other router types get only the first two.
     */
    @Override
    public void fetchLanHosts(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetHostNumberOfEntriesWP(getRouter()));
        workingQueue.add(new GetGenericHostEntryWP(getRouter()));

        if(getRouter() instanceof FritzBoxRouter){
            workingQueue.add(new GetHostListWP(getRouter()));
        }

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Forwards to the router's readHostListCount with a true flag and relays the response
     * unchanged.
     */
    @Override
    public void readHostListCount(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).readHostListCount(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Issues the same readHostListCount call as readHostListCount, so the handler gets the count
     * response as is; no comparison with earlier host data happens in this method.
     */
    @Override
    public void checkForNewHosts(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).readHostListCount(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Passes the user name and password to checkRouterPassword and relays its response; this
     * method applies no check of its own to empty or null credentials.
     */
    @Override
    public void validatePassword(final ICommunicationFinished communicationFinishedHandler, String userName, String password) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).checkRouterPassword(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, userName, password);
    }

    /**
     * Forwards with a null second argument and relays the router's response unchanged.
     */
    @Override
    public void isFirmwareUpgradeInProgress(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).isFirmwareUpgradeInProgress(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, null);
    }


    /**
     * Queues the usable outbounds, then the used outbounds, each excluding only
     * SpecifiedArrayIndexInvalid; addTelephonyPackages queues the same two packages with IgnoreAll
     * instead.
     */
    @Override
    public void fetchTelephonyData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        GetUsableOutboundsWP usableOutboundsWP = new GetUsableOutboundsWP(getRouter());
        usableOutboundsWP.excludedErrorList.add(SpeedportError.SpecifiedArrayIndexInvalid);
        workingQueue.add(usableOutboundsWP);

        GetUsedOutboundsWP usedOutboundsWP = new GetUsedOutboundsWP(getRouter());
        usedOutboundsWP.excludedErrorList.add(SpeedportError.SpecifiedArrayIndexInvalid);
        workingQueue.add(usedOutboundsWP);

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Writes the socket list only when complete is true. With complete false it reports
     * GenericError without contacting the router, whereas writeCompleteTelephonyData reports
     * success in that case.
     */
    @Override
    public void writeTelephonyData(final ICommunicationFinished communicationFinishedHandler, boolean complete, List<TelephonyData.SocketData> socketDataList ) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        // Only this branch reaches the router; socketDataList is passed as given, with a null
        // third argument.
        if(complete) {
            ((GenericV1Router)getRouter()).writeOutbound(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, socketDataList, null);
        } else {
            communicationFinishedHandler.communicationFinished(new BaseResponse(
                    SpeedportError.GenericError));
        }
    }

    /**
     * With complete true, hands the socket list to writeCompleteOutbound and relays its response.
     * With complete false it reports BooleanResponse true at once and writes nothing.
     */
    @Override
    public void writeCompleteTelephonyData(final ICommunicationFinished communicationFinishedHandler, boolean complete, List<TelephonyData.SocketData> socketDataList ) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        if(complete){
            ((GenericV1Router)getRouter()).writeCompleteOutbound(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, socketDataList, null);
        } else {
            communicationFinishedHandler.communicationFinished(new BooleanResponse(
                    true));
        }

    }


    /**
     * Writes the MAIN access point's SSID and new passphrase from wlanData in one configuration
     * session keyed by a UUID from the router. Each router call returns its BaseResponse directly,
     * and each helper calls back into the listener before returning. The whole chain therefore
     * runs on the calling thread, and the handler is called at most once: at the end or at the
     * first failure.
     */
    @Override
    public void writeWlanSSIDAndSecurityKeysToAll(final ICommunicationFinished communicationFinishedHandler, WlanData wlanData) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        // Only the MAIN access point is read. The SSID is captured now, while the passphrase is
        // read from wlan's security keys later, when the SSID step reports success.
        final RouterWlan wlan = wlanData.getRouterWlanByType(RouterWlan.ApType.MAIN);
        final String newWlanName = wlan.getSsid();

        // chained steps: UUID -> start config -> write SSID -> write key -> finish config
        final IGenericConfigProgressV1 configListener = new IGenericConfigProgressV1() {
            // Every callback in this listener treats a non-None error or an empty uuid as failure
            // and reports a plain GenericError, so the specific SpeedportError a helper computes
            // never reaches the caller. The helpers pass an empty or null uuid on failure, so this
            // check trips either way. A valid uuid here moves on to startConfiguration.
            @Override
            public void onUUIDgenerated(SpeedportError error, String uuid) {
                if(error!=SpeedportError.None || TextUtils.isEmpty(uuid)){
                    communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
                    return;
                } else {
                    startConfiguration(this, uuid);
                }
            }

            // A started session moves on to writing the SSID, using the uuid that
            // startConfiguration handed back.
            @Override
            public void onConfigStarted(SpeedportError error, String uuid) {
                if(error!=SpeedportError.None || TextUtils.isEmpty(uuid)){
                    communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
                    return;
                } else {
                    writeSSIDSecure(this, RouterWlan.ApType.MAIN, newWlanName, uuid);
                }
            }

            // Both write steps report here and are told apart by step: after WRITE_SSID the
            // passphrase is written, and after WRITE_SECURITY_KEY the session is finished. A step
            // value other than these two matches no case, and the handler is not called.
            @Override
            public void onConfigurationStep(SpeedportError error, GenericConfigSteps.GenericConfigStep step, String uuid) {
                if(error!=SpeedportError.None || TextUtils.isEmpty(uuid)){
                    communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
                    return;
                }

                switch (step){
                    case WRITE_SSID:
                        // getNewKeyPassphrase is evaluated at this point, so the key written is
                        // whatever the MAIN wlan's security keys hold when the SSID step
                        // completes.
                        writeSecurityKeysSecure(this, RouterWlan.ApType.MAIN, wlan.getSecurity().getSecurityKeys().getNewKeyPassphrase(), uuid);
                        break;
                    case WRITE_SECURITY_KEY:
                        finishConfiguration(this, uuid);
                        break;
                }
            }

            // Success needs a non-empty uuid, which finishConfiguration takes from the router's
            // StringResponse. The caller receives BooleanResponse true, and that returned string
            // is not passed on.
            @Override
            public void onConfigurationFinished(SpeedportError error, String uuid) {
                if(error!=SpeedportError.None || TextUtils.isEmpty(uuid)){
                    communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
                    return;
                } else {
                    communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
                }
            }
        };

        // Generating the UUID is the one step checked outside the listener. A null response, a
        // response that is not a StringResponse, or an empty string ends the chain with
        // GenericError before any configuration starts.
        BaseResponse generateUuidResponse = ((GenericV1Router)getRouter()).generateUUID();
        if(generateUuidResponse==null || !(generateUuidResponse instanceof StringResponse) || TextUtils.isEmpty(((StringResponse)generateUuidResponse).getStringValue())){
            communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            return;
        }

        // Enters the chain with the verified UUID; every later step happens inside nested listener
        // calls.
        configListener.onUUIDgenerated(SpeedportError.None, ((StringResponse)generateUuidResponse).getStringValue());
    }

    /**
     * Reports BooleanResponse true immediately, without reading the router or queuing anything.
     */
    @Override
    public void getRouterDataCollection(final ICommunicationFinished communicationFinishedHandler) {
        communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
    }

    /**
     * Queues basic device info, then PPP connection info, both with IgnoreAll, and leaves
     * reporting to createWorkingQueue.
     */
    @Override
    public void getSpeedtestData(ICommunicationFinished communicationFinishedHandler) {
        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        GetBasicDeviceInfoWP wp = new GetBasicDeviceInfoWP(getRouter());
        wp.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(wp);

        GetPPPConnectionInfoWP getPPPConnectionInfoWP = new GetPPPConnectionInfoWP(getRouter());
        getPPPConnectionInfoWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(getPPPConnectionInfoWP);

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Success requires a BooleanResponse whose value is true. Otherwise the listener gets the
     * response's own SpeedportError when the response and that error are non-null, else
     * GenericError, together with an empty uuid. For example, a null response gives GenericError,
     * and a false BooleanResponse carrying an error passes that error on.
     */
    private void startConfiguration(final IGenericConfigProgressV1 configListener, String uuid){
        BaseResponse startConfigurationResponse = ((GenericV1Router)getRouter()).configurationStarted(uuid);
        if(startConfigurationResponse==null || !(startConfigurationResponse instanceof BooleanResponse) || !((BooleanResponse)startConfigurationResponse).getBooleanValue()){
            configListener.onConfigStarted(startConfigurationResponse!=null && startConfigurationResponse.getSpeedportError()!=null?startConfigurationResponse.getSpeedportError():SpeedportError.GenericError, "");
        } else {
            configListener.onConfigStarted(SpeedportError.None, uuid);
        }
    }

    /**
     * Uses the same success test and error choice as startConfiguration and always reports the
     * WRITE_SSID step. The router method takes the AP type before the name.
     */
    private void writeSSIDSecure(final IGenericConfigProgressV1 configListener, RouterWlan.ApType wlanType, String wlanName, String uuid){
        BaseResponse writeSsidResponse = ((GenericV1Router)getRouter()).writeWlanSSIDSecure(wlanType, wlanName, uuid);
        if(writeSsidResponse==null || !(writeSsidResponse instanceof BooleanResponse) || !((BooleanResponse)writeSsidResponse).getBooleanValue()){
            configListener.onConfigurationStep(writeSsidResponse!=null && writeSsidResponse.getSpeedportError()!=null?writeSsidResponse.getSpeedportError():SpeedportError.GenericError, GenericConfigSteps.GenericConfigStep.WRITE_SSID, "");
        } else {
            configListener.onConfigurationStep(SpeedportError.None, GenericConfigSteps.GenericConfigStep.WRITE_SSID, uuid);
        }
    }


    /**
     * Uses the same test as the SSID step but reports WRITE_SECURITY_KEY.
     * writeWlanSecurityKeysSecure takes the passphrase first and the AP type second, the reverse
     * of the SSID call's order.
     */
    private void writeSecurityKeysSecure(final IGenericConfigProgressV1 configListener, RouterWlan.ApType wlanType, String passphrase, String uuid){
        BaseResponse writeKeysResponse = ((GenericV1Router)getRouter()).writeWlanSecurityKeysSecure(passphrase, wlanType, uuid);
        if(writeKeysResponse==null || !(writeKeysResponse instanceof BooleanResponse) || !((BooleanResponse)writeKeysResponse).getBooleanValue()){
            configListener.onConfigurationStep(writeKeysResponse!=null && writeKeysResponse.getSpeedportError()!=null?writeKeysResponse.getSpeedportError():SpeedportError.GenericError, GenericConfigSteps.GenericConfigStep.WRITE_SECURITY_KEY, "");
        } else {
            configListener.onConfigurationStep(SpeedportError.None, GenericConfigSteps.GenericConfigStep.WRITE_SECURITY_KEY, uuid);
        }
    }

    /**
     * Unlike the other steps, success needs a StringResponse with a non-empty value. On success
     * that returned string, not the uuid passed in, becomes the uuid given to the listener; on
     * failure the listener gets null.
     */
    private void finishConfiguration(final IGenericConfigProgressV1 configListener, String uuid){
        BaseResponse finishConfigurationResponse = ((GenericV1Router)getRouter()).configurationFinished(uuid);
        if(finishConfigurationResponse==null || !(finishConfigurationResponse instanceof StringResponse) || TextUtils.isEmpty(((StringResponse)finishConfigurationResponse).getStringValue())){
            configListener.onConfigurationFinished(finishConfigurationResponse!=null && finishConfigurationResponse.getSpeedportError()!=null?finishConfigurationResponse.getSpeedportError():SpeedportError.GenericError, null);
        } else {
            configListener.onConfigurationFinished(SpeedportError.None, ((StringResponse)finishConfigurationResponse).getStringValue());
        }
    }

    /**
     * Forwards the dial number to writeNumberToAllOutbounds with a null third argument and relays
     * the response.
     */
    @Override
    public void writeOutNumberToAllSockets(final ICommunicationFinished communicationFinishedHandler, final String dialNumber) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeNumberToAllOutbounds(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, dialNumber, null);
    }

    /**
     * Only raises the base class's cancel flag for the current queue; no router call is made here.
     */
    @Override
    public void cancelAllPackages() {
        setCancelCurrentQueue(true);
    }

    /**
     * Re-reads the RouterProvider singleton on every call, so each guard at the top of a method
     * tests the router at that moment, and each later getRouter call reads it afresh.
     */
    @Override
    public GenericRouter getRouter() {
        return RouterProvider.INSTANCE.getRouter();
    }

    /**
     * Builds two packages per WLAN index, data then channel, each excluding only
     * SpecifiedArrayIndexInvalid. The index bound comes from getRouter, while the packages are
     * built for the router argument. A bound of 2 gives data0, channel0, data1, channel1, and a
     * bound of zero or less returns an empty list.
     */
    private List<BaseWP> createWifiQueue(GenericRouter router){
        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        for (int i=0; i< ((GenericV1Router)getRouter()).getMaxWlanConfigurations(); i++){
            GetWlanDataInfoWP wp = new GetWlanDataInfoWP(router, i);
            wp.excludedErrorList.add(SpeedportError.SpecifiedArrayIndexInvalid);
            workingQueue.add(wp);

            GetWlanChannelInfoWP channelInfoWP = new GetWlanChannelInfoWP(router,i);
            channelInfoWP.excludedErrorList.add(SpeedportError.SpecifiedArrayIndexInvalid);
            workingQueue.add(channelInfoWP);
        }

        return workingQueue;
    }

    /**
     * Runs only the per-index WLAN data and channel queue from createWifiQueue.
     */
    @Override
    public void fetchWifiData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        createWorkingQueue(communicationFinishedHandler, createWifiQueue(getRouter()));
    }

    /**
     * Appends to the caller's list rather than returning a new one, adding usable then used
     * outbounds, both with IgnoreAll.
     */
    public void addTelephonyPackages(List<BaseWP> workingQueue){
        GetUsableOutboundsWP usableOutboundsWP = new GetUsableOutboundsWP(getRouter());
        usableOutboundsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(usableOutboundsWP);

        GetUsedOutboundsWP usedOutboundsWP = new GetUsedOutboundsWP(getRouter());
        usedOutboundsWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(usedOutboundsWP);
    }

    /**
     * Queue order is basic info, optional telephony, per-index WLAN packages, PPP, external IP,
     * link properties, then router-specific data. The length is 5, plus 2 with withTelefonyData,
     * plus 2 per WLAN configuration; for example, 11 with telephony and a bound of 2.
     */
    @Override
    public void fetchErrorAssistSetupData(final ICommunicationFinished communicationFinishedHandler, boolean withTelefonyData) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        workingQueue.add(new GetBasicDeviceInfoWP(getRouter()));

        if (withTelefonyData)
            addTelephonyPackages(workingQueue);

        // The WLAN packages come after any telephony packages and before the connection packages,
        // keeping that order in the queue.
        workingQueue.addAll(createWifiQueue(getRouter()));

        workingQueue.add(new GetPPPConnectionInfoWP(getRouter()));
        workingQueue.add(new GetExternalIPAddressWP(getRouter()));
        workingQueue.add(new GetCommonLinkPropertiesWP(getRouter()));
        workingQueue.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Telephony packages are added only when the router's featureProvider reports TEL_SUPPORTED.
     * Apart from that telephony pair, only the access-info package at the end carries IgnoreAll.
     */
    @Override
    public void fetchMyRouterData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        workingQueue.add(new GetBasicDeviceInfoWP(getRouter()));

        // featureProvider is read from the router returned by getRouter at this moment.
        if (getRouter().featureProvider.isFeatureSupported(FeatureProvider.FEATURES.TEL_SUPPORTED)) {
            addTelephonyPackages(workingQueue);
        }

        workingQueue.add(new GetPPPConnectionInfoWP(getRouter()));
        workingQueue.add(new GetCommonLinkPropertiesWP(getRouter()));
        workingQueue.add(new GetDSLInterfaceConfig(getRouter()));
        workingQueue.add(new IsFWUpgradeCompleteWP(getRouter()));
        workingQueue.add(new GetLogFileWP(getRouter()));
        workingQueue.add(new GetExternalIPAddressWP(getRouter()));

        workingQueue.add(new GetRouterSpecificWP(getRouter()));

        // The access-info package is the only one in this queue built from the misc package group
        // and given IgnoreAll directly here.
        GetAccessInfosWP accessInfosWP = new GetAccessInfosWP(getRouter());
        accessInfosWP.excludedErrorList.add(SpeedportError.IgnoreAll);
        workingQueue.add(accessInfosWP);

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Queues basic info, then WLAN packages, then the telephony pair, appended without the
     * TEL_SUPPORTED check that fetchMyRouterData applies.
     */
    @Override
    public void fetchRouterExchangeData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetBasicDeviceInfoWP(getRouter()));
        workingQueue.addAll(createWifiQueue(getRouter()));
        addTelephonyPackages(workingQueue);

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Builds the same host queue as fetchLanHosts: count, generic entries, and the host list only
     * for a FritzBoxRouter.
     */
    @Override
    public void fetchBackgroundData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetHostNumberOfEntriesWP(getRouter()));
        workingQueue.add(new GetGenericHostEntryWP(getRouter()));

        if(getRouter() instanceof FritzBoxRouter){
            workingQueue.add(new GetHostListWP(getRouter()));
        }

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Queues basic info first, then the WLAN packages for every index, then router-specific data.
     */
    @Override
    public void fetchMyWlanData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetBasicDeviceInfoWP(getRouter()));
        workingQueue.addAll(createWifiQueue(getRouter()));
        workingQueue.add(new GetRouterSpecificWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Queues only the common link properties package, with no excluded errors.
     */
    @Override
    public void fetchCommonLinkPropertiesData(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetCommonLinkPropertiesWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }
    /**
     * Queues basic device info and PPP connection info only; no separate easy-support read is
     * queued.
     */
    @Override
    public void fetchRouterDataAndEasySupport(final ICommunicationFinished communicationFinishedHandler){

        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        workingQueue.add(new GetBasicDeviceInfoWP(getRouter()));
        workingQueue.add(new GetPPPConnectionInfoWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }

    /**
     * Reports SpeedportError.None at once without contacting the router.
     */
    @Override
    public void fetchRouterSpecificData(final ICommunicationFinished communicationFinishedHandler){
        communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.None));
    }

    /**
     * A one-package queue holding the log file package, with no excluded errors.
     */
    @Override
    public void fetchRouterLog(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetLogFileWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);
    }
    /**
     * The flag is sent as the string "1" when enabled and "0" otherwise, along with a true flag.
     */
    @Override
    public void writeEasySupport(final ICommunicationFinished communicationFinishedHandler, boolean enabled){
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeEasySupportEnabled(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, enabled?"1":"0");
    }


    /**
     * A one-package queue holding GetTonlineAccessDataWP, with no excluded errors.
     */
    @Override
    public void fetchTonlineAccessData(final ICommunicationFinished communicationFinishedHandler){

        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        List<BaseWP> workingQueue = new ArrayList<BaseWP>();
        workingQueue.add(new GetTonlineAccessDataWP(getRouter()));

        createWorkingQueue(communicationFinishedHandler, workingQueue);

    }

    /**
     * Forwards to the router's rebootRouter with a true flag; the response, success or error, is
     * relayed unchanged.
     */
    @Override
    public void rebootRouter(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }


        ((GenericV1Router)getRouter()).rebootRouter(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Follows the same forwarding pattern as rebootRouter, using the router's connect call.
     */
    @Override
    public void connect(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }


        ((GenericV1Router)getRouter()).connect(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Passes the image path through as given; this method applies no check to the path itself.
     */
    @Override
    public void startFirmwareUpdate(final ICommunicationFinished communicationFinishedHandler, String firmwareImagePath) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).startFirmwareUpdate(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, firmwareImagePath);
    }

    /**
     * Returns null when no router is set; otherwise the URL comes from the current provider
     * router.
     */
    @Override
    public String generateLoginUrl(GenericRouter router) {
        if (getRouter() == null)
            return null;


        return ((GenericV1Router)getRouter()).generateLoginUrl();
    }

    /**
     * The only forwarding call in this class that needs no GenericV1Router cast, since
     * getAccesValues is called on GenericRouter itself.
     */
    @Override
    public void getAccessValues(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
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
     * This listener has no response object, so a missing router is reported through onError. With
     * a null listener the method simply returns. Otherwise the listener goes straight to
     * getRealtimeData, not through a wrapper.
     */
    @Override
    public void fetchRealtimeData(final IRealtimeSampleReady realtimeDataListener) {
        if (getRouter() == null || realtimeDataListener == null) {
            if (realtimeDataListener != null) {
                realtimeDataListener.onError();
            }
            return;
        }

        ((GenericV1Router)getRouter()).getRealtimeData(realtimeDataListener);
    }

    /**
     * Answers with readDSLInterfaceConfig's response as is; any sync speed must be read from that
     * response by the caller.
     */
    @Override
    public void getDSLSyncSpeed(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).readDSLInterfaceConfig(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true);
    }

    /**
     * Passes the instance number and the SetConfig object to the router unchanged, with a true
     * flag.
     */
    @Override
    public void writeWlanConfig(final ICommunicationFinished communicationFinishedHandler, int instanceNumber, SetConfig_1.SetConfig config) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeWlanConfig(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, instanceNumber, config);
    }

    /**
     * Forwards the AP type and the new SSID to writeWlanSSID, with a true flag.
     */
    @Override
    public void writeWlanSSID(final ICommunicationFinished communicationFinishedHandler, String newSSID, RouterWlan.ApType wlanType, RouterWlan.Frequency freqencyBand) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeWlanSSID(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, wlanType, newSSID);
    }

    /**
     * Forwards the new passphrase and the AP type to writeWlanSecurityKeys, with a true flag.
     */
    @Override
    public void writeWlanSecurityKeys(final ICommunicationFinished communicationFinishedHandler, String oldKeyPassPhrase, String newKeyPassPhrase, RouterWlan.ApType wlanType, RouterWlan.Frequency freqencyBand) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeWlanSecurityKeys(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, newKeyPassPhrase, wlanType);
    }

    /**
     * Forwards the enable flag to setGuestWlan and relays the response unchanged.
     */
    @Override
    public void setGuestWlan(final ICommunicationFinished communicationFinishedHandler, boolean enable) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }
        ((GenericV1Router)getRouter()).setGuestWlan(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, enable);
    }

    /**
     * Forwards to activateWPS with the Fritz WPS type, frequency, AP type and PIN.
     */
    @Override
    public void setWPSConfig(final ICommunicationFinished communicationFinishedHandler, FritzBoxRouter.WPSType fritzWPSType, GenericV2Router.WPSType wpsType, RouterWlan.Frequency frequency, RouterWlan.ApType apType, String pin) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).activateWPS(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, fritzWPSType, frequency, apType, pin);
    }

    /**
     * Writes mainWlanChannel for mainWlan through writeWlanChannel and relays the response.
     */
    @Override
    public void setWifiChannel(final ICommunicationFinished communicationFinishedHandler, RouterWlan mainWlan, RouterWlan secondaryWlan, String mainWlanChannel, String secondaryWlanChannel) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }
        ((GenericV1Router)getRouter()).writeWlanChannel(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, mainWlan, mainWlanChannel);
    }

    /**
     * Queues only the channel packages, one per WLAN index.
     */
    @Override
    public void getChannelsInUse(final ICommunicationFinished communicationFinishedHandler) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        createWorkingQueue(communicationFinishedHandler, createWifiChannelQueue(getRouter()));

    }

    /**
     * Works like createWifiQueue without the data packages: one channel package per index,
     * excluding SpecifiedArrayIndexInvalid, so a bound of 3 yields 3 packages.
     */
    private List<BaseWP> createWifiChannelQueue(GenericRouter router){
        List<BaseWP> workingQueue = new ArrayList<BaseWP>();

        for (int i=0; i< ((GenericV1Router)getRouter()).getMaxWlanConfigurations(); i++){
            GetWlanChannelInfoWP channelInfoWP = new GetWlanChannelInfoWP(router,i);
            channelInfoWP.excludedErrorList.add(SpeedportError.SpecifiedArrayIndexInvalid);
            workingQueue.add(channelInfoWP);
        }

        return workingQueue;
    }

    /**
     * Hands the setup helper to the router in one call and relays the response.
     */
    @Override
    public void setupGuestWlan(final ICommunicationFinished communicationFinishedHandler, GuestWlanSetupHelper guestWlanSetupHelper) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).setupGuestWlan(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, guestWlanSetupHelper);
    }

    /**
     * Sends the on or off state for the given frequency band, with a true flag.
     */
    @Override
    public void writeWifiStatus(final ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency frequency, boolean on) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }

        ((GenericV1Router)getRouter()).writeWifiStatus(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, true, frequency, on);
    }

    /**
     * The router method takes an ICommunicationFinished rather than an IRequestFinished, but the
     * response is still relayed unchanged.
     */
    @Override
    public void addOrUpdateSIPAccount(final ICommunicationFinished communicationFinishedHandler, Access access) {
        if (getRouter() == null || communicationFinishedHandler == null) {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler
                        .communicationFinished(new BaseResponse(
                                SpeedportError.GenericError));
            }
            return;
        }
        ((GenericV1Router)getRouter()).addOrUpdateSIPAccount(new ICommunicationFinished() {
            @Override
            public void communicationFinished(BaseResponse response) {
                communicationFinishedHandler.communicationFinished(response);
            }
        }, access);
    }

    @Override
    public void readTimeRulesInstanceNumber(ICommunicationFinished communicationFinishedHandler) {

    }

    @Override
    public void addTimeRule(ICommunicationFinished communicationFinishedHandler) {

    }

    @Override
    public void addDeviceObjectToTimeRule(ICommunicationFinished communicationFinishedHandler, String deviceObject) {

    }

    @Override
    public void addDeviceToTimeRule(ICommunicationFinished communicationFinishedHandler, String deviceMac, String deviceName, String instance) {

    }

    @Override
    public void setupTimeRuleForBlockedDevices(ICommunicationFinished communicationFinishedHandler, String timeRuleToUse) {

    }

    @Override
    public void deleteDeviceFromTimeRule(ICommunicationFinished communicationFinishedHandler, String timeRuleToUse) {

    }

    @Override
    public void deleteTimeRuleObject(ICommunicationFinished communicationFinishedHandler, String timeRuleToUse) {

    }

    @Override
    public void setGuestWlanActivationTime(ICommunicationFinished communicationFinishedHandler, int minutes) {

    }

    @Override
    public void enableWPSForWlan(ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency frequencyBand, RouterWlan.ApType wlanType, boolean enable) {

    }

    @Override
    public void getWPSSupportedMethods(ICommunicationFinished communicationFinishedHandler, RouterWlan.Frequency frequencyBand, RouterWlan.ApType wlanType) {

    }

    @Override
    public void getBlockedDevices(ICommunicationFinished communicationFinishedHandler, String timeRuleToUse) {

    }
}

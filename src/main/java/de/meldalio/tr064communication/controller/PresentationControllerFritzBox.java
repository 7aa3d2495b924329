/*
 * Adds two kinds of behaviour on top of PresentationControllerV1. The first is telephony packages
 * that tolerate an invalid array index error. The second is a WLAN channel write that can change
 * one or two channels through the router's callback-based writeWlanChannel. Both use getRouter(),
 * and setWifiChannel casts it to GenericV1Router; when there is no router, a non-null handler
 * receives GenericError.
 */
package de.meldalio.tr064communication.controller;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.workpackages.BaseWP;
import de.meldalio.tr064communication.workpackages.v1.GetUsableOutboundsWP;
import de.meldalio.tr064communication.workpackages.v1.GetUsedOutboundsWP;

import java.util.ArrayList;
import java.util.List;

public class PresentationControllerFritzBox extends PresentationControllerV1 {

    /**
     * Appends to the caller's list instead of replacing it, so packages already in the list keep
     * their place and these two run after them in createWorkingQueue.
     */
    @Override
    public void addTelephonyPackages(List<BaseWP> workPackages) {

        // One list instance is shared by both packages, so changing it later changes the
        // exclusions of both. Example: if GetUsableOutboundsWP answers with
        // SpecifiedArrayIndexInvalid, submitPackage clears that error and the queue goes on to
        // GetUsedOutboundsWP.
        List<SpeedportError> excludedList = new ArrayList<>();
        excludedList.add(SpeedportError.SpecifiedArrayIndexInvalid);

        // "SpecifiedArrayIndexInvalid" is not treated as an error for these packages.
        GetUsableOutboundsWP usableOutboundsWP = new GetUsableOutboundsWP(getRouter());
        usableOutboundsWP.excludedErrorList = excludedList;
        workPackages.add(usableOutboundsWP);

        GetUsedOutboundsWP usedOutboundsWP = new GetUsedOutboundsWP(getRouter());
        usedOutboundsWP.excludedErrorList = excludedList;
        workPackages.add(usedOutboundsWP);
    }


    /**
     * Picks a branch from which channel strings are non-empty; TextUtils.isEmpty treats null and
     * "" alike. Example: channel "6" with channel5 null sends one write with wifiSetting. When
     * both are set, wifiSetting is written first and wifiSetting5 only after that write succeeds.
     */
    @Override
    public void setWifiChannel(final ICommunicationFinished communicationFinishedHandler, final RouterWlan wifiSetting, final RouterWlan wifiSetting5, final String channel, final String channel5) {
        // Every branch calls the handler from the router callback, so a handler is required before
        // any write starts.
        if (getRouter() != null && communicationFinishedHandler != null) {
            if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(channel5)) {
                // 2 channel change. Two requests necessary.
                ((GenericV1Router) getRouter()).writeWlanChannel(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse response) {
                        // The first response is read as a BooleanResponse. A null response or a
                        // false value stops after the first write, so the second pair is never
                        // written and the handler gets the first response as it is, possibly null.
                        if (response != null && ((BooleanResponse) response).getBooleanValue()) {
                            // first request was success. now start 2nd change
                            ((GenericV1Router) getRouter()).writeWlanChannel(new IRequestFinished() {
                                @Override
                                public void requestFinished(BaseResponse response) {
                                    // Report the result of the second request.
                                    communicationFinishedHandler.communicationFinished(response);
                                }
                            }, true, wifiSetting5, channel5);
                        } else {
                            // direct error. send it.
                            communicationFinishedHandler.communicationFinished(response);
                        }
                    }
                }, true, wifiSetting, channel);
            } else if (!TextUtils.isEmpty(channel)) {
                // 1 channel change. Just send the single request.
                ((GenericV1Router) getRouter()).writeWlanChannel(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse response) {
                        communicationFinishedHandler.communicationFinished(response);
                    }
                }, true, wifiSetting, channel);
            } else if (!TextUtils.isEmpty(channel5)) {
                // 1 channel change. Just send the single request.
                ((GenericV1Router) getRouter()).writeWlanChannel(new IRequestFinished() {
                    @Override
                    public void requestFinished(BaseResponse response) {
                        communicationFinishedHandler.communicationFinished(response);
                    }
                }, true, wifiSetting5, channel5);
            }
        } else {
            // With a null handler nothing is sent and no callback happens.
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
        }
    }


}

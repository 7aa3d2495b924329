/*
 * Renews the router's IP using the disconnect and status-read steps inherited from
 * RenewControllerV1, but after a successful disconnect it goes straight to polling the WAN PPP
 * connection status instead of sending a connect request first. The anonymous IIPRenewProgress
 * goes into the shared iipRenewProgress field, so the inherited background callbacks drive this
 * flow. The caller gets a BaseResponse built from the final SpeedportError.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IIPRenewProgress;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.utils.GenericNetworkTools;

public class RenewController921AndEntry extends RenewControllerV1 {

    @Override
    public void renewIP(final ICommunicationFinished communicationFinished, final GenericRouter genericRouter) {

        this.iipRenewProgress = new IIPRenewProgress() {

            @Override
            public void onTerminationSuccess() {
                remainingIterations = TR064_ACTION_RETRIES;
                sleep(75L);
                // No connect is requested here: waitForConnection sleeps again, then reads the
                // link state and hands the result straight to onRenewFinished.
                waitForConnection(genericRouter);
            }

            @Override
            public void onConnectFinished(SpeedportError speedportError) {
                if (speedportError == SpeedportError.None) {
                    waitForConnection(genericRouter);
                } else if (isDisconnecting(speedportError) && remainingIterations > 0) {
                    remainingIterations--;
                    GenericNetworkTools.changeTransportTypeToWifi();
                    sleep(TR064_ACTION_SLEEP);
                    requestConnection(genericRouter);
                } else {
                    this.onRenewFinished(speedportError);
                }
            }

            @Override
            public void onRenewFinished(SpeedportError speedportError) {
                BaseResponse baseResponse = new BaseResponse(speedportError);
                communicationFinished.communicationFinished(baseResponse);
            }

        };

        terminateConnection(genericRouter);
    }
}

/*
 * Provides a renewal handler whose termination callback goes straight to the status wait and whose
 * finish callback wraps the SpeedportError in a BaseResponse for the caller; connect results are
 * ignored. terminateConnection and waitForConnection are protected and do nothing in this class.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IIPRenewProgress;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public class RenewControllerV2 extends RenewController {

    /**
     * Handler for the current renewal, assigned in renewIP before terminateConnection is called.
     */
    private IIPRenewProgress iipRenewProgress;

    @Override
    public void renewIP(final ICommunicationFinished communicationFinished, final GenericRouter genericRouter) {

        this.iipRenewProgress = new IIPRenewProgress() {

            @Override
            public void onTerminationSuccess() {
                waitForConnection(genericRouter);
            }

            @Override
            public void onConnectFinished(SpeedportError speedportError) {
            }

            @Override
            public void onRenewFinished(SpeedportError speedportError) {
                BaseResponse baseResponse = new BaseResponse(speedportError);
                communicationFinished.communicationFinished(baseResponse);
            }

        };

        terminateConnection(genericRouter);
    }

    protected void terminateConnection(GenericRouter router) {
        // not implemented for this controller
    }

    protected void waitForConnection(GenericRouter router) {
        // not implemented for this controller
    }

}

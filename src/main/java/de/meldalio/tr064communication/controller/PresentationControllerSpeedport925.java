/*
 * Writes the security keys for this router with a single Speedport925.writeWlanSSIDAndSecurityKeys
 * call that takes both new values. The router's callback response is forwarded to the handler
 * unchanged.
 */
package de.meldalio.tr064communication.controller;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.Speedport925;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;

public class PresentationControllerSpeedport925 extends PresentationControllerV2 {

    /**
     * Needs getRouter() to return a Speedport925. With no router, a non-null handler receives
     * GenericError; with a null handler, nothing is written or reported.
     */
    @Override
    public void writeWlanSecurityKeys(final ICommunicationFinished communicationFinishedHandler, String newSsid, String newPassword, final RouterWlan.ApType apType, final RouterWlan.Frequency frequency) {
        if (getRouter() != null && communicationFinishedHandler != null) {
            ((Speedport925) getRouter()).writeWlanSSIDAndSecurityKeys(new IRequestFinished() {
                @Override
                public void requestFinished(BaseResponse response) {
                    communicationFinishedHandler.communicationFinished(response);
                }
            }, newSsid, newPassword, apType, frequency);
        } else {
            if (communicationFinishedHandler != null) {
                communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
            }
        }
    }

}

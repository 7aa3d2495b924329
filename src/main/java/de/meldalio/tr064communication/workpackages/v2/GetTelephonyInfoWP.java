/*
 * Reads telephony information from a v2 router in a single asynchronous request: callCmd calls
 * readTelephonyInformation, and its callback keeps the response and then sets workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetTelephonyInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetTelephonyInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the telephony informations.
     */
    public void callCmd() {
        // The cast requires a GenericV2Router; any other router type throws ClassCastException
        // here before a request is sent.
        LogUtils.logDebugMessage(this, "Poll Telephony Informations");
        ((GenericV2Router) router).readTelephonyInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Written before the flag, so workFinished turns true only after the response is
                // in place.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

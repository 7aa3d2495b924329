/*
 * Reads general router information from a v2 router in one asynchronous step: callCmd sends the
 * request and the callback hands the resulting response to baseResponse before raising
 * workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetBasicDeviceInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetBasicDeviceInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the router informations.
     */
    public void callCmd() {
        // The cast requires a GenericV2Router; a router of any other type throws
        // ClassCastException before any request is sent.
        LogUtils.logDebugMessage(this, "Poll Router Informations");
        ((GenericV2Router) router).readRouterInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

/*
 * Fetches the host list from an AVM router as one work package: callCmd starts an asynchronous
 * request on the router held by BaseWP, and the callback records the response and marks the work
 * as finished.
 */
package de.meldalio.tr064communication.workpackages.v1.avm;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetHostListWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetHostListWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the host list
     */
    public void callCmd() {
        // The router must be a FritzBoxRouter, otherwise the cast below throws ClassCastException;
        // the second argument of readHostListPath is passed as null.
        LogUtils.logDebugMessage(this, "Poll host list from Fritzbox");
        ((FritzBoxRouter) router).readHostListPath(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        }, null);
    }


}

/*
 * Polls router-specific data from a v2 router as one work package: callCmd starts
 * readRouterSpecificData and the callback finishes it by storing the response in baseResponse and
 * setting workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetRouterSpecificWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetRouterSpecificWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the router specific informations.
     */
    public void callCmd() {
        // Needs the router passed to the constructor to be a GenericV2Router, otherwise the cast
        // below throws ClassCastException.
        LogUtils.logDebugMessage(this, "Poll Router specific informations");
        ((GenericV2Router) router).readRouterSpecificData(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Stored without checks, error responses included.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

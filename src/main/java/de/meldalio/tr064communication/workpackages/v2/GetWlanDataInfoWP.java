/*
 * Polls WLAN data from a v2 router as one work package; callCmd starts readRouterWlanData and the
 * callback completes the work by storing the response and setting workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetWlanDataInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetWlanDataInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the wlan data.
     */
    public void callCmd() {
        // Only a GenericV2Router is accepted by this cast; another router type causes
        // ClassCastException before any request.
        LogUtils.logDebugMessage(this, "Poll Wlan Data");
        ((GenericV2Router) router).readRouterWlanData(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                // Raised only after baseResponse has been assigned.
                workFinished = true;
            }
        });
    }


}

/*
 * Fetches the router log from a v2 router as one work package: callCmd starts readLog and the
 * callback ends the work by keeping the response and setting workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetLogFileWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetLogFileWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the router log.
     */
    public void callCmd() {
        LogUtils.logDebugMessage(this, "Poll Router log");
        ((GenericV2Router) router).readLog(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // The response is written first and the flag second, so workFinished marks the
                // point at which baseResponse holds the log result.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

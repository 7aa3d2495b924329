/*
 * Collects the blocked devices of a v2 router in two chained asynchronous requests: first the
 * time-rule instance number is read, then that number is passed to getBlockedDevices. Whichever
 * response ends the chain is stored in baseResponse and workFinished is set, so the work package
 * finishes once, either after the first or after the second request.
 */
package de.meldalio.tr064communication.workpackages.v2;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetBlockedHostsWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetBlockedHostsWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the blocked hosts.
     */
    public void callCmd() {
        LogUtils.logDebugMessage(this, "Poll Timerule instance number");
        ((GenericV2Router) router).readTimeRulesInstanceNumber(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Stops early with the first response when it carries an error or its string is
                // null or empty; the StringResponse cast is only reached when getSpeedportError is
                // null.
                if (response.getSpeedportError() != null || TextUtils.isEmpty(((StringResponse) response).getStringValue())) {
                    baseResponse = response;
                    workFinished = true;
                } else {
                    String instanceNumber = ((StringResponse) response).getStringValue();
                    ((GenericV2Router) router).getBlockedDevices(new IRequestFinished() {
                        @Override
                        public void requestFinished(BaseResponse response) {
                            baseResponse = response;
                            workFinished = true;
                        }
                    }, instanceNumber);
                }
            }
        });
    }


}

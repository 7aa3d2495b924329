/*
 * Asks a v2 router for its firmware upgrade state in one asynchronous request: callCmd calls
 * isFirmwareUpgradeInProgress and the callback stores the response and sets workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class IsFWUpgradeCompleteWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public IsFWUpgradeCompleteWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the firmware upgrade.
     */
    public void callCmd() {
        // The router must be a GenericV2Router, or this cast throws ClassCastException and no
        // request is sent.
        LogUtils.logDebugMessage(this, "Poll Firmware Upgrade state");
        ((GenericV2Router) router).isFirmwareUpgradeInProgress(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Stored as delivered, so error responses also become the result.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

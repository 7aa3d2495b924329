/*
 * Reads the provisioning code from a v2 router in one asynchronous step, where callCmd sends
 * readProvisioningCode and the callback records the response and marks the work finished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetProvisioningCodeWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetProvisioningCodeWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the provisioning code.
     */
    public void callCmd() {
        // Only a GenericV2Router works here; another GenericRouter subtype makes the cast throw
        // ClassCastException.
        LogUtils.logDebugMessage(this, "Poll Provisioning Code");
        ((GenericV2Router) router).readProvisioningCode(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                // Set after baseResponse, so the flag is raised only once this request's response
                // is stored.
                workFinished = true;
            }
        });
    }


}

/*
 * Reads Ethernet link information from a v2 router as one work package, with callCmd starting the
 * request and the callback completing it by storing the response and setting workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetEthernetLinkInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetEthernetLinkInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the ethernet link infos.
     */
    public void callCmd() {
        LogUtils.logDebugMessage(this, "Poll Ethernet Link Infos");
        ((GenericV2Router) router).readEthernetLinkInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Assigned before workFinished so the flag is raised only once the response is in
                // place; the response is kept as delivered, without any check for errors.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

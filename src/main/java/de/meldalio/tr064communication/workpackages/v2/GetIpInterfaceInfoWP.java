/*
 * Polls IP interface information from a v2 router: callCmd casts the router to GenericV2Router and
 * starts readIPInterfaceInformation, whose callback stores the response in baseResponse and then
 * sets workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetIpInterfaceInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetIpInterfaceInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the ip interface informations.
     */
    public void callCmd() {
        // A router that is not a GenericV2Router makes this cast throw ClassCastException before
        // any request is issued.
        LogUtils.logDebugMessage(this, "Poll IP Interface Infos");
        ((GenericV2Router) router).readIPInterfaceInformation(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Stored as delivered, so an error response becomes this work package's result
                // just like a successful one.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

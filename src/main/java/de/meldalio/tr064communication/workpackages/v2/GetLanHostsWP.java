/*
 * Reads the LAN host list of a v2 router in one asynchronous request; the callback given to
 * readHostList sets baseResponse to the router's response and then sets workFinished to true.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetLanHostsWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetLanHostsWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the lan hosts.
     */
    public void callCmd() {
        // The router passed to the constructor must be a GenericV2Router or the cast below fails
        // with ClassCastException.
        LogUtils.logDebugMessage(this, "Poll LAN Hosts");
        ((GenericV2Router) router).readHostList(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

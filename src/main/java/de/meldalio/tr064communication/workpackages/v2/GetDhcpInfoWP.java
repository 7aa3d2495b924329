/*
 * Fetches DHCP information from a v2 router in a single asynchronous request; the callback passed
 * to readDhcpInformations is the only place this class writes baseResponse and workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetDhcpInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetDhcpInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the dhcp informations.
     */
    public void callCmd() {
        LogUtils.logDebugMessage(this, "Poll DHCP Informations");
        ((GenericV2Router) router).readDhcpInformations(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // The response is stored before workFinished is set, so the flag turns true only
                // after baseResponse holds this request's result.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

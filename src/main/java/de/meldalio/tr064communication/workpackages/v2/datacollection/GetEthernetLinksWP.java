package de.meldalio.tr064communication.workpackages.v2.datacollection;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * Collects the router's Ethernet links. The router passed in must be a GenericV2Router.
 */
public class GetEthernetLinksWP extends BaseWP implements Callable<BaseResponse> {

    public GetEthernetLinksWP(GenericRouter router) {
        super(router);
    }

    public void callCmd() {
        LogUtils.logDebugMessage(this, "Collect Ethernet links");
        ((GenericV2Router) router).collectEthernetLinks(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }
}

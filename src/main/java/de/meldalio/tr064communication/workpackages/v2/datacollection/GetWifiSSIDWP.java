package de.meldalio.tr064communication.workpackages.v2.datacollection;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * Collects the router's Wi-Fi SSID information. The router passed in must be a GenericV2Router.
 */
public class GetWifiSSIDWP extends BaseWP implements Callable<BaseResponse> {

    public GetWifiSSIDWP(GenericRouter router) {
        super(router);
    }

    public void callCmd() {
        LogUtils.logDebugMessage(this, "Collect Wi-Fi SSID information");
        ((GenericV2Router) router).collectDSLWifiSSID(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }
}

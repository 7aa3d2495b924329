/*
 * Polls the WAN PPP connection status of a v2 router: callCmd issues readWANPPPConnectionStatus
 * and its callback copies the delivered response into baseResponse before setting workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetPPPConnectionInfoWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetPPPConnectionInfoWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the ppp connection infos
     */
    public void callCmd() {
        // The cast requires a GenericV2Router; with any other router type ClassCastException is
        // thrown and no request starts.
        LogUtils.logDebugMessage(this, "Poll WANPPP Connection Status");
        ((GenericV2Router) router).readWANPPPConnectionStatus(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                // Kept as delivered, so an error response is this work package's result too.
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

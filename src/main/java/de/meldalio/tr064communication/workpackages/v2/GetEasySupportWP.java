/*
 * Checks whether EasySupport is enabled on a v2 router as one work package: callCmd calls
 * checkEasySupportEnabled, and its callback records the returned response and marks the work
 * finished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetEasySupportWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetEasySupportWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll easy support infos.
     */
    public void callCmd() {
        // Requires a GenericV2Router; other GenericRouter subclasses make the cast throw
        // ClassCastException. The result is whatever response the router delivers, errors
        // included, since the callback does not inspect it.
        LogUtils.logDebugMessage(this, "Poll EasySupport Setting");
        ((GenericV2Router) router).checkEasySupportEnabled(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

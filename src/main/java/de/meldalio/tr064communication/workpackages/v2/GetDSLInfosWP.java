/*
 * Polls the DSL parameters of a v2 router as one work package: callCmd starts the asynchronous
 * read, and when it completes the callback keeps the response in baseResponse and sets
 * workFinished.
 */
package de.meldalio.tr064communication.workpackages.v2;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetDSLInfosWP extends BaseWP implements Callable<BaseResponse> {
    /**
     * Contructor
     *
     * @param router router to call the function on.
     */
    public GetDSLInfosWP(GenericRouter router) {
        super(router);
    }

    /**
     * Poll the dsl infos.
     */
    public void callCmd() {
        // The router from the constructor has to be a GenericV2Router, since the cast below
        // otherwise throws ClassCastException.
        LogUtils.logDebugMessage(this, "Poll DSL Params");
        ((GenericV2Router) router).readDSLParams(new IRequestFinished() {
            @Override
            public void requestFinished(BaseResponse response) {
                baseResponse = response;
                workFinished = true;
            }
        });
    }


}

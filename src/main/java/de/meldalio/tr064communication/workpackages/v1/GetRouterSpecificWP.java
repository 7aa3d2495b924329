/*
 * Runs the router's readRouterSpecificData request and exposes its response synchronously:
 * BaseWP.call waits until the callback sets workFinished.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetRouterSpecificWP extends BaseWP implements Callable<BaseResponse>{

	public GetRouterSpecificWP(GenericRouter router) {
		super(router);
	}
	
	/**
	 * Requires a GenericV1Router; the cast throws ClassCastException otherwise, and the exception
	 * leaves call.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll router specific");
		((GenericV1Router)router).readRouterSpecificData(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Assign the response first, then set the flag that releases call, so it never
				// returns the previous value.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

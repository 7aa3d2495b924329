/*
 * Requests the router's used outbounds through readUsedOutbounds and hands back the asynchronous
 * response as the blocking result of BaseWP.call.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetUsedOutboundsWP extends BaseWP implements Callable<BaseResponse>{

	public GetUsedOutboundsWP(GenericRouter router) {
		super(router);
	}

	/**
	 * A router that is not a GenericV1Router makes the cast throw ClassCastException from call.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll used Outbounds");
		((GenericV1Router)router).readUsedOutbounds(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// This order keeps call from returning a stale response.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

/*
 * Reads WLAN data for the index given at construction through readRouterWlanData; BaseWP.call
 * waits for the callback and returns its response.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetWlanDataInfoWP extends BaseWP implements Callable<BaseResponse>{

	/**
	 * Forwarded as-is to readRouterWlanData, with no bounds check here.
	 */
	int index;
	public GetWlanDataInfoWP(GenericRouter router, int index) {
		super(router);
		this.index = index;
	}

	/**
	 * The cast requires a GenericV1Router and throws ClassCastException for any other router.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Wlan Data");
		((GenericV1Router)router).readRouterWlanData(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Set ahead of workFinished.
				baseResponse = response;
				workFinished = true;
			}
		}, null, index);
	}
}

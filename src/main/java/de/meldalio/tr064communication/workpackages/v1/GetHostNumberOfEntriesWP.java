/*
 * Asks the router for the number of host entries through readHostListCount; BaseWP.call blocks,
 * polling workFinished, until the callback delivers the response.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetHostNumberOfEntriesWP extends BaseWP implements Callable<BaseResponse>{

	public GetHostNumberOfEntriesWP(GenericRouter router) {
		super(router);
	}

	/**
	 * A router that is not a GenericV1Router makes this cast throw ClassCastException.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Host count");
		((GenericV1Router)router).readHostListCount(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Written first so call reads the new response.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
	
}

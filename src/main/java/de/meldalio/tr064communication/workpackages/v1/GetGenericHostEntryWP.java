/*
 * Fetches the router's host list through readHostList and makes the result available synchronously
 * from BaseWP.call once the callback reports completion.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

public class GetGenericHostEntryWP extends BaseWP implements Callable<BaseResponse>{

	public GetGenericHostEntryWP(GenericRouter router) {
		super(router);
	}

	/**
	 * Requires a GenericV1Router; otherwise the cast throws ClassCastException before the request
	 * starts.
	 */
	@Override 
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Hosts");
		((GenericV1Router)router).readHostList(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// The flag must follow the response assignment, because call returns baseResponse
				// as soon as the flag is set.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
	
}

/*
 * Reads access data from the router through readTonlineAccessData and returns the callback's
 * response from BaseWP.call, which blocks until workFinished becomes true.
 */
package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * Executes the read routers tonline asccess data commited by the underlying router.
 *
 */
public class GetTonlineAccessDataWP extends BaseWP implements Callable<BaseResponse>{

	public GetTonlineAccessDataWP(GenericRouter router) {
		super(router);
	}

	/**
	 * The router must be a GenericV1Router, or the cast throws ClassCastException out of call.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Reading tonline access data");
		((GenericV1Router)router).readTonlineAccessData(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Kept ahead of the flag so the waiter sees it.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

/*
 * Reads the router log through readLog and returns the asynchronous response from BaseWP.call,
 * which sleeps in 50 ms steps until the callback sets workFinished.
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
 * Executes the read routers log commited by the underlying router.
 *
 */
public class GetLogFileWP extends BaseWP implements Callable<BaseResponse>{

	public GetLogFileWP(GenericRouter router) {
		super(router);
	}

	/**
	 * The downcast to GenericV1Router fails with ClassCastException for any other router.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Router log");
		((GenericV1Router)router).readLog(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Response before flag, or call may return the old value.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

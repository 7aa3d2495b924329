/*
 * Requests the router's external IP address through readExternalIPAddress and turns the callback
 * into a blocking result: BaseWP.call polls every 50 ms until the callback fires.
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
 * Executes the read routers external ip address commited by the underlying router.
 *
 */
public class GetExternalIPAddressWP extends BaseWP implements Callable<BaseResponse>{

	public GetExternalIPAddressWP(GenericRouter router) {
		super(router);
	}

	/**
	 * Throws ClassCastException out of call when the router is not a GenericV1Router.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll External IP Address");
		((GenericV1Router)router).readExternalIPAddress(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Set before the flag; reversing these could return a stale response.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
	
}

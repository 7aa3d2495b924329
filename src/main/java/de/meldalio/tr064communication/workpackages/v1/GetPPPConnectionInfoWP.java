/*
 * Polls the router's WAN PPP connection status with readWANPPPConnectionStatus and converts the
 * callback-based request into the blocking Callable result of BaseWP.call.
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
 * Executes the read routers ppp connection informations commited by the underlying router.
 *
 */
public class GetPPPConnectionInfoWP extends BaseWP implements Callable<BaseResponse>{

	public GetPPPConnectionInfoWP(GenericRouter router) {
		super(router);
	}

	/**
	 * Works only with a GenericV1Router; other router types make the cast throw
	 * ClassCastException, which call passes on to its caller.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll WANPPP Connection Status");
		((GenericV1Router)router).readWANPPPConnectionStatus(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Stored before signalling completion.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

/*
 * Wraps the router's readDhcpInformations request as a Callable: callCmd starts it, and
 * BaseWP.call waits until the callback stores the response and sets workFinished.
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
 * Executes the read routers dhcp informations commited by the underlying router.
 *
 */
public class GetDhcpInfoWP extends BaseWP implements Callable<BaseResponse>{

	public GetDhcpInfoWP(GenericRouter router) {
		super(router);
	}

	/**
	 * Only a GenericV1Router works here; the cast fails with ClassCastException for other
	 * GenericRouter subclasses, before any request is sent.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Router DHCP Informations");
		((GenericV1Router)router).readDhcpInformations(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Order matters: response first, then flag.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

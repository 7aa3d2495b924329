/*
 * Blocking work package that asks the router for its webservice access values through
 * getAccesValues and hands the callback's response back through BaseWP.call.
 */
package de.meldalio.tr064communication.workpackages.misc;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * Retrieves the access data for webservice of a supported router.
 * 
 */
public class GetAccessInfosWP extends BaseWP implements Callable<BaseResponse>{

	public GetAccessInfosWP(GenericRouter router) {
		super(router);
	}

	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Access Infos from Webservice");
		router.getAccesValues(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Store the response before setting workFinished, since call returns baseResponse
				// as soon as it sees the flag.
				baseResponse = response;
				workFinished = true;
			}
		});
	}
}

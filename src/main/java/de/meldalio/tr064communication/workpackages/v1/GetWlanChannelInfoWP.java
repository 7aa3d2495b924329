/*
 * Reads channel information for one WLAN, selected by index, through readWlanChannelInfo, and
 * returns the callback's response from BaseWP.call.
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
 * Executes the read routers wlan channel informations commited by the underlying router.
 *
 */
public class GetWlanChannelInfoWP extends BaseWP implements Callable<BaseResponse>{

	/**
	 * Passed unchanged as the last argument of readWlanChannelInfo; the class does no range check.
	 */
	int index;
	public GetWlanChannelInfoWP(GenericRouter router, int index) {
		super(router);
		this.index = index;
	}

	/**
	 * Needs a GenericV1Router; otherwise the cast throws ClassCastException.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Wlan Channels");
		((GenericV1Router)router).readWlanChannelInfo(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Stored before the flag is set.
				baseResponse = response;
				workFinished = true;
			}
		}, null, index);
	}
}

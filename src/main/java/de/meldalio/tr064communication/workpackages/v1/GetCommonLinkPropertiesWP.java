package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * This wp commits the task "get common link properties" to the underlying router. 
 * The result is transported by the base response.
 *
 */
public class GetCommonLinkPropertiesWP  extends BaseWP implements Callable<BaseResponse> { 

	public GetCommonLinkPropertiesWP(GenericRouter router) { 
		super(router);
	}

	/**
	 * Needs a GenericV1Router; any other router makes the cast throw ClassCastException from
	 * call(). The callback ends the wait loop and supplies the result.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Common Link Properties");
		((GenericV1Router)router).readCommonLinkProperties(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

package de.meldalio.tr064communication.workpackages.v1;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV1Router;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.workpackages.BaseWP;

import java.util.concurrent.Callable;

/**
 * This wp commits the task "get dsl interface config" to the underlying router. 
 * The result is transported by the base response.
 *
 */
public class GetDSLInterfaceConfig extends BaseWP implements Callable<BaseResponse> { 

	public GetDSLInterfaceConfig(GenericRouter router) { 
		super(router);
	}

	/**
	 * The cast requires a GenericV1Router; anything else throws ClassCastException from call().
	 * The callback hands the response back as the result of call().
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll DSL Interface config");
		((GenericV1Router)router).readDSLInterfaceConfig(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

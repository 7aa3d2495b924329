/*
 * Asks the router whether a firmware upgrade is in progress through isFirmwareUpgradeInProgress
 * and returns that response synchronously from BaseWP.call once the callback fires.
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
 * Executes the read routers firmware upgrade state commited by the underlying router.
 *
 */
public class IsFWUpgradeCompleteWP extends BaseWP implements Callable<BaseResponse>{

	public IsFWUpgradeCompleteWP(GenericRouter router) {
		super(router);
	}

	/**
	 * Throws ClassCastException out of call if the router is not a GenericV1Router.
	 */
	@Override
	public void callCmd() {
		LogUtils.logDebugMessage(this, "Poll Firmware Upgrade state");
		((GenericV1Router)router).isFirmwareUpgradeInProgress(new IRequestFinished() {
			
			@Override
			public void requestFinished(BaseResponse response) {
				// Response before flag so the polling call sees it.
				baseResponse = response;
				workFinished = true;
			}
		}, null);
	}
}

/*
 * Turns an asynchronous router request into a blocking Callable: call runs callCmd, then checks
 * workFinished every 50 ms until a callback sets it, and returns the stored baseResponse.
 */
package de.meldalio.tr064communication.workpackages;

import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This is the base work package that can be executed to grab the result object for this async request.
 * 
 */
public abstract class BaseWP implements Callable<BaseResponse> {

	public volatile BaseResponse baseResponse;
	/**
	 * Volatile so the polling loop sees the callback's write; subclasses set it only after
	 * baseResponse.
	 */
	public volatile boolean workFinished = false;
	public List<SpeedportError> excludedErrorList = new ArrayList<SpeedportError>();
	public GenericRouter router;
	
	public BaseWP(GenericRouter router)
	{
		this.router = router;
	}
	
	@Override
	public BaseResponse call() throws Exception {
		callCmd();
		while(!workFinished)
		{
			try {
	 			Thread.sleep(50);
	 		} catch (InterruptedException e) {
	 			// On interrupt, returns a GenericError response and restores the thread's
	 			// interrupt flag.
	 			baseResponse = new BaseResponse(SpeedportError.GenericError);
	 			e.printStackTrace();
	 			Thread.currentThread().interrupt();
	 			return baseResponse;
	 		}
		}
		
		return baseResponse;
	}
	
	public void callCmd()
	{
		baseResponse = new BaseResponse(SpeedportError.GenericError);
		workFinished = true;
	}

}

package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.FeatureProvider;

/**
 * Model for a Speedport 503 C2 Router
 */
public class Speedport503C2 extends GenericV1Router {
	// --------------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------------
    /**
     * Constructor
     * @param baseDevice base device
     */
    public Speedport503C2(NetworkBaseDevice baseDevice) {
        // instantiate super class
        super(baseDevice);

	    // disabled/enabled features
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_EASYSUPPORT);
	    // These exclusions come on top of those set by the generic router.
	    featureProvider.addExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW);
    }

	// --------------------------------------------------------------------------------------------
	// Overridden methods
	// --------------------------------------------------------------------------------------------
	/**
	 * Method for requesting if an firmware upgrade is in progress.
	 *  @param requestFinished the data that needed to perform the task
	 */
	@Override
    public void isFirmwareUpgradeInProgress(final IRequestFinished requestFinished, Boolean authRequired) {
		// upgrade no in progress
		status.firmwareUpgradeInProgress = false;

		// update status about in progress firmware update
        requestFinished.requestFinished(new BooleanResponse(false));
	}

    /**
     * Reports EasySupport as enabled and always answers true, without a device request.
     */
    @Override
    public void readEasySupportEnabled(IRequestFinished requestFinished, Boolean authRequired) {
        status.setEasysupportEnabled(true);
        requestFinished.requestFinished(new BooleanResponse(true));
    }
}

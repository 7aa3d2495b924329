package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.base.FeatureProvider;

public class Speedport503A extends GenericV1Router {
	// --------------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------------
    /**
     * Constructor
     * @param baseDevice base device
     */
    public Speedport503A(NetworkBaseDevice baseDevice) {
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
		// Upgrade no in progress
		status.firmwareUpgradeInProgress = false;

		// update status about in progress firmware update
        requestFinished.requestFinished(new BooleanResponse(false));
	}

    /**
     * Reports EasySupport as enabled without querying the device.
     */
    @Override
    public void readEasySupportEnabled(IRequestFinished requestFinished, Boolean authRequired) {
        status.setEasysupportEnabled(true);
        requestFinished.requestFinished(new BooleanResponse(true));
    }

    /**
     * This model uses the UDN instead of the serial as its identifier.
     */
    @Override
    public String getUniqueID() {
        return getUDN();
    }

    /**
     * Prefers the serial from info. Falls back to the superclass value when info is null or its
     * serial is empty.
     */
    @Override
    public String getSerial() {
        return (info != null && !TextUtils.isEmpty(info.getSerial())) ? info.getSerial() : super.getSerial();
    }
}

package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry;
import de.meldalio.tr064communication.tr64.v1.Hosts.GetGenericHostEntry_Response;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * Model for a Speedport 503 C1 Router
 * specialities:
 *   |-- use of 'GetGenericHostEntry' for reading the host list
 */
public class Speedport503C1 extends GenericV1Router {
	// --------------------------------------------------------------------------------------------
	// Constructor
	// --------------------------------------------------------------------------------------------
    /**
     * Constructor
     * @param baseDevice base device
     */
    public Speedport503C1(NetworkBaseDevice baseDevice) {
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

    // --------------------------------------------------------------------------------------------
	// Override routines for 'readHostList' because of custom device specific logic
	// --------------------------------------------------------------------------------------------
	@Override
    public void readHostList(IRequestFinished requestFinished, Boolean authRequired) {
		// initialize variables
        int numberOfHosts = 0;

		// clear existing host list if any
		status.networkModel.getHosts().clear();

		// check if control path for service type "Hosts1" exists in xml
        if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1, requestFinished)) {
			// get number of hosts
            numberOfHosts = status.networkModel.getNumberOfHosts();

			// check if any host entries exists
            if(numberOfHosts > 0) {
				// iterate over all host entries
				for(int i = 1; i <= numberOfHosts; i++) {
					// create soap request string
                    String request = RouterCommunicationManager.INSTANCE.createRequest(new GetGenericHostEntry(String.valueOf(i)));

					// The hosts list was cleared before polling, so any error below leaves it
					// holding only the hosts read before the failing index. When authRequired is
					// null, the default of GetGenericHostEntry applies.
					try {
						// post parameter request
                        GetGenericHostEntry_Response response = makeParameterRequest(GetGenericHostEntry_Response.class, createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.Hosts1), GetGenericHostEntry_Response.getActionUrl(), request, (authRequired != null) ? authRequired : GetGenericHostEntry.authRequired);

                        // check response
                        RESPONSE_STATE responseState = checkResponse(response, GetGenericHostEntry_Response.getActionUrl());
                        // Each index from 1 to the stored host count is polled in its own request.
                        // The first failure reports its error and ends the poll.
                        switch (responseState) {
                            case VALID: {
                                LogUtils.logDebugMessage(Speedport503C1.this, "Poll Host " + i + " finished");

                                // make host from the response and add it into the hosts list of the networkModel
                                status.networkModel.getHosts().add(ResponseParserV1.parseHost(response));

                                break;
                            }
                            // Upnp faults are mapped through ErrorManager to a specific error.
                            case UPNPFAULT: {
                                LogUtils.logDebugMessage(Speedport503C1.this, "Poll Host " + i + " UPNP Error: " + response.body.fault.detail.upnpError.errorCode);

                                requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
                                return;
                            }
                            // Both outcomes are reported as GenericError.
                            case FAULT:
                            case UNKNOWN: {
                                LogUtils.logDebugMessage(Speedport503C1.this, "Poll Host " + i + " Unknown Error");

                                requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
                                return;
                            }
                        }
					} catch (RouterCommunicationException e) {
						// Transport failures report the exception's own error and end the poll.
						LogUtils.logDebugMessage(Speedport503C1.this, "Poll Host " + i + " Error: " + e.getSpeedportError().code());

						requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));

						return;
					}
				}

				// Success is reported only after every host was added. This point is reached only
				// when the Hosts1 control path check passed; otherwise this method sends no
				// response itself.
				requestFinished.requestFinished(new BooleanResponse(true));

            } else {
				// report no errors even if no host exists
				requestFinished.requestFinished(new BooleanResponse(true));
			}
		}
	}
}

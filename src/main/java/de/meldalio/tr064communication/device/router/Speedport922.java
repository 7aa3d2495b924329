/*
 * Adapts the GenericV1Router base to another router model. The constructor adjusts which features
 * are excluded. checkRouterPassword validates credentials with an authenticated WLAN security-keys
 * query and maps every failed reply to DevicePasswordInvalid. The hook
 * overridePPPConnectionStateByOnlineCheck returns true for this model.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_Response;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

public class Speedport922 extends GenericV1Router {

	/**
	 * SPECIAL_REALTIME_DATA is added to the excluded features, while SPECIAL_FIBER and both
	 * ZUHAUSESTART features are taken out. These calls change the inherited featureProvider, so
	 * they must stay after super.
	 */
	public Speedport922(NetworkBaseDevice networkDevice) {
		super(networkDevice);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
	}
	
	@Override
	public void checkRouterPassword(IRequestFinished requestFinished, String username, String password) {
		String securityKeysRequest = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityKeys_1());
		// When the WLAN configuration control path check fails, nothing is sent and
		// requestFinished is not called here.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, requestFinished)) {
			try {
				// The given username and password are sent with the query. A VALID reply is the
				// only outcome reported as true.
				GetSecurityKeys_Response response =  RouterCommunicationManager.INSTANCE.postParameterValues(
						GetSecurityKeys_Response.class, 
						createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
						GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), 
						securityKeysRequest, 
						username, 
						password);
				
				switch(checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1))) {
				case VALID :
					LogUtils.logDebugMessage(this, "Check Router Password finished");
					requestFinished.requestFinished(new BooleanResponse(true));
					break;
				// Every UPnP fault is reported as DevicePasswordInvalid, whatever its code. The
				// code appears only in the debug log.
				case UPNPFAULT :
					LogUtils.logDebugMessage(this, "Check Router Password UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
					requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
					break;
				case FAULT :
				case UNKNOWN :
					LogUtils.logDebugMessage(this, "Check Router Password Unknown Error");
					requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
					break;
				}
			} catch (RouterCommunicationException e) {
				LogUtils.logDebugMessage(this, "Check Router Password Error: " + e.getSpeedportError().code());
				requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
			} catch (IllegalArgumentException e) {
				// Only an IllegalArgumentException with a message starting "unsupported auth
				// scheme" is handled, as a rejected password. Any other is rethrown and no
				// callback follows.
				if (e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme")) {
					LogUtils.logDebugMessage(this, "Check Router Password Error: " + e.getMessage());
					requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
				} else
					throw e;
			}
		}
	}

	/**
	 * Always true for this model, which switches on the base-class behaviour this hook controls.
	 */
	@Override
	protected boolean overridePPPConnectionStateByOnlineCheck() {
		return true;
	}

}

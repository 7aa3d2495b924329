/*
 * Adapts the GenericV1Router base to one router model by changing its feature set and replacing
 * two operations. readLog sends a GetDeviceLog action to the device-info service, parses the reply
 * into text, stores it in the shared status and reports it through the callback.
 * checkRouterPassword tests credentials by sending a WLAN security-keys query with the given
 * username and password. Both check the service's control path first and send nothing if it fails.
 * Each handled outcome, including thrown communication errors, ends in one callback call.
 */
package de.meldalio.tr064communication.device.router;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog;
import de.meldalio.tr064communication.tr64.v1.DeviceInfo.GetDeviceLog_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetSecurityKeys_Response;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

public class Speedport921 extends GenericV1Router{
	
	/**
	 * The base constructor runs first. SPECIAL_FIBER is then taken out of the inherited
	 * featureProvider's excluded features, so this model offers it.
	 */
	public Speedport921(NetworkBaseDevice networkDevice) {
		super(networkDevice);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
	}
	
	@Override
	public void readLog(IRequestFinished requestFinished, Boolean ssl) {
		// The request body is built before the control-path check, so it is created even when the
		// check fails and nothing is sent.
		String deviceLog = RouterCommunicationManager.INSTANCE.createRequest(new GetDeviceLog());
		// If the device-info control path is not usable, the method returns without calling
		// requestFinished here.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, requestFinished)) {
			try {
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
				String actionUrl = GetDeviceLog_Response.getActionUrl();
				// A null ssl falls back to the action's own GetDeviceLog.authRequired flag. The
				// charset name ISO-8859-1 is handed to the helper together with the request body.
				GetDeviceLog_Response response = makeParameterRequest(GetDeviceLog_Response.class, 
						deviceUrl,
						actionUrl, 
						deviceLog, 
						"ISO-8859-1", 
						ssl != null ? ssl : GetDeviceLog.authRequired);
				
				// checkResponse sorts the reply into four cases, and only a VALID reply is parsed.
				// A UPnP fault is turned into an app error by ErrorManager from its fault detail.
				switch(checkResponse(response, GetDeviceLog_Response.getActionUrl())) {
				case VALID :
					LogUtils.logDebugMessage(this, "Poll Device Log finished");
					String content = ResponseParserV1.parseDeviceLog(response);
					status.setLogFileContent(content);
					requestFinished.requestFinished(new StringResponse(content));
					break;
				case UPNPFAULT :
					LogUtils.logDebugMessage(this, "Poll Device Log UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
					requestFinished.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
					break;
				// FAULT and UNKNOWN share one branch and are both reported as GenericError.
				case FAULT :
				case UNKNOWN :
					LogUtils.logDebugMessage(this, "Poll Device Log Unknown Error");
					requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
					break;
				}
			}catch (RouterCommunicationException e) {
				// Failures thrown by the request carry their own error, which is logged by its
				// code and passed on unchanged.
				LogUtils.logDebugMessage(this, "Poll Device Log Error: " + e.getSpeedportError().code());
				requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
	}

	@Override
	public void checkRouterPassword(IRequestFinished requestFinished, String username, String password) {
		// The security-keys request body is built first. If the WLAN configuration control path
		// check fails, nothing is sent and no callback is made here.
		String securityKeysRequest = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityKeys_1());
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, requestFinished)) {
			try {
				GetSecurityKeys_Response response =  RouterCommunicationManager.INSTANCE.postParameterValues(
						GetSecurityKeys_Response.class, 
						createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1),
						GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1), 
						securityKeysRequest, 
						username, 
						password);
				
				// Any answer other than VALID is treated as a rejected password, whatever its
				// fault code. The UPnP error code only reaches the debug log.
				switch(checkResponse(response, GetSecurityKeys_Response.getActionUrl(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1))) {
				case VALID :
					LogUtils.logDebugMessage(this, "Check Router Password finished");
					requestFinished.requestFinished(new BooleanResponse(true));
					break;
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
				// An IllegalArgumentException whose message starts with "unsupported auth scheme"
				// counts as a failed login and is reported as DevicePasswordInvalid. Any other
				// such exception, or one with a null message, is rethrown without a callback.
				if (e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme")) {
					LogUtils.logDebugMessage(this, "Check Router Password Error: " + e.getMessage());
					requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
				} else
					throw e;
			}
		}
	}
	
}

/*
 * Adapts the GenericV1Router base to one router model that answers some status queries without
 * asking the router and sets its own communication values. readLog fetches the device log, parses
 * it, stores it in the shared status and reports it. checkRouterPassword tests credentials with an
 * authenticated WLAN security-keys query. The firmware-upgrade and easy-support reads reply with
 * fixed values. The remaining overrides return fixed numbers for the base class's delay, retry
 * count and phone jack limit, and switch on the PPP online-check hook.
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

public class SpeedportEntry extends GenericV1Router{
	
	/**
	 * Adds SPECIAL_EASYSUPPORT to the inherited excluded features once the base constructor has
	 * run.
	 */
	public SpeedportEntry(NetworkBaseDevice networkDevice) {
		super(networkDevice);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_EASYSUPPORT);
	}
	
	@Override
	public void readLog(IRequestFinished requestFinished, Boolean ssl) {
		// The request body is built before the control-path check. When the device-info path is
		// not usable, nothing is sent and requestFinished is not called here.
		String deviceLog = RouterCommunicationManager.INSTANCE.createRequest(new GetDeviceLog());
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1, requestFinished)) {
			try {
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.DeviceInfo1);
				String actionUrl = GetDeviceLog_Response.getActionUrl();
				// A null ssl falls back to GetDeviceLog.authRequired. The ISO-8859-1 charset name
				// is passed along with the request body.
				GetDeviceLog_Response response = makeParameterRequest(GetDeviceLog_Response.class, 
						deviceUrl,
						actionUrl, 
						deviceLog, 
						"ISO-8859-1",
						ssl != null ? ssl : GetDeviceLog.authRequired);
				
				// A VALID reply is parsed into log text, stored in status and returned as a
				// StringResponse. UPnP faults are mapped through ErrorManager, and FAULT or
				// UNKNOWN become GenericError.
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
				case FAULT :
				case UNKNOWN :
					LogUtils.logDebugMessage(this, "Poll Device Log Unknown Error");
					requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
					break;
				}
			}catch (RouterCommunicationException e) {
				// A thrown communication error is logged by its code and reported unchanged.
				LogUtils.logDebugMessage(this, "Poll Device Log Error: " + e.getSpeedportError().code());
				requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
	}
	
	/**
	 * No request is sent. The shared status flag is cleared, and the caller is always told that no
	 * upgrade is running, whatever the ssl value.
	 */
	@Override
	public void isFirmwareUpgradeInProgress(IRequestFinished requestFinished, Boolean ssl) {
		status.firmwareUpgradeInProgress = false;
		requestFinished.requestFinished(new BooleanResponse(false));
	}

	/**
	 * Also answered without a request: easy support is recorded in status and reported as enabled
	 * for any ssl value.
	 */
	@Override
	public void readEasySupportEnabled(IRequestFinished requestFinished, Boolean ssl) {
		status.setEasysupportEnabled(true);
		requestFinished.requestFinished(new BooleanResponse(true));
	}
	
	@Override
	public void checkRouterPassword(IRequestFinished requestFinished, String username, String password) {
		String securityKeysRequest = RouterCommunicationManager.INSTANCE.createRequest(new GetSecurityKeys_1());
		// The given credentials are sent with a WLAN security-keys query. Only a VALID reply
		// reports true, and any fault reports DevicePasswordInvalid whatever its code.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WLANConfiguration1, requestFinished)) {
			try {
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
				// An IllegalArgumentException is handled only when its message starts with
				// "unsupported auth scheme", and then as a rejected password. Any other is
				// rethrown without a callback.
				if (e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme")) {
					LogUtils.logDebugMessage(this, "Check Router Password Error: " + e.getMessage());
					requestFinished.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
				} else
					throw e;
			}
		}
	}
	
	/**
	 * Returns 50 as this model's communication delay. How the value is applied is up to the base
	 * class.
	 */
	@Override
	protected long getCommunicationDelay(){
		return 50;
	}

	/**
	 * Five retries for this model, read by the base request logic.
	 */
	@Override
	protected int getNumberOfRetries() {
		return 5;
	}

	/**
	 * This model reports at most one phone jack.
	 */
	@Override
	protected int getMaxPhoneJacks(){
		return 1;
	}
	
	/**
	 * Always true, which switches on the base-class behaviour this hook controls.
	 */
	@Override
	protected boolean overridePPPConnectionStateByOnlineCheck() {
		return true;
	}
}

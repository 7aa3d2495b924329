/*
 * Specialises the Speedport Smart support for one hardware model: it adds router-UI and backup
 * features and detects the firmware once, at construction. It also interprets the PPP link state
 * and caches mesh topology and station data. The router UI is filled by an injected javascript:
 * URL. The PPP status is read into the shared network model. Mesh data is fetched asynchronously
 * and stored in mTopology or mStations before the caller's callback runs. New network profiles are
 * added repeatedly with two-second pauses until the router returns a high enough instance number.
 */
package de.meldalio.tr064communication.device.router;

import android.os.AsyncTask;
import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.speedhome.api.FetchMeshDataTask;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.StationAll;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.utils.Delayed;

public class SpeedportSmartV1 extends SpeedportSmart {

	public static final String TAG = SpeedportSmartV1.class.getName();

	/**
	 * The firmware version that isLongPhoneIdentifierFirmware compares the router's reported
	 * version against.
	 */
	private static final String minLongPhoneIdentifierFirmwareVersion = "050129.3.5.001.0";


	public SpeedportSmartV1(NetworkBaseDevice device) {
		super(device);

		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BACKUP_AND_RESTORE);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_SUPPORTED);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED);

		//Check for firmware and set long identifier request if necessary: Read firmware version
		readRouterFirmware(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				// The firmware version is stored only for a StringResponse that has no error and a
				// non-empty value. In every other case status.firmwareVersion and the identifier
				// flag are left as they were.
				if(response != null
						&& (response.getSpeedportError() == null || response.getSpeedportError() == SpeedportError.None)
						&& response instanceof StringResponse) {
					StringResponse firmwareResponse = (StringResponse)response;

					if(!TextUtils.isEmpty(firmwareResponse.getStringValue())) {
						status.firmwareVersion = new FirmwareVersion(firmwareResponse.getStringValue());

						if(isLongPhoneIdentifierFirmware()) {
							useOutgoingMapLongIdentifier = true;
						}
					}
				}//Error, noting more to do... continue silently
			}
		});
	}

	@Override
	public String generateLoginUrl() {
		// When no password is stored the method returns null. Otherwise the URL fills both
		// password fields, busy-waits 2000 ms in the page and then clicks the login button.
		if (!TextUtils.isEmpty(status.security.getRouterPassword())) {
			String password = escapeJavaScriptString(status.security.getRouterPassword());
			return "javascript: {document.getElementById('router_password').value = '" + password + "';document.getElementById('shaddowed_router_password').value = '" + password + "';var now = new Date().getTime();while(new Date().getTime() < now + 2000){ /* do nothing */ }document.getElementById('loginbutton').click();};";
		}

		return null;
	}

	// Escapes a value for use inside a single-quoted JavaScript string literal
	private static String escapeJavaScriptString(String value) {
		// Backslashes are doubled first so that the backslashes added before quotes are not
		// doubled again. For example, a'b\ becomes a\'b\\.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	@Override
	public void readWANPPPConnectionStatus(final IRequestFinished finishedHandler) {
		try {
			Response pppInterfaceInfoResponse = getRequest(GetParams.getPPPInterfaceInfo(), false, "GetPPPInterfaceInfo");

			// Unlike the other reads, this one also requires the parameter-values part before
			// anything is parsed.
			if (pppInterfaceInfoResponse == null || pppInterfaceInfoResponse.body == null || pppInterfaceInfoResponse.body.getParameterValuesResponse == null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			}

			if (pppInterfaceInfoResponse.body.fault != null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			} else {
				String connectionStatus = ResponseParserV2.parseSingleString(pppInterfaceInfoResponse, "Device.PPP.Interface.1." + "ConnectionStatus");
				String connectionStatusConnectedString = NetworkModel.ConnectionStatus.CONNECTED.toString();
				String lastChange = ResponseParserV2.parseSingleString(pppInterfaceInfoResponse, "Device.PPP.Interface.1." + "LastChange");

				String lastConnectionError = ResponseParserV2.parseSingleString(pppInterfaceInfoResponse, "Device.PPP.Interface.1." + "LastConnectionError");

				// In this branch the raw string equals CONNECTED's text, so the nested check
				// normally takes the online path. The stored error text is the router's own, or ""
				// when it is empty.
				if (connectionStatus.equals(connectionStatusConnectedString)) {
					status.networkModel.setLastConnectionError(!TextUtils.isEmpty(lastConnectionError) ? lastConnectionError : "");

					if (NetworkModel.ConnectionStatus.CONNECTED.equals(NetworkModel.ConnectionStatus.getValue(connectionStatus))) {
						status.networkModel.setOnlineByConnectionStatus(true);

						status.networkModel.setAuthenticationFailure(false);
					} else {
						status.networkModel.setOnlineByConnectionStatus(false);

						if("ERROR_AUTHENTICATION_FAILURE".equals(lastConnectionError))
							status.networkModel.setAuthenticationFailure(true);
						else if("ERROR_USER_DISCONNECT".equals(lastConnectionError))
							status.networkModel.setAuthenticationFailure(false);
						else
							status.networkModel.setAuthenticationFailure(false);
					}

					status.networkModel.setConnectionStatus(NetworkModel.ConnectionStatus.getValue(connectionStatus));

					status.networkModel.setRouterOnlineUptime(lastChange);
				} else {
					status.networkModel.setConnectionStatus(NetworkModel.ConnectionStatus.getValue(connectionStatus));

					// A status whose raw text differs but which getValue still maps to CONNECTED
					// is treated as online. Any other status is offline with uptime "0".
					if (NetworkModel.ConnectionStatus.CONNECTED.equals((NetworkModel.ConnectionStatus.getValue(connectionStatus)))) {
						status.networkModel.setRouterOnlineUptime(lastChange);
						status.networkModel.setOnlineByConnectionStatus(true);
						status.networkModel.setLastConnectionError(TextUtils.isEmpty(lastConnectionError) ? "" : lastConnectionError);
						status.networkModel.setAuthenticationFailure(false);
					} else {
						status.networkModel.setRouterOnlineUptime("0");
						status.networkModel.setOnlineByConnectionStatus(false);

						// Offline with any last error other than ERROR_USER_DISCONNECT, including
						// an empty one, is recorded as ERROR_AUTHENTICATION_FAILURE and flagged as
						// an authentication failure.
						if("ERROR_USER_DISCONNECT".equals(lastConnectionError)) {
							status.networkModel.setLastConnectionError(lastConnectionError);
							status.networkModel.setAuthenticationFailure(false);
						}
						else {
							status.networkModel.setLastConnectionError("ERROR_AUTHENTICATION_FAILURE");
							status.networkModel.setAuthenticationFailure(true);
						}
					}
				}

				finishedHandler.requestFinished(new BooleanResponse(true));
			}
		} catch (RouterCommunicationException e) {
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	@Override
	public void onDataFetched(boolean success, IMeshInfos.STATUSTYPE type, Object result) {
		// A failed fetch leaves the previously cached topology and station data in place.
		if(!success) {
			return;
		}

		switch(type) {
            case TPLG_ALL:
                // A result of an unexpected class is ignored, so the cache never holds a
                // mismatched type.
                if(result instanceof TopologyAll) {
                    mTopology = (TopologyAll)result;
                }
                break;
            case STATION_ALL:
            	if(result instanceof StationAll) {
                    mStations = (StationAll)result;
                }
                break;
            default:
				break;
		}
	}

	@Override
	public void fetchData(IMeshInfos.STATUSTYPE type, IRefreshStatus refreshStatus) {
		// Without UPnP data and a URL base nothing is fetched, and refreshStatus is never called.
		if(getUpnpData() != null && getUpnpData().size() > 0 && !TextUtils.isEmpty(getURLBase())){
		IRefreshStatus cachingRefreshStatus = new IRefreshStatus() {
			@Override
			public void refreshFinished(Boolean success, Object result) {
				// The cache is updated before the caller is told, so the caller's callback already
				// sees the new mTopology or mStations.
				SpeedportSmartV1.this.onDataFetched(success, type, result);

				//Inform outer class
				if(refreshStatus != null)
					refreshStatus.refreshFinished(success, result);
			}
		};
			FetchMeshDataTask fetchMeshInfosTask = new FetchMeshDataTask(getURLBase(), type);
			fetchMeshInfosTask.fetchTask(cachingRefreshStatus);
		}

	}

	@Override
	public void createNewNetworkProfile(final ICommunicationFinished communicationFinishedHandler) {
		addNetworkProfileObject(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				// Only a response with a null error is treated as success. Its value is then taken
				// as the new profile's instance number.
				if (response.getSpeedportError() == null) {
					final String networkProfileInstanceNumber = ((StringResponse) response).getStringValue();

					// Each round waits 2000 ms and then continues on a background thread, so the
					// repeated requests and the final setup run off the calling thread.
					Delayed.perform(new Delayed.DelayHandler() {
						@Override
						public void execute() {
							AsyncTask.execute(new Runnable() {
								@Override
								public void run() {
									// An instance number below 5 starts another full add-and-wait
									// round. For example, 3 leads to a further add, and 5 or more
									// goes on to setup. A non-numeric value makes Integer.valueOf
									// throw on that background thread.
									if (Integer.valueOf(networkProfileInstanceNumber) < 5) {
										//Retry, block continues...
										createNewNetworkProfile(communicationFinishedHandler);
									} else {
										//Setup a new network profile, backgorund is silent from handler point of view
										setupNetworkProfileObject(communicationFinishedHandler, networkProfileInstanceNumber);
									}
								}
							});
						}
					}, 2000L);
				} else {
					communicationFinishedHandler.communicationFinished(response);
				}
			}
		});
	}

	/**
	 *
	 * @return Returns true if new, long phone identifier request is needed
	 */
	private boolean isLongPhoneIdentifierFirmware() {
		FirmwareVersion ldiFw = new FirmwareVersion(minLongPhoneIdentifierFirmwareVersion);

		// Returns true for every firmware whose comparison with the threshold is non-zero. Only an
		// equal version, or a firmware that was never read, gives false.
		if(status != null && status.firmwareVersion != null) {
			android.util.Log.d(TAG, "Router-FW: " + status.firmwareVersion.toFullString() + " | Comparison: " + ldiFw.compareWith(status.firmwareVersion));

			//If not the same, not equal => currently processed router application is at least newer => new,  bit longer identifier is need
			return ldiFw.compareWith(status.firmwareVersion) != 0;
		}

		//Assume false as default
		return false;
	}
}

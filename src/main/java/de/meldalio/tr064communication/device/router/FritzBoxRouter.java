/*
 * Drives one router model over UPnP-style service actions, adding router-specific behaviour on top
 * of GenericV1Router. Almost every operation follows the same pattern. It builds a request with
 * RouterCommunicationManager.createRequest and checks that the service has a control path. It
 * sends the request with makeParameterRequest, which returns the parsed envelope directly, then
 * sorts the envelope with checkResponse. The outcome goes to a callback, either as a
 * BooleanResponse or typed response, or as a BaseResponse carrying a SpeedportError. Results and
 * flags are written into the inherited status, featureProvider, telefonie and routerWlanData
 * fields. Some calls depend on order: readUsedOutbounds relies on readUseableOutbounds, and
 * addOrUpdateSIPAccount reads the existing accounts before it writes new ones.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.R;
import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.controller.PresentationControllerFritzBox;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.AVMVoIPAccountResponse;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.ButtonAuthResponse;
import de.meldalio.tr064communication.device.response.FritzBoxLoginReqResponse;
import de.meldalio.tr064communication.device.response.FritzBoxUpdateInfoResponse;
import de.meldalio.tr064communication.device.response.GenericResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.TOnlineOutboundVOIPNumber;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRealtimeSampleReady;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.FritzBoxUpdateInfo;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.SecurityKeys;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.v1.TelephonyDataV1;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV1;
import de.meldalio.tr064communication.tr64.v1.Auth.GetState;
import de.meldalio.tr064communication.tr64.v1.Auth.GetState_Response;
import de.meldalio.tr064communication.tr64.v1.Auth.SetConfig;
import de.meldalio.tr064communication.tr64.v1.Auth.SetConfig_Response;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.Hosts.X_AVM_DE_GetHostListPath;
import de.meldalio.tr064communication.tr64.v1.Hosts.X_AVM_DE_GetHostListPath_Response;
import de.meldalio.tr064communication.tr64.v1.Hosts.X_AVM_DE_HostListFileEntry;
import de.meldalio.tr064communication.tr64.v1.Hosts.X_AVM_DE_HostListFile_Response;
import de.meldalio.tr064communication.tr64.v1.LANConfigSecurity.X_AVM_DE_GetAnonymousLogin;
import de.meldalio.tr064communication.tr64.v1.LANConfigSecurity.X_AVM_DE_GetAnonymousLogin_Response;
import de.meldalio.tr064communication.tr64.v1.UserInterface.GetInfo;
import de.meldalio.tr064communication.tr64.v1.UserInterface.GetInfo_Response;
import de.meldalio.tr064communication.tr64.v1.UserInterface.X_AVM_DE_CheckUpdate;
import de.meldalio.tr064communication.tr64.v1.UserInterface.X_AVM_DE_DoUpdate;
import de.meldalio.tr064communication.tr64.v1.UserInterface.X_AVM_DE_DoUpdate_Response;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.X_AVM_DE_GetOnlineMonitor;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.X_AVM_DE_GetOnlineMonitor_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.ForceTermination;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.RequestConnection;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.DE_GetWLANExtInfo_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.DE_GetWLANExtInfo_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.DE_GetWLANExtInfo_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.DE_GetWLANExtInfo_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_GetWLANExtInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.X_AVM_DE_SetWPSConfig_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.AddVoIPAccount;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.DelVoIPAccount;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetClient3;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetClient3_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetNumberOfClients;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetNumberOfClients_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetNumbers;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetNumbersEntry;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetNumbers_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetVoIPAccount;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.GetVoIPAccount_Response;
import de.meldalio.tr064communication.tr64.v1.XVoip.avm.SetVoIPEnableAreaCode;
import de.meldalio.tr064communication.ui.DataUsageItem;
import de.meldalio.tr064communication.utils.BackgroundExecutor;
import de.meldalio.tr064communication.utils.Delayed;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkConstants.V1_SERVICETYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides the generic V1 router where this model differs. Login probing retries with
 * authentication, connect and disconnect accept particular UPnP fault codes as success, and the
 * class adds host-list, update, VoIP-account, WPS, button-auth and online-monitor operations.
 */
public class FritzBoxRouter extends GenericV1Router
{
	public static final String TAG = FritzBoxRouter.class.getName();

	/**
	 * Push-button WPS modes as sent on the wire. toString yields the lower-case protocol value,
	 * not the constant name, so X_AVM_DE_SetWPSConfig_1 can serialise a constant directly.
	 */
	public enum WPSType
	{
		PIN_AP("pin_ap"), PUSH_BUTTON("pbc"), PIN_CLIENT("pin_client");
		private final String value;

		private WPSType(String value)
		{
			this.value = value;
		}

		@Override
		public String toString()
		{
			return value;
		}

		/**
		 * Reverse lookup by wire value, ignoring case. "PBC" gives PUSH_BUTTON, but "PUSH_BUTTON"
		 * gives null because the constant name is never compared. A null argument also gives null,
		 * since equalsIgnoreCase(null) is false for every constant.
		 */
		public static WPSType getValue(String value)
		{
			for (WPSType wpsType : WPSType.values())
			{
				if (wpsType.toString().equalsIgnoreCase(value))
				{
					return wpsType;
				}
			}

			return null;
		}
	}

	/**
	 * Upper bound for the wlanIndex check in readRouterWlanData. The value 4 matches the four
	 * cases of that method's switch, one per WLANConfiguration service.
	 */
	@Override
	public int getMaxWlanConfigurations()
	{
		return 4;
	}

	public FritzBoxRouter(NetworkBaseDevice networkBaseDevice)
	{
		super(networkBaseDevice);

		// The router-specific presentation controller replaces whatever the base constructor set
		// up.
		this.presentationController = new PresentationControllerFritzBox();

		// Telephony is hidden as an area, and the listed features are switched on. These removals
		// must come before the anonymousLoginEnabled call below, because that call may exclude
		// both ZUHAUSESTART features again when button login is active; running it first would let
		// these lines undo that.
		this.featureProvider.addExcludedArea(FeatureProvider.AREA.MY_ROUTER_TELEPHONY);
		this.featureProvider
				.removeExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_HOSTS_WIFI_TYPE_FILTER);	// for fritzboxes wifitype filter is supported
		this.featureProvider
				.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
		this.featureProvider
				.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_GUESTWLAN);
		this.featureProvider
				.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_WPS);
		this.featureProvider
				.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_ROUTERUI_SUPPORTED);
		this.featureProvider
				.removeExcludedFeature(
						FeatureProvider.FEATURES.SPECIAL_ROUTERUI_AUTOLOGIN_SUPPORTED);
		this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.EA_MESH_WLAN_DEACTIVATION);
		this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		this.featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);

		// read the anonymous login configuration
		this.anonymousLoginEnabled(new IRequestFinished() {
			// The result is dropped on purpose. anonymousLoginEnabled has already stored the
			// username-needed and button-login flags in status.security before calling back. Since
			// makeParameterRequest returns synchronously, the request runs inside the constructor.
			@Override
			public void requestFinished(BaseResponse baseResponse) {
				// no further action here, all relevant information is stored in the router status
			}
		});
	}

	/**
	 * Builds a javascript: URL that writes the stored router password into the page's uiPass field
	 * and clicks submitLoginBtn. It returns null when no password is stored, so callers must
	 * handle the case of no auto-login.
	 */
	@Override
	public String generateLoginUrl()
	{
		// Backslashes are doubled before quotes are escaped. Reversing the order would double the
		// backslash just added for each quote. Example: a'b\ first becomes a'b\\ and then a\'b\\,
		// which stays inside the single-quoted literal.
		if (!TextUtils.isEmpty(this.status.security.getRouterPassword()))
		{
			// escape the password so it stays inside the JavaScript string literal
			String password = status.security.getRouterPassword().replace("\\", "\\\\").replace("'", "\\'");
			return ("javascript: {document.getElementById('uiPass').value = '" + password + "';document.getElementById('submitLoginBtn').click();};");
		}

		return null;
	}

	/**
	 * Ends the WAN connection with ForceTermination on WANPPPConnection1. A null
	 * haveToAuthenticate is treated as true. Every path calls finishedHandler exactly once:
	 * BooleanResponse(true) on success, otherwise a BaseResponse with the error.
	 */
	@Override
	public void disconnect(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		// The request is built before the path check, so it is also built on the UnknownAction
		// branch, where it goes unused.
		String request = RouterCommunicationManager.INSTANCE
				.createRequest(new ForceTermination());

		if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1))
		{
			try
			{
				EmptyResponse envelopeResponse =
						makeParameterRequest(EmptyResponse.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.WANPPPConnection1),
								ForceTermination
										.getActionUrl(),
								request,
								haveToAuthenticate != null
										? haveToAuthenticate
										: true);
				RESPONSE_STATE state = checkResponse(envelopeResponse,
						ForceTermination.getActionUrl());

				switch (state)
				{

					// FAULT and UNKNOWN both map to GenericError here, while connect maps the same
					// states to NetworkError.
					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG,
								"Termination of connection Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.GenericError));
						break;

					case UPNPFAULT:
						// UPnP error code 707 is treated as success, with the same
						// BooleanResponse(true) as the VALID case. Any other code is translated
						// through ErrorManager.
						if (envelopeResponse.getBody().getFault().detail
								.getUpnpError().errorCode.equals("707"))
						{
							Log.d(TAG,
									"Termination of connection successfully");
							finishedHandler.requestFinished(new BooleanResponse(true));
						}
						else
						{
							// UPnP Fault
							Log.d(TAG,
									"Termination of connection UPNP Error: "
											+ envelopeResponse.getBody()
											.getFault().detail
											.getUpnpError().errorCode);
							// Handle Error
							finishedHandler.requestFinished(
									new BaseResponse(ErrorManager.INSTANCE
											.getErrorFromResponse(
													envelopeResponse
															.getBody()
															.getFault().detail
															.getUpnpError())));
						}
						break;

					case VALID:
						Log.d(TAG,
								"Termination of connection successfully");

						finishedHandler.requestFinished(new BooleanResponse(true));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Termination of connection Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
		else
		{
			// Without a control path for WANPPPConnection1 no request is sent, and UnknownAction
			// is reported.
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Mirror of disconnect using RequestConnection, with the same null-to-true rule for
	 * haveToAuthenticate and the same single callback per path.
	 */
	@Override
	public void connect(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		String request = RouterCommunicationManager.INSTANCE
				.createRequest(new RequestConnection());

		if (checkControlPathByServiceType(V1_SERVICETYPE.WANPPPConnection1))
		{
			try
			{
				EmptyResponse envelopeResponse =
						makeParameterRequest(EmptyResponse.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.WANPPPConnection1),
								RequestConnection
										.getActionUrl(),
								request,
								haveToAuthenticate != null
										? haveToAuthenticate
										: true);
				RESPONSE_STATE state = checkResponse(envelopeResponse,
						RequestConnection.getActionUrl());

				switch (state)
				{

					// FAULT and UNKNOWN are reported as NetworkError, unlike the GenericError used
					// by disconnect.
					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG,
								"Requested connection Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.NetworkError));
						break;

					case UPNPFAULT:
						// UPnP error code 806 counts as success for this action. Every other UPnP
						// code becomes the matching SpeedportError.
						if (envelopeResponse.getBody().getFault().detail
								.getUpnpError().errorCode.equals("806"))
						{
							Log.d(TAG,
									"Requested connection successfully");
							finishedHandler.requestFinished(new BooleanResponse(true));
						}
						else
						{
							// UPnP Fault
							Log.d(TAG,
									"Requested connection UPNP Error: "
											+ envelopeResponse.getBody()
											.getFault().detail
											.getUpnpError().errorCode);
							// Handle Error
							finishedHandler.requestFinished(
									new BaseResponse(ErrorManager.INSTANCE
											.getErrorFromResponse(
													envelopeResponse
															.getBody()
															.getFault().detail
															.getUpnpError())));
						}
						break;

					case VALID:
						Log.d(TAG,
								"Requested connection successfully");

						finishedHandler.requestFinished(new BooleanResponse(true));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Requested connection Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
		else
		{
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Merges details from the router's host-list file into the hosts already held in
	 * status.networkModel. It first asks the Hosts1 service for the file path, then downloads and
	 * parses that file through readHostListFile. The merge needs a host list that was loaded
	 * earlier; with no hosts, nothing is changed but success is still reported.
	 */
	public void readHostListPath(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		try
		{
			String request = RouterCommunicationManager.INSTANCE
					.createRequest(new X_AVM_DE_GetHostListPath());
			X_AVM_DE_GetHostListPath_Response envelopeResponse = makeParameterRequest(
					X_AVM_DE_GetHostListPath_Response.class,
					createDeviceUrlFromServiceType(V1_SERVICETYPE.Hosts1),
					X_AVM_DE_GetHostListPath_Response.getActionUrl(),
					request,
					haveToAuthenticate != null ? haveToAuthenticate : true);

			if (envelopeResponse != null)
			{
				// A usable body has response values and no fault. A body with a fault is
				// translated through ErrorManager. Every other shape, including a null envelope,
				// falls through to GenericError after the if.
				if (envelopeResponse.getBody() != null && envelopeResponse.getBody().responseValues != null && envelopeResponse.getBody().fault == null)
				{
					//onsuccess
					X_AVM_DE_HostListFile_Response hst_resp = this.readHostListFile(envelopeResponse.getBody().responseValues.newHostListPath);
					if(hst_resp != null && status.networkModel.getHosts() != null && status.networkModel.getHosts().size() > 0)
					{
						// Nested loop, file entries against known hosts. The cost is entries times
						// hosts, which is fine for home-network sizes.
						for (int i = 0; i < hst_resp.getHostList().size(); i++)
						{
							X_AVM_DE_HostListFileEntry entry = hst_resp.getHostList().get(i);
							GenericHostEntry host;
							for(int k = 0; k < status.networkModel.getHosts().size(); k++)
							{
								host = status.networkModel.getHosts().get(k);
								// MAC addresses are compared ignoring case, so aa:bb:… matches
								// AA:BB:…. Hosts without a MAC are skipped, and only the first
								// host with a matching MAC is updated, because of the break below.
								if(!TextUtils.isEmpty(host.macAddress) && host.macAddress.equalsIgnoreCase(entry.getMacAddress()))
								{
									// Only the exact string "1" marks a guest. Any other value,
									// including null, sets guest to false.
									host.guest = ("1".equals(entry.getGuest()));
									if(!TextUtils.isEmpty(entry.getSpeed()))
									{
										try {
											// The file's speed value is scaled by 1,000,000, so
											// "100" gives 100000000. The product is computed in
											// int, so this holds only for speed values up to 2147.
											// A non-numeric value keeps the host's previous speed.
											host.speedbitpersecond = 1000000 * Integer.valueOf(entry.getSpeed());
										}catch (NumberFormatException numberException)
										{
											// leave default value
										}
									}
									break;
								}
							}
						}
					}
					finishedHandler.requestFinished(new BooleanResponse(true));
					return;
				}
				else if (envelopeResponse.getBody() != null
						&& envelopeResponse.getBody().getFault() != null)
				{
					//on error
					finishedHandler.requestFinished(new BaseResponse(ErrorManager.INSTANCE
							.getErrorFromResponse(envelopeResponse.getBody().fault.detail.getUpnpError())));
					return;
				}
			}

			// generic fault
			finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
		}
		catch (RouterCommunicationException e)
		{
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}


	/**
	 * Fetches the host-list file by appending urlpath to the control URL, using the stored router
	 * credentials. It returns the parsed response only when it holds at least one entry. A
	 * communication error, a null response, or a null or empty list all give null, so callers
	 * cannot tell these cases apart.
	 */
	private X_AVM_DE_HostListFile_Response readHostListFile(String urlpath)
	{
		X_AVM_DE_HostListFile_Response response = null;
		try
		{
			String url = getCtrlUrl() + urlpath;
			response = RouterCommunicationManager.INSTANCE.simpleRequest(X_AVM_DE_HostListFile_Response.class,
					url,
					status.security.getRouterUsername(),
					status.security.getRouterPassword());
			if(response != null)
			{
				if(response.getHostList() != null && response.getHostList().size() > 0)
				{
					return response;
				}
			}
		}
		catch(RouterCommunicationException rce)
		{
			//  do nothing
		}
		return null;
	}

	/**
	 * Probes router information without authentication first. On success it records that no
	 * password is needed. If that attempt fails with DevicePasswordInvalid, it marks the password
	 * as needed and repeats the base read once with authentication, passing the caller's handler
	 * straight through, so the second attempt is not retried again.
	 */
	@Override
	public void readRouterInformation(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		super.readRouterInformation(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse baseResponse) {
				// A non-null response without a SpeedportError counts as success. The base result
				// itself is only logged, and the caller receives a plain BooleanResponse(true).
				if(baseResponse != null && baseResponse.getSpeedportError() == null)
				{
					Log.d(TAG, baseResponse.toString());
					status.security.setRouterPasswordNeeded(false);
					finishedHandler.requestFinished(new BooleanResponse(true));
				}
				else
				{
					Log.e(TAG, (baseResponse != null ? baseResponse.getSpeedportError().toString() : null));
					// Only DevicePasswordInvalid triggers the authenticated retry. Other errors
					// are forwarded unchanged, and a null response is replaced by GenericError so
					// the caller always gets a non-null response.
					if (baseResponse != null && SpeedportError.DevicePasswordInvalid.equals(baseResponse.getSpeedportError())) {
						status.security.setRouterPasswordNeeded(true);
						FritzBoxRouter.super.readRouterInformation(finishedHandler, true);
					}
					else
					{
						finishedHandler.requestFinished(baseResponse != null ? baseResponse : new BaseResponse(SpeedportError.GenericError));
					}
				}
			}
		}, false);
	}

	/**
	 * Asks the router to check for new firmware and then reads the resulting update info. The
	 * check runs synchronously on the calling thread. The read is deferred 500 ms and then runs on
	 * a background thread, so the callback may arrive on a different thread from the caller's.
	 */
	public void refreshUpdateInfo(final IRequestFinished finishedHandler)
	{
		if (checkControlPathByServiceType(
				V1_SERVICETYPE.USERInterface,
				finishedHandler))
		{
			// When the check call fails or throws, GenericError is reported and no read is
			// scheduled. When the USERInterface path check fails, this method reports nothing
			// itself.
			if(checkForFritzboxUpdate())
			{
				// wait for 500ms after check for updates call, to give the
				// router some time for update check
				Delayed.perform(new Delayed.DelayHandler() {
					@Override
					public void execute() {
						// The GetInfo request is sent from a BackgroundExecutor task instead of
						// the Delayed callback.
						BackgroundExecutor
								.execute(
										new Runnable() {
											@Override
											public void run() {
												readUpdateInfoFromFritzbox(
														finishedHandler);
											}
										});
					}
				}, 500);
			}
			else
			{
				finishedHandler.requestFinished(new BaseResponse(
						SpeedportError.GenericError));
			}
		}
	}

	/**
	 * Reads the update state through the USERInterface GetInfo action, using the authentication
	 * flag that GetInfo declares. A usable body is turned into a FritzBoxUpdateInfo by
	 * ResponseParserV1 and wrapped in a FritzBoxUpdateInfoResponse. Faults are translated through
	 * ErrorManager, and a null envelope gives GenericError.
	 */
	private void readUpdateInfoFromFritzbox(final IRequestFinished finishedHandler)
	{
		try
		{
			String request = RouterCommunicationManager.INSTANCE
					.createRequest(new GetInfo());
			GetInfo_Response envelopeResponse =
					makeParameterRequest(GetInfo_Response.class,
							createDeviceUrlFromServiceType(
									V1_SERVICETYPE.USERInterface),
							GetInfo_Response
									.getActionUrl(),
							request,
							GetInfo.authRequired);

			if (envelopeResponse != null)
			{
				if (envelopeResponse.getBody() != null
						&& envelopeResponse.getBody().responseValues != null
						&& envelopeResponse.getBody().fault == null)
				{
					FritzBoxUpdateInfo updateInfo =
							ResponseParserV1.parseFritzBoxUpdateInfo(
									envelopeResponse);
					finishedHandler.requestFinished(new FritzBoxUpdateInfoResponse(updateInfo));
				}
				else if (envelopeResponse.getBody() != null
						&& envelopeResponse.getBody().getFault() != null)
				{
					//on error
					finishedHandler.requestFinished(
							new BaseResponse(ErrorManager.INSTANCE
									.getErrorFromResponse(
											envelopeResponse.getBody().fault.detail.getUpnpError())));
				}
			}
			else
			{
				// generic fault
				finishedHandler.requestFinished(
						new BaseResponse(SpeedportError.GenericError));
			}
		}
		catch (RouterCommunicationException e)
		{
			finishedHandler
					.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	/**
	 * Fires X_AVM_DE_CheckUpdate, always authenticated, and reduces the outcome to a boolean. It
	 * returns true only when an envelope with a body and no fault came back; a null envelope, a
	 * fault or a communication exception all give false. No callback is involved, so the caller
	 * decides what to report.
	 */
	private boolean checkForFritzboxUpdate()
	{
		try
		{
			// The "Current" argument is passed to the CheckUpdate action as given.
			String request = RouterCommunicationManager.INSTANCE
					.createRequest(new X_AVM_DE_CheckUpdate("Current"));

			EmptyResponse checkUpdateResponse =
					makeParameterRequest(EmptyResponse.class,
							createDeviceUrlFromServiceType(
									V1_SERVICETYPE.USERInterface),
							X_AVM_DE_CheckUpdate
									.getAVMCheckUpdateActionUrl(),
							request,
							true);

			if (checkUpdateResponse != null
					&& checkUpdateResponse.getBody() != null
					&& checkUpdateResponse.getBody().getFault() == null)
			{
				// we have a successful call for checkupdate
				return true;
			}
		}
		catch (RouterCommunicationException e)
		{
			// do nothing
		}

		// error in checkupdate
		return false;
	}

	/**
	 * Reads the router's login requirements from LANConfigSecurity1 and stores them in
	 * status.security, which the constructor relies on. The flags are written before the callback
	 * runs, so a handler that ignores the response still leaves status updated.
	 */
	public void anonymousLoginEnabled(final IRequestFinished finishedHandler)
	{
		if (checkControlPathByServiceType(
				V1_SERVICETYPE.LANConfigSecurity1,
				finishedHandler))
		{
			try
			{
				String request = RouterCommunicationManager.INSTANCE
						.createRequest(new X_AVM_DE_GetAnonymousLogin());
				X_AVM_DE_GetAnonymousLogin_Response envelopeResponse =
						makeParameterRequest(
								X_AVM_DE_GetAnonymousLogin_Response.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.LANConfigSecurity1),
								X_AVM_DE_GetAnonymousLogin_Response
										.getActionUrl(),
								request,
								X_AVM_DE_GetAnonymousLogin.authRequired);

				if (envelopeResponse != null)
				{
					if (envelopeResponse != null
							&& envelopeResponse.getBody() != null
							&& envelopeResponse.getBody().fault == null
							&& envelopeResponse.getBody().responseValues != null)
					{

						// An anonymous-login value of exactly "0" means a username is required.
						// Any other value, null included, clears that requirement. Example: "1"
						// sets setUsernameNeeded(false).
						boolean requiredUsername = "0".equals(envelopeResponse
								.getBody().responseValues.newX_AVM_DE_AnonymousLoginEnabled);
						status.security.setUsernameNeeded(requiredUsername);

						// Button login counts as needed only for the exact string "1".
						boolean buttonLogin = "1".equals(envelopeResponse.getBody().responseValues.newX_AVM_DE_ButtonLoginEnabled);
						status.security.setButtonLoginNeeded(buttonLogin);
						
						// With button login active, both ZUHAUSESTART features are excluded again
						// after the constructor allowed them. Nothing here re-enables them when
						// button login is off.
						if (buttonLogin)
						{
							// remove access to zuhause start in this case
							featureProvider.addExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
							featureProvider.addExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
						}
						
						// The handler receives both flags. Example: anonymous "0" and button "1"
						// give FritzBoxLoginReqResponse(true, true).
						finishedHandler.requestFinished(new FritzBoxLoginReqResponse(requiredUsername, buttonLogin));
					}
					else if (envelopeResponse.getBody() != null)
					{
						//on error
						finishedHandler.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(envelopeResponse.getBody().fault.detail.getUpnpError())));
					}
				}
				else
				{
					// generic fault
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				}
			}
			catch (RouterCommunicationException e)
			{
				finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
	}

	/**
	 * Start Firmware Update
	 *
	 * @param finishedHandler     RequestCompletionHandler
	 * @param haveToAuthenticate  not used here
	 * @param updateParameter  not used here
	 */
	@Override
	public void startFirmwareUpdate(final IRequestFinished finishedHandler, Boolean haveToAuthenticate, String
			updateParameter)
	{
		// The USERInterface path check guards the call. Authentication follows
		// X_AVM_DE_DoUpdate.authRequired instead of the haveToAuthenticate parameter.
		if (checkControlPathByServiceType(V1_SERVICETYPE.USERInterface, finishedHandler))
		{
			try
			{
				String request = RouterCommunicationManager.INSTANCE
						.createRequest(new X_AVM_DE_DoUpdate());

				X_AVM_DE_DoUpdate_Response envelopeResponse =
						makeParameterRequest(X_AVM_DE_DoUpdate_Response.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.USERInterface),
								X_AVM_DE_DoUpdate_Response.getActionUrl(),
								request,
								X_AVM_DE_DoUpdate.authRequired);

				if (envelopeResponse != null)
				{
					if (envelopeResponse != null
							&& envelopeResponse.getBody() != null
							&& envelopeResponse.getBody().fault == null
							&& envelopeResponse.getBody().responseValues != null)
					{

						// The update counts as begun only when newUpdateState is exactly "Started"
						// or "UpdateAvailable". Any other state is reported as
						// BooleanResponse(false), which is a normal result, not an error response.
						finishedHandler.requestFinished(new BooleanResponse(
								envelopeResponse.getBody().responseValues.newUpdateState
										.equals("Started")
										|| envelopeResponse.getBody().responseValues.newUpdateState
										.equals("UpdateAvailable")));
					}
					else if (envelopeResponse.getBody() != null)
					{
						//on error
						finishedHandler.requestFinished(
								new BaseResponse(ErrorManager.INSTANCE
										.getErrorFromResponse(
												envelopeResponse.getBody().fault.detail.getUpnpError())));
					}
				}
				else
				{
					// generic fault
					finishedHandler.requestFinished(
							new BaseResponse(SpeedportError.GenericError));
				}
			}
			catch (RouterCommunicationException e)
			{
				finishedHandler
						.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
	}

	/**
	 * Fills telefonie.usableNumbers from the X_VoIP1 GetNumbers action. Each returned number
	 * becomes an outbound number tagged with the country code from resources. The method must run
	 * before readUsedOutbounds, which looks at this list.
	 */
	@Override
	public void readUseableOutbounds(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		// telefonie is created lazily here and in the other VoIP readers, so any of them can be
		// called first.
		if (telefonie == null)
		{
			telefonie = new TelephonyDataV1();
		}

		// The list is cleared before the request, so any failure leaves it empty instead of
		// holding stale numbers, and readUsedOutbounds then keeps TEL_SUPPORTED excluded.
		telefonie.usableNumbers.clear();

		String request = RouterCommunicationManager.INSTANCE
				.createRequest(new GetNumbers());

		if (checkControlPathByServiceType(V1_SERVICETYPE.X_VoIP1,
				finishedHandler))
		{
			try
			{
				GetNumbers_Response envelopeResponse =
						makeParameterRequest(
								GetNumbers_Response.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.X_VoIP1),
								GetNumbers_Response.getActionUrl(),
								request,
								haveToAuthenticate != null ? haveToAuthenticate : true);

				// The country code comes from the app's string resource, so every number is tagged
				// with the same code whatever the router reports.
				String countryCode = ApplicationContext.getInstance().getContext().getApplicationContext()
						.getString(R.string.COUNTRYCODE_GERMANY);

				RESPONSE_STATE state = checkResponse(envelopeResponse,
						GetNumbers_Response.getActionUrl());

				switch (state)
				{

					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG,
								"Read UseableOutbounds Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.GenericError));
						break;

					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Read UseableOutbounds UPNP Error: "
								+ envelopeResponse.getBody().getFault().detail
								.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(ErrorManager.INSTANCE
										.getErrorFromResponse(
												envelopeResponse
														.getBody()
														.getFault().detail
														.getUpnpError())));
						break;

					case VALID:
						Log.d(TAG, "Read UseableOutbounds");

						// A missing response-values object, number list or item list yields an
						// empty list, but the call still reports success.
						if (envelopeResponse.getResponseValues() != null)
						{
							if (envelopeResponse.getResponseValues().numberList != null)
							{
								if (envelopeResponse.getResponseValues().numberList.itemList != null)
								{
									for (GetNumbersEntry entry : envelopeResponse
											.getResponseValues().numberList.itemList.items)
									{
										TOnlineOutboundVOIPNumber outboundsNumber = new TOnlineOutboundVOIPNumber(
												entry.getNumber(), countryCode);
										telefonie.usableNumbers
												.add(outboundsNumber);
									}
								}
							}
						}

						finishedHandler.requestFinished(
								new BooleanResponse(true));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Read UseableOutbounds Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
		else
		{
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Takes no request of its own and always reports BooleanResponse(true). Its only effect is to
	 * enable TEL_SUPPORTED when readUseableOutbounds has already found at least one number, so
	 * calling it first leaves the feature unchanged.
	 */
	@Override
	public void readUsedOutbounds(IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		// if the preceding readUseableOutbounds was ok, we can be sure the
		// tel_supported feature is also supported
		if (telefonie != null && telefonie.usableNumbers != null
				&& telefonie.usableNumbers.size() > 0)
		{
			featureProvider.removeExcludedFeature(
					FeatureProvider.FEATURES.TEL_SUPPORTED);
		}
		finishedHandler.requestFinished(new BooleanResponse(true));
	}

	/**
	 * Sends X_VoIP1 GetNumberOfClients and reports only whether the call succeeded. The returned
	 * values are not read or stored, so VALID always gives BooleanResponse(true).
	 */
	private void getNumberOfVoipClients(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		if (telefonie == null)
		{
			telefonie = new TelephonyDataV1();
		}

		String request = RouterCommunicationManager.INSTANCE
				.createRequest(new GetNumberOfClients());

		if (checkControlPathByServiceType(V1_SERVICETYPE.X_VoIP1,
				finishedHandler))
		{
			try
			{
				GetNumberOfClients_Response envelopeResponse =
						makeParameterRequest(
								GetNumberOfClients_Response.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.X_VoIP1),
								GetNumberOfClients_Response
										.getActionUrl(),
								request,
								haveToAuthenticate != null ? haveToAuthenticate : true);

				RESPONSE_STATE state = checkResponse(envelopeResponse,
						GetNumberOfClients_Response.getActionUrl());

				switch (state)
				{

					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG,
								"Read NumberOfVoipClients Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.GenericError));
						break;

					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Read NumberOfVoipClients UPNP Error: "
								+ envelopeResponse.getBody().getFault().detail
								.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(ErrorManager.INSTANCE
										.getErrorFromResponse(
												envelopeResponse
														.getBody()
														.getFault().detail
														.getUpnpError())));
						break;

					case VALID:
						Log.d(TAG,
								"Read NumberOfVoipClients");

						finishedHandler.requestFinished(
								new BooleanResponse(true));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Read NumberOfVoipClients Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
		else
		{
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Requests VoIP clients through GetClient3 with the index as a decimal string. Because i
	 * starts at 0 and the do-while runs while i < 1, exactly one request is made, for index 0.
	 * Client data is not stored; only success or the first error is reported.
	 */
	private void getVoipClients(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		if (telefonie == null)
		{
			telefonie = new TelephonyDataV1();
		}

		if (checkControlPathByServiceType(V1_SERVICETYPE.X_VoIP1,
				finishedHandler))
		{
			int i = 0;
			do
			{
				try
				{
					String request = RouterCommunicationManager.INSTANCE
							.createRequest(
									new GetClient3(String.valueOf(i)));

					GetClient3_Response envelopeResponse =
							makeParameterRequest(
									GetClient3_Response.class,
									createDeviceUrlFromServiceType(
											V1_SERVICETYPE.X_VoIP1),
									GetClient3_Response.getActionUrl(),
									request,
									haveToAuthenticate != null ? haveToAuthenticate : true);

					RESPONSE_STATE state = checkResponse(envelopeResponse,
							GetClient3_Response.getActionUrl());

					switch (state)
					{

						case FAULT:
						case UNKNOWN:
							// Fault ?
							Log.d(TAG,
									"Read VoipClient Unknown Error");
							// Handle Error
							finishedHandler.requestFinished(
									new BaseResponse(SpeedportError.GenericError));
							return;

						case UPNPFAULT:
							// UPnP Fault
							Log.d(TAG, "Read VoipClient UPNP Error: "
									+ envelopeResponse.getBody().getFault()
									.detail
									.getUpnpError().errorCode);
							// Handle Error
							finishedHandler.requestFinished(
									new BaseResponse(ErrorManager.INSTANCE
											.getErrorFromResponse(
													envelopeResponse
															.getBody()
															.getFault().detail
															.getUpnpError())));
							return;

						// Incrementing i only on VALID is what ends the loop. Every other state
						// returns from inside the switch after calling the handler.
						case VALID:
							Log.d(TAG,
									"Read VoipClient: " + (i++));
							break;
					}
				}
				catch (RouterCommunicationException excp)
				{
					// RouterCommunication Exception
					Log.d(TAG, "Read VoipClient Error: "
							+ excp.getSpeedportError().code());
					// Handle Error
					finishedHandler.requestFinished(
							new BaseResponse(excp.getSpeedportError()));
					return;
				}
			}
			while (i < 1);

			finishedHandler.requestFinished(new BooleanResponse(true));
		}
		else
		{
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Reads VoIP accounts by index through GetVoIPAccount, always authenticated. It collects them
	 * into a map keyed by index and delivers it as AVMVoIPAccountResponse. Reading stops at the
	 * first index whose number is empty, at a SpecifiedArrayIndexInvalid fault, or after index 9.
	 * So the keys always run 0 to n-1 without gaps, which addOrUpdateSIPAccount depends on.
	 */
	private void getVoipAccounts(final IRequestFinished finishedHandler)
	{
		if (telefonie == null)
		{
			telefonie = new TelephonyDataV1();
		}

		// The map is filled as indices succeed, and the partial map is what the stop conditions
		// below return.
		final HashMap<Integer, GetVoIPAccount_Response.VoipAccount> accounts = new HashMap<Integer, GetVoIPAccount_Response.VoipAccount>();
		if (checkControlPathByServiceType(V1_SERVICETYPE.X_VoIP1,
				finishedHandler))
		{
			int i = 0;
			do
			{
				try
				{
					String request = RouterCommunicationManager.INSTANCE
							.createRequest(
									new GetVoIPAccount(String.valueOf(i)));

					GetVoIPAccount_Response envelopeResponse =
							makeParameterRequest(
									GetVoIPAccount_Response.class,
									createDeviceUrlFromServiceType(
											V1_SERVICETYPE.X_VoIP1),
									GetVoIPAccount_Response
											.getActionUrl(),
									request,
									true);

					RESPONSE_STATE state = checkResponse(envelopeResponse,
							GetVoIPAccount_Response.getActionUrl());

					switch (state)
					{

						case FAULT:
						case UNKNOWN:
							// Fault ?
							Log.d(TAG,
									"Read VoipAccount Unknown Error");
							// Handle Error
							finishedHandler.requestFinished(
									new BaseResponse(SpeedportError.GenericError));
							return;

						case UPNPFAULT:
							// An invalid-index fault marks the end of the router's account table
							// and returns the accounts read so far. Example: accounts at 0 and 1,
							// with index 2 rejected, give the map {0, 1}.
							if (ErrorManager.INSTANCE
									.getErrorFromResponse(envelopeResponse
											.getBody().getFault().detail
											.getUpnpError()) == SpeedportError.SpecifiedArrayIndexInvalid)
							{
								// return current result
								finishedHandler.requestFinished(
										new AVMVoIPAccountResponse(accounts));
							}
							else
							{
								// UPnP Fault
								Log.d(TAG, "Read VoipAccount UPNP Error: "
										+ envelopeResponse.getBody().getFault()
										.detail
										.getUpnpError().errorCode);
								// Handle Error
								finishedHandler.requestFinished(
										new BaseResponse(ErrorManager.INSTANCE
												.getErrorFromResponse(
														envelopeResponse
																.getBody()
																.getFault().detail
																.getUpnpError())));
							}
							return;

						case VALID:
							Log.d(TAG,
									"Read VoipAccount: " + (i));

							// An empty number also ends the scan, so accounts stored after a gap
							// are never read. Example: numbers at 0, an empty slot at 1, and a
							// number at 2 give only {0}.
							if (!TextUtils.isEmpty(envelopeResponse
									.getResponseValues().newVoIPNumber))
							{
								accounts.put(
										i,
										envelopeResponse.getResponseValues());
							}
							else
							{
								// current entry is empty, so we can stop
								finishedHandler.requestFinished(
										new AVMVoIPAccountResponse(accounts));
								return;
							}

							i++;

							break;
					}
				}
				catch (RouterCommunicationException excp)
				{
					// RouterCommunication Exception
					Log.d(TAG, "Read VoipAccount Error: "
							+ excp.getSpeedportError().code());
					// Handle Error
					finishedHandler.requestFinished(
							new BaseResponse(excp.getSpeedportError()));
					return;
				}
			}
			while (i < 10);

			// Reached only after ten valid, non-empty accounts, indices 0 to 9. The full map is
			// returned without probing index 10.
			finishedHandler.requestFinished(new AVMVoIPAccountResponse(accounts));
		}
		else
		{
			finishedHandler.requestFinished(
					new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Deletes the account at accountIndex with X_AVM-DE_DelVoIPAccount, authenticated. The same
	 * action URN is passed to the request and to checkResponse, so both must change together.
	 * Failures return early after calling the handler; only VALID falls through to
	 * BooleanResponse(true).
	 */
	private void deleteVoIPAccount(IRequestFinished finishedHandler, int accountIndex)
	{
		DelVoIPAccount delVoIPAccount = new DelVoIPAccount(String.valueOf(accountIndex));

		String request = RouterCommunicationManager.INSTANCE.createRequest(delVoIPAccount);

		try
		{
			EmptyResponse response =
					makeParameterRequest(EmptyResponse.class,
							createDeviceUrlFromServiceType(V1_SERVICETYPE.X_VoIP1),
							"urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_DelVoIPAccount",
							request,
							true); // auth required

			RESPONSE_STATE state = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_DelVoIPAccount");

			switch (state)
			{
				case FAULT:
				case UNKNOWN:
					// Fault ?
					Log.d(TAG, "Delete VoIP account Unknown Error");
					// Handle Error
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
					return;

				case UPNPFAULT:
					// UPnP Fault
					Log.d(TAG, "Delete VoIP account UPNP Error: "
							+ response.getBody().getFault().detail.getUpnpError().errorCode);
					// Handle Error
					finishedHandler.requestFinished(
							new BaseResponse(ErrorManager.INSTANCE
									.getErrorFromResponse(response.getBody().getFault().detail
											.getUpnpError())));
					return;

				case VALID:
					Log.d(TAG, "Delete VoIP account finished");
					break;
			}
		}
		catch (RouterCommunicationException excp)
		{
			// RouterCommunication Exception
			Log.d(TAG, "Delete VoIP account Error: " + excp.getSpeedportError().code());
			// Handle Error
			finishedHandler.requestFinished(new BaseResponse(excp.getSpeedportError()));
			return;
		}

		finishedHandler.requestFinished(new BooleanResponse(true));
	}

	/**
	 * Creates or overwrites one account from the given settings with X_AVM-DE_AddVoIPAccount. It
	 * follows the same report-once pattern as deleteVoIPAccount, ending in BooleanResponse(true)
	 * only on VALID.
	 */
	private void addVoIPAccount(IRequestFinished finishedHandler, AddVoIPAccount.VoipAccountSettings accountSettings)
	{
		AddVoIPAccount addVoIPAccount = new AddVoIPAccount(accountSettings);

		String request = RouterCommunicationManager.INSTANCE.createRequest(addVoIPAccount);

		try
		{
			EmptyResponse response =
					makeParameterRequest(EmptyResponse.class,
							createDeviceUrlFromServiceType(V1_SERVICETYPE.X_VoIP1),
							"urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_AddVoIPAccount",
							request,
							true); // auth required

			RESPONSE_STATE state = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_AddVoIPAccount");

			switch (state)
			{
				case FAULT:
				case UNKNOWN:
					// Fault ?
					Log.d(TAG, "Add VoIP account Unknown Error");
					// Handle Error
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
					return;

				case UPNPFAULT:
					// UPnP Fault
					Log.d(TAG, "Add VoIP account UPNP Error: "
							+ response.getBody().getFault().detail.getUpnpError().errorCode);
					// Handle Error
					finishedHandler.requestFinished(
							new BaseResponse(ErrorManager.INSTANCE
									.getErrorFromResponse(response.getBody().getFault().detail
											.getUpnpError())));
					return;

				case VALID:
					Log.d(TAG, "Add VoIP account finished");
					break;
			}
		}
		catch (RouterCommunicationException excp)
		{
			// RouterCommunication Exception
			Log.d(TAG, "Add VoIP account Error: " + excp.getSpeedportError().code());
			// Handle Error
			finishedHandler.requestFinished(new BaseResponse(excp.getSpeedportError()));
			return;
		}

		finishedHandler.requestFinished(new BooleanResponse(true));
	}

	private void enableAreaCodeForAccount(IRequestFinished finishedHandler, int accountIndex)
	{
		// Always switches the area code on (true) for the given index. Nothing here turns it off.
		SetVoIPEnableAreaCode setVoIPEnableAC =
				new SetVoIPEnableAreaCode(String.valueOf(accountIndex), true);

		String request = RouterCommunicationManager.INSTANCE.createRequest(setVoIPEnableAC);

		try
		{
			EmptyResponse response =
					makeParameterRequest(EmptyResponse.class,
							createDeviceUrlFromServiceType(V1_SERVICETYPE.X_VoIP1),
							"urn:dslforum-org:service:X_VoIP:1#SetVoIPEnableAreaCode",
							request,
							true); // auth required

			RESPONSE_STATE state = checkResponse(response, "urn:dslforum-org:service:X_VoIP:1#SetVoIPEnableAreaCode");

			switch (state)
			{
				case FAULT:
				case UNKNOWN:
					// Fault ?
					Log.d(TAG, "Enable area code for account Unknown Error");
					// Handle Error
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
					return;

				case UPNPFAULT:
					// UPnP Fault
					Log.d(TAG, "Enable area code for account UPNP Error: "
							+ response.getBody().getFault().detail.getUpnpError().errorCode);
					// Handle Error
					finishedHandler.requestFinished(
							new BaseResponse(ErrorManager.INSTANCE
									.getErrorFromResponse(response.getBody().getFault().detail
											.getUpnpError())));
					return;

				case VALID:
					Log.d(TAG, "Enable area code for account finished");
					break;
			}
		}
		catch (RouterCommunicationException excp)
		{
			// RouterCommunication Exception
			Log.d(TAG, "Enable area code for account Error: " + excp.getSpeedportError().code());
			// Handle Error
			finishedHandler.requestFinished(new BaseResponse(excp.getSpeedportError()));
			return;
		}

		finishedHandler.requestFinished(new BooleanResponse(true));
	}

	/**
	 * Makes sure the router has one VoIP account for each phone number in accessObject. It reads
	 * the existing accounts first, reuses the index of an account with the same number, and
	 * appends new ones after the last existing index. It then writes each account in order,
	 * stopping at the first failure. communicationFinished is called once per path.
	 */
	@Override
	public void addOrUpdateSIPAccount(final ICommunicationFinished communicationFinishedHandler,
			final Access accessObject)
	{
		// With no access object or no phone numbers there is nothing to write, and success is
		// reported without contacting the router.
		if (accessObject == null || accessObject.getPhoneNumbers() == null	|| accessObject.getPhoneNumbers().size() == 0)
		{
			// no phonenumber, no sip account available
			communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
			return;
		}

		getVoipAccounts(new IRequestFinished() {

			@Override
			public void requestFinished(BaseResponse response)
			{
				AddVoIPAccount.VoipAccountSettings settings;

				if (response != null && response instanceof AVMVoIPAccountResponse)
				{
					AVMVoIPAccountResponse accountResponse =
							(AVMVoIPAccountResponse)response;

					if (accountResponse.getAccounts() != null)
					{
						ArrayList<AddVoIPAccount.VoipAccountSettings> accountSettings =
								new ArrayList<AddVoIPAccount.VoipAccountSettings>();

						HashMap<Integer, GetVoIPAccount_Response.VoipAccount> accounts = accountResponse.getAccounts();
						int accountIndex;
						// New accounts start at accounts.size(). This is the next unused index
						// only because getVoipAccounts returns gap-free keys 0 to n-1. Example:
						// existing {0:"111", 1:"222"} make the first new account index 2.
						int firstFreeAccountIndex = accounts.size();

						for (String telNumber : accessObject.getPhoneNumbers())
						{
							if (!TextUtils.isEmpty(telNumber))
							{
								// -1 means no existing account uses this number
								accountIndex = -1;

								// Linear search by exact string match on the number. The first
								// matching entry's index is reused, so an existing account is
								// overwritten, not duplicated.
								for (Map.Entry<Integer, GetVoIPAccount_Response.VoipAccount> entry : accounts
										.entrySet())
								{
									if (telNumber.equals(entry.getValue().newVoIPNumber))
									{
										accountIndex = entry.getKey();
										break;
									}
								}

								// The username is the number plus a fixed suffix. The password is
								// taken from the access object for every account, the registrar
								// comes from NetworkConstants for this router, and STUN server and
								// outbound proxy are sent empty.
								settings = new AddVoIPAccount.VoipAccountSettings();
								settings.newVoIPNumber = telNumber;
								settings.newVoIPUsername = telNumber + NetworkConstants.getVoipUsernameSuffix();
								settings.newVoIPPassword = accessObject.getTonlinePassword();
								settings.newVoIPRegistrar = NetworkConstants.getVoipRegistrar(FritzBoxRouter.this);
								settings.newVoIPSTUNServer = "";
								settings.newVoIPOutboundProxy = "";

								if (accountIndex > -1)
								{
									settings.newVoIPAccountIndex = String.valueOf(accountIndex);
								}
								else
								{
									// The free index advances once per new number. The map is not
									// updated, so a number that appears twice and is not on the
									// router gets two indices. Example: ["333","333"] with two
									// existing accounts give 2 and 3.
									settings.newVoIPAccountIndex = String.valueOf(firstFreeAccountIndex);
									firstFreeAccountIndex++;
								}

								accountSettings.add(settings);
							}
						}

						if (accountSettings.size() > 0)
						{
							// Accounts are written one by one with synchronous requests. A FAULT,
							// UNKNOWN, UPnP fault or exception reports the error and returns, so
							// accounts after a failed one are not written, while those before it
							// stay on the router.
							for (AddVoIPAccount.VoipAccountSettings accountSetting : accountSettings) {
								String request = RouterCommunicationManager.INSTANCE
										.createRequest(new AddVoIPAccount(accountSetting));

								try {
									EmptyResponse envelopeResponse = makeParameterRequest(
											EmptyResponse.class,
											createDeviceUrlFromServiceType(
													V1_SERVICETYPE.X_VoIP1),
											"urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_AddVoIPAccount",
											request,
											true);
									RESPONSE_STATE state = checkResponse(envelopeResponse,
											"urn:dslforum-org:service:X_VoIP:1#X_AVM-DE_AddVoIPAccount");

									switch (state) {

										case FAULT:
										case UNKNOWN:
											// Fault ?
											Log.d(TAG,
													"Add VoIP account Unknown Error");
											// Handle Error
											communicationFinishedHandler.communicationFinished(
													new BaseResponse(SpeedportError.GenericError));
											return;

										case UPNPFAULT:
											// UPnP Fault
											Log.d(TAG, "Add VoIP account UPNP Error: "
													+ envelopeResponse.getBody().getFault().detail
													.getUpnpError().errorCode);
											// Handle Error
											communicationFinishedHandler.communicationFinished(
													new BaseResponse(ErrorManager.INSTANCE
															.getErrorFromResponse(
																	envelopeResponse
																			.getBody()
																			.getFault().detail
																			.getUpnpError())));
											return;

										case VALID:
											Log.d(TAG, "Add VoIP account finished");

											// Success is reported only when the setting just
											// written equals the list's last element, so the
											// caller hears back once, after the final write.
											if (accountSettings.get(accountSettings.size() - 1).equals(accountSetting))
											{
												communicationFinishedHandler.communicationFinished(
														new BooleanResponse(true));
											}
											break;
									}
								} catch (RouterCommunicationException excp) {
									// RouterCommunication Exception
									Log.d(TAG, "Add VoIP account Error: "
											+ excp.getSpeedportError().code());
									// Handle Error
									communicationFinishedHandler.communicationFinished(
											new BaseResponse(excp.getSpeedportError()));
									return;
								}
							}
						}
						else
						{
							// Every phone number was empty, so nothing was written and success is
							// reported.
							communicationFinishedHandler.communicationFinished(new BooleanResponse(true));
						}
						return;
					}
				}

				// The account read failed or returned an unexpected type. Its error is forwarded
				// when present; otherwise GenericError is reported.
				if(response != null && response.getSpeedportError() != null)
				{
					communicationFinishedHandler.communicationFinished(new BaseResponse(response.getSpeedportError()));
				}
				else
				{
					communicationFinishedHandler.communicationFinished(new BaseResponse(SpeedportError.GenericError));
				}
			}
		});
	}

	/**
	 * Reads one wireless configuration, index 0 to 3, into a RouterWlan. It parses the GetInfo
	 * response, attaches security keys through readWlanSecurityKeys, and sets the AP type from the
	 * extended-info action. The result is then stored at wlanIndex in routerWlanData.wlanList.
	 */
	@Override
	public void readRouterWlanData(final IRequestFinished finishedHandler, Boolean haveToAuthenticate, final int wlanIndex)
	{
		// Negative indices and indices of 4 or more are rejected with SpecifiedArrayIndexInvalid
		// before any request is built.
		if(wlanIndex < 0 || wlanIndex >= this.getMaxWlanConfigurations())
		{
			// handle invalid wlan configuration index
			Log.d(TAG, "Poll WLAN Data Error: Index out of range");
			finishedHandler.requestFinished(new BaseResponse(SpeedportError.SpecifiedArrayIndexInvalid));
			return;
		}

		String getInfoRequest 	= "";
		String getExtInfoRequest 	= "";
		V1_SERVICETYPE serviceType = V1_SERVICETYPE.WLANConfiguration1;

		// Each index selects its own request classes and service: 0 selects GetInfo_1,
		// DE_GetWLANExtInfo_1 and WLANConfiguration1, up to 3 selecting the _4 classes and
		// WLANConfiguration4. The range check above ensures one of the cases always runs.
		switch (wlanIndex)
		{
			case 0:
				getInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new GetInfo_1());
				getExtInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new DE_GetWLANExtInfo_1());
				serviceType = V1_SERVICETYPE.WLANConfiguration1;
				break;

			case 1:
				getInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new GetInfo_2());
				getExtInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new DE_GetWLANExtInfo_2());
				serviceType = V1_SERVICETYPE.WLANConfiguration2;
				break;

			case 2:
				getInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new GetInfo_3());
				getExtInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new DE_GetWLANExtInfo_3());
				serviceType = V1_SERVICETYPE.WLANConfiguration3;
				break;

			case 3:
				getInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new GetInfo_4());
				getExtInfoRequest = RouterCommunicationManager.INSTANCE
						.createRequest(new DE_GetWLANExtInfo_4());
				serviceType = V1_SERVICETYPE.WLANConfiguration4;
				break;
		}

		// The handler given to the path check turns any callback it makes into
		// BooleanResponse(true) instead of an error.
		if (checkControlPathByServiceType(serviceType,
				new IRequestFinished()
				{
					@Override
					public void requestFinished(BaseResponse baseResponse)
					{
						finishedHandler.requestFinished(new BooleanResponse(true));
					}
				}))
		{
			try
			{
				String url = createDeviceUrlFromServiceType(serviceType);
				de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response envelopeResponse =
						makeParameterRequest(de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.class,
								url,
								de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.getActionUrl(serviceType),
								getInfoRequest,
								haveToAuthenticate != null ? haveToAuthenticate : true);

				RESPONSE_STATE state = checkResponse(envelopeResponse,
						de.meldalio.tr064communication.tr64.v1.WLANConfiguration.GetInfo_Response.getActionUrl(serviceType));

				switch (state)
				{

					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG, "Poll WLAN Data Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.GenericError));
						break;

					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Poll WLAN Data UPNP Error: " + envelopeResponse
								.getBody().getFault().detail.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(ErrorManager.INSTANCE
										.getErrorFromResponse(
												envelopeResponse
														.getBody()
														.getFault().detail
														.getUpnpError())));
						break;

					case VALID:
						Log.d(TAG, "Poll WLAN Data finished");

						// The base WLAN data is parsed from GetInfo before the key and
						// extended-info reads, which add to this same object.
						final RouterWlan routerWlan = ResponseParserV1.parseRouterWLAN(envelopeResponse, serviceType);

						// read security keys for this wlan configuration
						readWlanSecurityKeys(new IRequestFinished() {
							// Only a GenericResponse carries keys. The keys are stored on the
							// shared routerWlan, and the WLAN is reported as
							// GenericResponse<RouterWlan>; other responses are ignored.
							@Override
							public void requestFinished(BaseResponse baseResponse)
							{
								if(baseResponse instanceof GenericResponse)
								{
									routerWlan.security.setSecurityKeys((SecurityKeys)((GenericResponse<?>) baseResponse)
											.getEntity());
									finishedHandler.requestFinished(new GenericResponse<RouterWlan>(routerWlan));
								}
							}
						}, true, wlanIndex);

						String url2 = createDeviceUrlFromServiceType(
								serviceType);

						// The extended-info request goes to the same service URL, with the
						// flag-specific action URL for this service type.
						X_AVM_DE_GetWLANExtInfo_Response DE_GetWLANExtInfo_Response =
								makeParameterRequest(
										X_AVM_DE_GetWLANExtInfo_Response.class,
										url2,
										X_AVM_DE_GetWLANExtInfo_Response.getActionUrl(serviceType),
										getExtInfoRequest,
										haveToAuthenticate != null ? haveToAuthenticate : true);
						RESPONSE_STATE extWanInfoState = checkResponse(DE_GetWLANExtInfo_Response,
								X_AVM_DE_GetWLANExtInfo_Response.getActionUrl(serviceType));

						// The AP type is set only for a VALID extended-info response. Otherwise
						// the value from GetInfo parsing is kept, and the call still goes on to
						// store the WLAN.
						if (extWanInfoState == RESPONSE_STATE.VALID)
						{
							String aptype = DE_GetWLANExtInfo_Response.getResponseValues()
									.newAPType;

							routerWlan.setApType(
									RouterWlan.ApType.getValue(aptype));
						}

						//add wlan to list
						routerWlanData.wlanList.add(wlanIndex, routerWlan);

						// if no error was thrown, we are finished.
						finishedHandler.requestFinished(
								new BooleanResponse(true));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
	}

	@Override
	public void isFirmwareUpgradeInProgress(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		// as we have no information about any ongoing firmware upgrade on fritzbox,
		// we return false here...
		finishedHandler.requestFinished(new BooleanResponse(false));
	}

	/**
	 * Takes one traffic sample from WANCommonInterfaceConfig1. The current downstream and upstream
	 * bits per second are passed to sampleHandler as a DataUsageItem stamped with the local time.
	 * Every failure ends in onError instead of a SpeedportError, and the method has no
	 * IRequestFinished callback.
	 */
	public void readOnlineMonitor(final IRealtimeSampleReady sampleHandler)
	{
		// The "0" argument is passed to the online-monitor action as given.
		final String request = RouterCommunicationManager.INSTANCE.createRequest(new X_AVM_DE_GetOnlineMonitor("0"));

		// Without a control URL or a path for WANCommonInterfaceConfig1, no request is sent and
		// onError is reported.
		if(TextUtils.isEmpty(getCtrlUrl())
				|| TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1)))
		{
			sampleHandler.onError();
			return;
		}

		if (!TextUtils.isEmpty(getCtrlUrl())
				&& !TextUtils.isEmpty(getCtrlPathFromServiceType(V1_SERVICETYPE.WANCommonInterfaceConfig1)))
		{
			try
			{
				String url = createDeviceUrlFromServiceType(
						V1_SERVICETYPE.WANCommonInterfaceConfig1);
				X_AVM_DE_GetOnlineMonitor_Response envelopeResponse =
						makeParameterRequest(
								X_AVM_DE_GetOnlineMonitor_Response.class,
								url,
								X_AVM_DE_GetOnlineMonitor_Response
										.getActionUrl(),
								request,
								true);
				RESPONSE_STATE state = checkResponse(envelopeResponse,
						X_AVM_DE_GetOnlineMonitor_Response.getActionUrl());

				switch (state)
				{

					// Every state other than VALID, including UPnP faults, is reported the same
					// way through onError, without error details.
					default:
						// Fault ?
						Log.d(TAG, "Poll Online Monitor Unknown Error");
						// Handle Error
						sampleHandler.onError();
						break;

					case VALID:
						Log.d(TAG, "Poll Online Monitor finished");
						try
						{
							// The timestamp is taken when the sample is received, not reported by
							// the router. Any exception while building the item, or thrown from
							// onSampleReady, leads to onError.
							final long timestamp = System.currentTimeMillis();
							sampleHandler.onSampleReady(new DataUsageItem(timestamp,
									envelopeResponse.getResponseValues().newds_current_bps,
									envelopeResponse.getResponseValues().newus_current_bps));
						}
						catch (Exception e)
						{
							sampleHandler.onError();

						}
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Poll Online Monitor Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				sampleHandler.onError();
			}
		}
		else
		{
			sampleHandler.onError();
		}
	}

	/**
	 * Wps Communication with Fritzbox starts on this position
	 */
	public void activateWPSForMainWifi(final IRequestFinished finishedHandler, Boolean haveToAuthenticate)
	{
		// Starts push-button WPS on the first wireless configuration, passing an empty PIN because
		// push-button mode takes none. Only WLANConfiguration1 is addressed, whatever other
		// configurations exist.
		final String request;

		request =
				RouterCommunicationManager.INSTANCE.createRequest(
						new X_AVM_DE_SetWPSConfig_1(WPSType.PUSH_BUTTON, ""));

		if (checkControlPathByServiceType(V1_SERVICETYPE.WLANConfiguration1,
				finishedHandler))
		{
			try
			{
				X_AVM_DE_SetWPSConfig_Response envelopeResponse =
						makeParameterRequest(X_AVM_DE_SetWPSConfig_Response.class,
								createDeviceUrlFromServiceType(
										V1_SERVICETYPE.WLANConfiguration1),
								X_AVM_DE_SetWPSConfig_Response.getActionUrl(V1_SERVICETYPE.WLANConfiguration1),
								request,
								haveToAuthenticate != null ? haveToAuthenticate : true);

				RESPONSE_STATE state = checkResponse(envelopeResponse,
						X_AVM_DE_SetWPSConfig_Response.getActionUrl(V1_SERVICETYPE.WLANConfiguration1));
				switch (state)
				{

					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG, "Write WPS Config Unknown Error");
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(SpeedportError.GenericError));
						break;

					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Write WPS Config UPNP Error: " + envelopeResponse
								.getBody().getFault().detail.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(
								new BaseResponse(ErrorManager.INSTANCE
										.getErrorFromResponse(
												envelopeResponse
														.getBody()
														.getFault().detail
														.getUpnpError())));
						break;
					case VALID:

						// A VALID envelope can still carry an "err_internal" WPS status, which is
						// reported as GenericError. Any other status, null included, counts as
						// success.
						if (envelopeResponse.getResponseValues().newWPSStatus != null
								&& envelopeResponse.getResponseValues().newWPSStatus.equals("err_internal"))
						{
							Log.d(TAG, "Write WPS Config - Internal Error");

							// Handle Error
							finishedHandler.requestFinished
									(new BaseResponse(SpeedportError.GenericError));
						}
						else
						{
							Log.d(TAG, "Write WPS Config finished");
							finishedHandler.requestFinished(new BooleanResponse(true));
						}
				}

			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Write WPS Config Error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
	}

	/**
	 * Sends SetConfig with the given action to the X_AVM_AUTH service. On success the caller
	 * receives a ButtonAuthResponse holding the mapped state, a token and the allowed methods. A
	 * missing control path gives UnknownAction.
	 */
	public void startButtonConfig(final IRequestFinished finishedHandler, Boolean hasToAuthenticate, SetConfig.SETCONFIG_ACTION action)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(
				new SetConfig(action));

		if (checkControlPathByServiceType(V1_SERVICETYPE.X_AVM_AUTH, finishedHandler))
		{
			try
			{
				String url = createDeviceUrlFromServiceType(V1_SERVICETYPE.X_AVM_AUTH);
				SetConfig_Response envelopeResponse = makeParameterRequest(SetConfig_Response.class,
						url, SetConfig_Response.getActionUrl(), request,
						hasToAuthenticate != null ? hasToAuthenticate : true);
				RESPONSE_STATE state = checkResponse(envelopeResponse,
						GetState_Response.getActionUrl());

				switch (state)
				{
					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG, "Start butcon config unknown error");
						// Handle Error
						finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Start butcon config UPNP error: "
								+ envelopeResponse.getBody().getFault().detail.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(new BaseResponse(ErrorManager.INSTANCE
								.getErrorFromResponse(envelopeResponse.getBody().getFault().detail
										.getUpnpError())));
						break;
					case VALID:

						Log.d(TAG, "Start butcon config success");
						// The raw state string is mapped through GetState.STATE.getValue. The
						// token and methods are copied unchanged, for later use with
						// getButtonAuthState.
						ButtonAuthResponse buttonAuthResponse = new ButtonAuthResponse();
						buttonAuthResponse.setState(GetState.STATE.getValue(
								envelopeResponse.getResponseValues().newState));
						buttonAuthResponse.setToken(
								envelopeResponse.getResponseValues().newToken);
						buttonAuthResponse.setMethods(
								envelopeResponse.getResponseValues().newMethods);

						finishedHandler.requestFinished(buttonAuthResponse);

						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Start butcon config error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}
		}
		else
		{
			finishedHandler.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Queries the auth state for a token, such as the one startButtonConfig returned, through
	 * X_AVM_AUTH GetState. Unlike startButtonConfig, it returns the state as the raw string in a
	 * StringResponse, without mapping it to GetState.STATE.
	 */
	public void getButtonAuthState(final IRequestFinished finishedHandler, Boolean hasToAuthenticate, String token)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(
				new GetState(token));

		if (checkControlPathByServiceType(V1_SERVICETYPE.X_AVM_AUTH, finishedHandler))
		{
			try
			{
				String url = createDeviceUrlFromServiceType(V1_SERVICETYPE.X_AVM_AUTH);
				GetState_Response envelopeResponse = makeParameterRequest(GetState_Response.class,
						url, GetState_Response.getActionUrl(), request,
						hasToAuthenticate != null ? hasToAuthenticate : true);
				RESPONSE_STATE state = checkResponse(envelopeResponse,
						GetState_Response.getActionUrl());

				switch (state)
				{

					case FAULT:
					case UNKNOWN:
						// Fault ?
						Log.d(TAG, "Read second sactor state unknown error");
						// Handle Error
						finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
					case UPNPFAULT:
						// UPnP Fault
						Log.d(TAG, "Read second factor state UPNP error: "
								+ envelopeResponse.getBody().getFault().detail.getUpnpError().errorCode);
						// Handle Error
						finishedHandler.requestFinished(new BaseResponse(ErrorManager.INSTANCE
								.getErrorFromResponse(envelopeResponse.getBody().getFault().detail
										.getUpnpError())));
						break;
					case VALID:
						Log.d(TAG, "Read second factor state");
						String state2faktor = envelopeResponse.getResponseValues().state;
						finishedHandler.requestFinished(new StringResponse(state2faktor));
						break;
				}
			}
			catch (RouterCommunicationException excp)
			{
				// RouterCommunication Exception
				Log.d(TAG, "Read second factor state error: "
						+ excp.getSpeedportError().code());
				// Handle Error
				finishedHandler.requestFinished(
						new BaseResponse(excp.getSpeedportError()));
			}

		}
		else
		{
			finishedHandler.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * Combines the stored connection status, the IP-renew feature and the uptime. It makes no
	 * request, so it only reflects data read earlier into status.networkModel.
	 */
	@Override
	public boolean isOnline()
	{
		Log.d(TAG, "isOnline: " + status.networkModel
				.getConnectionStatus().toString() + ", " + info.getProvisioningCode() + ", " + status.networkModel
				.getRouterOnlineUptime());

		// fritzbox is said to be online if the connection status is "connected" and
		// either the router uptime is > 0 or IP renew always is supported
		boolean connected = status.networkModel
				.getConnectionStatus() == NetworkModel.ConnectionStatus.CONNECTED;
		// Either condition is enough. Example: CONNECTED with uptime 0 counts as online only when
		// MY_ROUTER_IP_RENEW_ALWAYS is supported, while CONNECTED with uptime 120 is online
		// regardless.
		boolean online = featureProvider.isFeatureSupported(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS)
				|| status.networkModel.getRouterOnlineUptime() > 0L;

		return connected && online;
	}

	/**
	 * The router's UDN serves as its unique ID.
	 */
	@Override
	public String getUniqueID()
	{
		return getUDN();
	}
}

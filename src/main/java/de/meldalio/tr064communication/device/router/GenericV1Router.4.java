package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterCommunicationV1;
import de.meldalio.tr064communication.manager.ErrorManager;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v1.Base.EmptyResponse;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetCommonLinkProperties;
import de.meldalio.tr064communication.tr64.v1.WANCommonInterface.GetCommonLinkProperties_Response;
import de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig.GetDSLInterfaceConfig;
import de.meldalio.tr064communication.tr64.v1.WANDSLInterfaceConfig.GetDSLInterfaceConfig_Response;
import de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig.GetDSLLinkInfo;
import de.meldalio.tr064communication.tr64.v1.WANDSLLinkConfig.GetDSLLinkInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetExternalIPAddress;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetExternalIPAddress_Response;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetStatusInfo;
import de.meldalio.tr064communication.tr64.v1.WANPPPConnection.GetStatusInfo_Response;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_1;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_2;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_3;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_4;
import de.meldalio.tr064communication.tr64.v1.WLANConfiguration.SetChannel_Response;
import de.meldalio.tr064communication.utils.InternetAccessUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;

/**
 * Talks to a V1 TR-064 router. Every method sends one action to the control URL of its service
 * type and stores the results in status.networkModel. The callback receives BooleanResponse(true)
 * on success or a BaseResponse carrying a SpeedportError otherwise.
 */
public class GenericV1Router extends GenericRouter implements IRouterCommunicationV1
{
	public static final String TAG = GenericV1Router.class.getName();

	/* Service Type: LANDevice:1 */

	/**
	 * writes the WLAN channel of the given adapter
	 *
	 * The wait flag is passed on to the request (defaults to true), data must have an identifier
	 *
	 */
	@Override
	public void writeWlanChannel(final IRequestFinished callback, Boolean wait, RouterWlan data, String channel)
	{
		// With null data nothing is sent and the callback is never called.
		if(data != null)
		{
			String request = "";
			// The adapter identifier selects which of the four WLANConfiguration services is
			// addressed. It also selects the matching SetChannel request and action URL.
			NetworkConstants.V1_SERVICETYPE servicetype = NetworkConstants.V1_SERVICETYPE.fromString(data.identifier);

			switch(servicetype)
			{
				case WLANConfiguration1:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_1(channel));
					break;
				case WLANConfiguration2:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_2(channel));
					break;
				case WLANConfiguration3:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_3(channel));
					break;
				case WLANConfiguration4:
					request = RouterCommunicationManager.INSTANCE.createRequest(new SetChannel_4(channel));
					break;
			}

			if(checkControlPathByServiceType(servicetype, callback))
			{
				try
				{
					String deviceUrl = createDeviceUrlFromServiceType(servicetype);
					// The action URL depends on the service type, so it has to match the request
					// built in the switch above.
					String action = SetChannel_Response.getSetChannelActionUrl(servicetype);
					// A null wait flag is treated as true.
					boolean waitFlag = (wait != null) ? wait : true;

					EmptyResponse response = (EmptyResponse) makeParameterRequest(EmptyResponse.class, deviceUrl, action, request, waitFlag);
					switch(checkResponse(response, SetChannel_Response.getSetChannelActionUrl(servicetype)))
					{
						case VALID:
							Log.d(TAG, "Write WLAN Channel finished");
							callback.requestFinished(new BooleanResponse(true));
							break;
						case UPNPFAULT:
							// A UPnP fault is expected to carry body.fault.detail.upnpError. Its
							// error is translated by ErrorManager instead of being reported as
							// generic.
							Log.d(TAG, "Write WLAN Channel UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
							callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
							break;
						// FAULT and UNKNOWN share one outcome, so a SOAP fault without UPnP detail
						// is indistinguishable from an unrecognised response.
						case FAULT:
						case UNKNOWN:
							Log.d(TAG, "Write WLAN Channel Unknown Error");
							callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
							break;
					}
				}
				catch(RouterCommunicationException e)
				{
					Log.d(TAG, "Write WLAN Channel Error: " + e.getSpeedportError().code());
					callback.requestFinished(new BaseResponse(e.getSpeedportError()));
				}
				catch(IllegalArgumentException e)
				{
					// Only an unsupported auth scheme is reported as an invalid device password.
					// Any other IllegalArgumentException propagates to the caller without a
					// callback.
					if(e.getMessage() != null && e.getMessage().startsWith("unsupported auth scheme"))
					{
						Log.d(TAG, "Write WLAN Channel: " + e.getMessage() + e);
						callback.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
					}
					else
					{
						throw e;
					}
				}
			}
			else
			{
				// The service has no control path on this router, so the action cannot be sent.
				callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
			}
		}
	}


	/* Service Type: WANDevice:1 */

	/**
	 * reads the WAN PPP connection status
	 *
	 * The wait flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readWANPPPConnectionStatus(final IRequestFinished callback, Boolean wait)
	{
		// The request body is built even if the control-path check below fails, in which case it
		// is discarded.
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetStatusInfo());

		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1);
				String action = GetStatusInfo_Response.getActionUrl();
				boolean waitFlag = (wait != null) ? wait : true;

				GetStatusInfo_Response response = (GetStatusInfo_Response) makeParameterRequest(GetStatusInfo_Response.class, deviceUrl, action, request, waitFlag);
				switch(checkResponse(response, GetStatusInfo_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll WANPPPConnection Status finished");
						// The raw value is stored before the status is evaluated. It is normalised
						// again further down.
						status.networkModel.setLastConnectionError(response.getResponseValues().newLastConnectionError);
						// When the override is active, the router's own PPP state is ignored. The
						// status then depends only on whether the online file can be fetched.
						if(!overridePPPConnectionStateByOnlineCheck())
						{
							status.networkModel.setConnectionStatus(NetworkModel.ConnectionStatus.getValue(response.getResponseValues().newConnectionStatus));
						}
						else
						{
							status.networkModel.setConnectionStatus(InternetAccessUtils.getInstance().canRetrieveIsOnlineFile(false)
									? NetworkModel.ConnectionStatus.CONNECTED
									: NetworkModel.ConnectionStatus.DISCONNECTED);
						}
						// Uptime is stored as reported, whether or not the connection is up.
						status.networkModel.setRouterOnlineUptime(response.getResponseValues().newUptime);

						// This overwrites the raw value stored at the top of this branch, so the
						// model never keeps null. A missing or empty error becomes "".
						status.networkModel.setLastConnectionError(!TextUtils.isEmpty(response.getResponseValues().newLastConnectionError)
								? response.getResponseValues().newLastConnectionError
								: "");

						// This must run after the connection status is set above, because it reads
						// the stored value, which may come from the online check rather than the
						// router.
						if(status.networkModel.getConnectionStatus() == NetworkModel.ConnectionStatus.CONNECTED)
						{
							status.networkModel.setOnlineByConnectionStatus(true);
							status.networkModel.setAuthenticationFailure(false);
						}
						else
						{
							status.networkModel.setOnlineByConnectionStatus(false);
							// Only the exact string ERROR_AUTHENTICATION_FAILURE sets the flag. A
							// user disconnect, any other error or an empty value clears it.
							if("ERROR_AUTHENTICATION_FAILURE".equals(response.getResponseValues().newLastConnectionError))
							{
								status.networkModel.setAuthenticationFailure(true);
							}
							else if("ERROR_USER_DISCONNECT".equals(response.getResponseValues().newLastConnectionError))
							{
								status.networkModel.setAuthenticationFailure(false);
							}
							else
							{
								status.networkModel.setAuthenticationFailure(false);
							}
						}
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll WANPPPConnection Status UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll WANPPPConnection Status Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll WANPPPConnection Status Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the external IP address
	 *
	 * The wait flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readExternalIPAddress(final IRequestFinished callback, Boolean wait)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetExternalIPAddress());

		// The external address is read from the same WANPPPConnection1 service as the connection
		// status.
		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANPPPConnection1);
				String action = GetExternalIPAddress_Response.getActionUrl();
				boolean waitFlag = (wait != null) ? wait : true;

				GetExternalIPAddress_Response response = (GetExternalIPAddress_Response) makeParameterRequest(GetExternalIPAddress_Response.class, deviceUrl, action, request, waitFlag);
				switch(checkResponse(response, GetExternalIPAddress_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll external IP address finished");

						// An empty or missing address keeps the previously stored external IP
						// instead of clearing it.
						if(!TextUtils.isEmpty(response.getResponseValues().newExternalIPAddress))
						{
							status.networkModel.setExternalIPAddress(response.getResponseValues().newExternalIPAddress);
						}
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll external IP address UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll external IP address Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll external IP address Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the common link properties (physical link status and connection type)
	 *
	 * The wait flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readCommonLinkProperties(final IRequestFinished callback, Boolean wait)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetCommonLinkProperties());

		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANCommonInterfaceConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANCommonInterfaceConfig1);
				String action = GetCommonLinkProperties_Response.getActionUrl();
				boolean waitFlag = (wait != null) ? wait : true;

				GetCommonLinkProperties_Response response = (GetCommonLinkProperties_Response) makeParameterRequest(GetCommonLinkProperties_Response.class, deviceUrl, action, request, waitFlag);
				switch(checkResponse(response, GetCommonLinkProperties_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll CommonLinkProperties finished");
						// toUpperCase makes the match case-insensitive. A status matching no
						// PhysicalLinkStatus constant throws IllegalArgumentException, and only
						// RouterCommunicationException is caught here, so the callback is not
						// called in that case.
						status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase()));

						// a link reported as unavailable or down counts as up when a downstream bit rate is present
						if(NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase()) == NetworkModel.PhysicalLinkStatus.UNAVAILABLE
						   || NetworkModel.PhysicalLinkStatus.valueOf(response.getResponseValues().newPhysicalLinkStatus.toUpperCase()) == NetworkModel.PhysicalLinkStatus.DOWN)
						{
							try
							{
								// A non-numeric or missing rate throws NumberFormatException and
								// keeps the reported status. For example, "16000" turns DOWN into
								// UP, while "0" leaves it DOWN.
								if(Integer.valueOf(response.getResponseValues().newLayer1DownstreamMaxBitRate) > 0)
								{
									status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.UP);
								}
							}
							catch(NumberFormatException ignore)
							{
							}
						}

						// The check is case-insensitive, so "Ethernet" is reported as FIBER. A
						// null, empty or any other access type is treated as DSL.
						if(!TextUtils.isEmpty(response.getResponseValues().newWANAccessType) && response.getResponseValues().newWANAccessType.toUpperCase().contains("ETHERNET"))
						{
							// An Ethernet WAN access type is reported as FIBER.
							status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.FIBER);
						}
						else
						{
							status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
						}

						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll CommonLinkProperties UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll CommonLinkProperties Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll CommonLinkProperties Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the DSL link info
	 *
	 * The wait flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readDSLLinkInfo(final IRequestFinished callback, Boolean wait)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetDSLLinkInfo());

		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLLinkConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLLinkConfig1);
				String action = GetDSLLinkInfo_Response.getActionUrl();
				boolean waitFlag = (wait != null) ? wait : true;

				GetDSLLinkInfo_Response response = (GetDSLLinkInfo_Response) makeParameterRequest(GetDSLLinkInfo_Response.class, deviceUrl, action, request, waitFlag);
				switch(checkResponse(response, GetDSLLinkInfo_Response.getActionUrl()))
				{
					case VALID:
						// A valid response only reports success; no model fields are updated from
						// it.
						Log.d(TAG, "Poll DSLLink Infos finished");
						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll DSLLink Infos UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll DSLLink Infos Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll DSLLink Infos Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}

	/**
	 * reads the DSL interface config (current and maximum up- and downstream rates)
	 *
	 * The wait flag is passed on to the request (defaults to true)
	 *
	 */
	@Override
	public void readDSLInterfaceConfig(final IRequestFinished callback, Boolean wait)
	{
		String request = RouterCommunicationManager.INSTANCE.createRequest(new GetDSLInterfaceConfig());

		if(checkControlPathByServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLInterfaceConfig1, callback))
		{
			try
			{
				String deviceUrl = createDeviceUrlFromServiceType(NetworkConstants.V1_SERVICETYPE.WANDSLInterfaceConfig1);
				String action = GetDSLInterfaceConfig_Response.getActionUrl();
				boolean waitFlag = (wait != null) ? wait : true;

				GetDSLInterfaceConfig_Response response = (GetDSLInterfaceConfig_Response) makeParameterRequest(GetDSLInterfaceConfig_Response.class, deviceUrl, action, request, waitFlag);
				switch(checkResponse(response, GetDSLInterfaceConfig_Response.getActionUrl()))
				{
					case VALID:
						Log.d(TAG, "Poll DSLInterfaceConfig finished");

						// Each rate is parsed on its own. A missing or non-numeric value stores 0
						// for that rate only and leaves the other three unaffected.
						try
						{
							status.networkModel.setDownstreamCurrent(Long.valueOf(response.getResponseValues().newDownStreamCurrRate));
						}
						catch(Exception e)
						{
							status.networkModel.setDownstreamCurrent(0L);
						}

						try
						{
							status.networkModel.setUpStreamCurrent(Long.valueOf(response.getResponseValues().newUpStreamCurrRate));
						}
						catch(Exception e)
						{
							status.networkModel.setUpStreamCurrent(0L);
						}

						try
						{
							status.networkModel.setDownStreamMax(Long.valueOf(response.getResponseValues().newDownStreamMaxRate));
						}
						catch(Exception e)
						{
							status.networkModel.setDownStreamMax(0L);
						}

						try
						{
							status.networkModel.setUpStreamMax(Long.valueOf(response.getResponseValues().newUpStreamMaxRate));
						}
						catch(Exception e)
						{
							status.networkModel.setUpStreamMax(0L);
						}

						callback.requestFinished(new BooleanResponse(true));
						break;
					case UPNPFAULT:
						Log.d(TAG, "Poll DSLInterfaceConfig UPNP Error: " + response.body.fault.detail.upnpError.errorCode);
						callback.requestFinished(new BaseResponse(ErrorManager.INSTANCE.getErrorFromResponse(response.body.fault.detail.upnpError)));
						break;
					case FAULT:
					case UNKNOWN:
						Log.d(TAG, "Poll DSLInterfaceConfig Unknown Error");
						callback.requestFinished(new BaseResponse(SpeedportError.GenericError));
						break;
				}
			}
			catch(RouterCommunicationException e)
			{
				Log.d(TAG, "Poll DSLInterfaceConfig Error: " + e.getSpeedportError().code());
				callback.requestFinished(new BaseResponse(e.getSpeedportError()));
			}
		}
		else
		{
			callback.requestFinished(new BaseResponse(SpeedportError.UnknownAction));
		}
	}
}

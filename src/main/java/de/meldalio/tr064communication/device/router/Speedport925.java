/*
 * Adapts the GenericV2Router base to one router model and adds model-specific reads and writes
 * built on its parameter requests. The PPP access and WLAN SSID/passphrase writes go through
 * setRequest and return or report either success or an error. readDSLParams picks its parameter
 * list by firmware support and writes link state and connection type into the shared status model.
 * isOnline does not contact the router. It fetches a fixed text file over HTTP on a background
 * executor, using one OkHttp client shared by all instances.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.controller.PresentationControllerSpeedport925;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.utils.BackgroundExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Speedport925 extends GenericV2Router{
	public static final String TAG = Speedport925.class.getName();

	/**
	 * One static client serves every instance. Connects and reads are each limited to three
	 * seconds, and a connection failure may be retried.
	 */
	private static final OkHttpClient client = new OkHttpClient.Builder()
			.retryOnConnectionFailure(true)
			.connectTimeout(3, TimeUnit.SECONDS)
			.readTimeout(3, TimeUnit.SECONDS)
			.build();
	
	/**
	 * Installs a model-specific presentation controller and excludes realtime data and device
	 * blocking. It takes fiber, both ZUHAUSESTART features and MY_ROUTER_IP_RENEW_ALWAYS out of
	 * the excluded set, and sets useOutgoingMapLongIdentifier for the base request code.
	 */
	public Speedport925(NetworkBaseDevice networkDevice) {
		super(networkDevice);
		presentationController = new PresentationControllerSpeedport925();
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
		useOutgoingMapLongIdentifier = true;
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BLOCK_DEVICES);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
	}
	
	@Override
	public BaseResponse writeAccessValues(Access access,ContractType contractType) {
		
		// A null access is rejected with GenericError before any request is built.
		if(access == null)
			return new BaseResponse(SpeedportError.GenericError);
		
		try {
			// checkSetResponse turns the SetPPPAccessInfo reply into the returned result. A thrown
			// communication error becomes a response carrying that error instead of propagating.
			Response r = setRequest(GetParams.setPPPAccessInfo(access, false,contractType), true, "SetPPPAccessInfo");
			return checkSetResponse(r, "SetPPPAccessInfo");
		} catch (RouterCommunicationException e) {
			return new BaseResponse(e.getSpeedportError());
		}
	}
	
	/**
	 * Runs synchronously on the caller's thread and calls requestFinished before returning in each
	 * handled case.
	 */
	public void writeWlanSSIDAndSecurityKeys(IRequestFinished requestFinished, String newSsid, final String newPassword, RouterWlan.ApType apType, RouterWlan.Frequency frequency) {
		Response res;
		try {
			res = setRequest(GetParams.setWlanSSIDAndPassphrase(frequency, apType, newSsid, newPassword), true, "SetWlanKeyPassphrase");
			
			// A missing reply or body counts as failure, and so does any fault. Only a body
			// without a fault reports true.
			if (res == null || res.body == null)
				requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
			else if (res.body.fault == null) //Success
				requestFinished.requestFinished(new BooleanResponse(true));
			else
				requestFinished.requestFinished(new BaseResponse(SpeedportError.GenericError));
		} catch (RouterCommunicationException e) {
			requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}
	
	@Override
	public void isOnline(final IRequestFinished requestFinished) {
		
		Log.d(TAG, "Trying to read online file");
		
		// The HTTP call runs through BackgroundExecutor, so isOnline returns at once.
		// requestFinished is called later from the executor rather than from the caller's thread.
		BackgroundExecutor.execute(new Runnable() {

			@Override
			public void run() {
				String string = null;
				okhttp3.Response response = null;
				Request request = new Request.Builder().url("http://online-check.example/DSL-Hilfe/isOnline.txt").build();
				try {
					response = client.newCall(request).execute();
					
					// The whole body is read as one string. An IOException from either the call or
					// the read is logged and leaves string null.
					string = response.body().string();
					Log.d(TAG, "Online file response: " + string);
					
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}
				
				// Only a body equal to SUCCESS, ignoring case, counts as online. For example,
				// "success" gives true, while "SUCCESS\n", an empty body or a failed call gives
				// false.
				requestFinished.requestFinished(new BooleanResponse(response != null && string != null && string.equalsIgnoreCase("SUCCESS")));
			}
		});
	}
	
	@Override
	public void readDSLParams(IRequestFinished requestFinished) {
		try {
			Response response = null;
			// The newer parameter list is used only when both the minimum and the installed
			// firmware versions are known and the installed one is supported. Otherwise the fixed
			// list from getDSLInfoForOldFW is requested.
			if(status.getMinFirmwareVersion() != null && status.firmwareVersion != null && status.installedFirmwareIsSupported())
				response = getRequest(GetParams.getDSLInfo(), false, "GetDSLInfo");
			else 
				response = getRequest(getDSLInfoForOldFW(), false, "GetDSLInfoForOldFW");
				
			if(checkGetResponse(response, "GetDSLInfo") == SpeedportError.None) {
				String linkStatus = ResponseParserV2.parseSingleString(response, "Device.DSL.Line.1.LinkStatus");
				// The physical link is up only when LinkStatus equals Up, ignoring case. The raw
				// string is also mapped to a PhysicalLinkStatus value.
				status.networkModel.setPhysicalLink("Up".equalsIgnoreCase(linkStatus));
				status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.getValue(linkStatus));
				
				String wanAcc = ResponseParserV2.parseSingleString(response, "Device.X_T-ONLINE-DE_WANAccess.WanAccessType");
				// An access type containing ETHERNET in any case, such as "Ethernet", marks the
				// connection as fiber and forces the link to Up. This overrides the line values
				// set just above. An empty or any other value means DSL.
				if(!TextUtils.isEmpty(wanAcc) && wanAcc.toUpperCase().contains("ETHERNET")) {
					status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.FIBER);
					status.networkModel.setPhysicalLink(true);
					status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.getValue("Up"));
				}
				else 
					status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
				
				requestFinished.requestFinished(new BooleanResponse(true));
				
			}else {
				// On error the reply is checked a second time, only to obtain the error to report.
				requestFinished.requestFinished(new BaseResponse(checkGetResponse(response, "GetDSLInfo")));
			}	
		} catch (RouterCommunicationException e) {
			requestFinished.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}
	
	/**
	 * Lists six parameter paths: the line's maximum rates and link status, the channel's current
	 * rates and the WAN access type. These include both values that readDSLParams parses. A new
	 * array is built on every call.
	 */
	public static String[] getDSLInfoForOldFW(){
		ArrayList<String> outgoingMap = new ArrayList<>();
		outgoingMap.add("Device.DSL.Line.1.DownstreamMaxBitRate");
		outgoingMap.add("Device.DSL.Line.1.LinkStatus");
		outgoingMap.add("Device.DSL.Line.1.UpstreamMaxBitRate");
		outgoingMap.add("Device.DSL.Channel.1.DownstreamCurrRate");
		outgoingMap.add("Device.DSL.Channel.1.UpstreamCurrRate");
		outgoingMap.add("Device.X_T-ONLINE-DE_WANAccess.WanAccessType");
		return outgoingMap.toArray(new String[outgoingMap.size()]);
	}
}

/*
 * Adapts the generic V2 router to one device model by adjusting its feature set and overriding how
 * telephony extensions, phone maps, the password check, connection status and the LAN host list
 * are read. Telephony data is filled in two steps. readTelephonyExtensions loads every extension
 * of profile 2 into the shared telefonie object, and readInOutMaps later prunes those that no
 * incoming or outgoing map references. The pruning only has an effect if the extension read runs
 * before the map read. Results reach callers either as a returned SpeedportError or through an
 * IRequestFinished callback, and communication exceptions are turned into the error they carry.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.model.v2.Extension;
import de.meldalio.tr064communication.model.v2.TelephonyDataV2;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpeedportNeo extends GenericV2Router {
	public SpeedportNeo(NetworkBaseDevice device) {
		super(device);
		// Adjusts the parent defaults: three special features are excluded, and the always-renew
		// IP feature is enabled again by removing it from the exclusions.
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_SHAREWLAN);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BLOCK_DEVICES);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.MY_ROUTER_IP_RENEW_ALWAYS);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
		useOutgoingMapLongIdentifier = true;
	}

	@Override
	protected boolean overridePPPConnectionStateByOnlineCheck() {
		return true;
	}

	@Override
	public SpeedportError readTelephonyExtensions() {
		try {
			// read extensions last, only; the other IOP may removed
			TelephonyDataV2 telefonie = (TelephonyDataV2) this.telefonie;
			// Cleared first so that a repeated read replaces the list rather than appending to it;
			// on an error return the list stays empty.
			telefonie.extensions.clear();

			String[] paramNumberOf = new String[]
				{ "Device.Services.VoiceService.1.ExtensionProfile.2.ExtensionNumberOfEntries" };
			String[] paramAll = new String[]
				{ "Device.Services.VoiceService.1.ExtensionProfile.2." };

			// Requests the whole ExtensionProfile.2 subtree in one call; the count parameter and
			// each extension's values are then taken from this single response.
			Response response = getRequest(
				paramAll, true, "ReadTelephonyExtensions");

			SpeedportError error = checkGetResponse(response, "readTelephonyExtensions");
			if (error != SpeedportError.None) {
				return checkGetResponse(response, "Device.Services.VoiceService.1.ExtensionProfile.2.");
			}

			HashMap<String, String> pMap = response.body.getParameterValuesResponse.createMap();
			// Only the entry count of the first parsed profile is used as the loop bound.
			telefonie.extensionProfiles = ResponseParserV2.parseTelephonyProfile(response, paramNumberOf);
			if(telefonie.extensionProfiles != null &&
				telefonie.extensionProfiles.size() > 0) {
				Extension extend;
				int numberOfEntries = telefonie.extensionProfiles.get(0).numberOf;
				if (numberOfEntries > 0) {

					// Instances are numbered from 1, so with a count of 3 the loop parses
					// instances 1, 2 and 3 of profile 2; any instance the parser returns null for
					// is skipped.
					for (int i = 1; i <= numberOfEntries; i++) {
						extend = ResponseParserV2.parseExtension(pMap, 2, i);
						if (extend != null)
							telefonie.extensions.add(extend);
					}
				}
			}
		} catch (RouterCommunicationException e) {
			return e.getSpeedportError();
		}
		return SpeedportError.None;
	}

	@Override
	public SpeedportError readInOutMaps() {
		// Pruning runs only when the parent's map read succeeded; otherwise the parent's error is
		// returned and the extensions are left as they were.
		SpeedportError error = super.readInOutMaps();
		if(error == SpeedportError.None) {
			// remove all extensions which are not related to IOPs
			TelephonyDataV2 telefonie = (TelephonyDataV2) this.telefonie;
			// An explicit iterator is used so entries can be removed while looping without a
			// ConcurrentModificationException. An extension is kept when its identifier equals the
			// extensionRef of any incoming map or, failing that, of any outgoing map; maps with an
			// empty reference never match.
			Iterator<Extension> extensionIterator = telefonie.extensions.iterator();
			while(extensionIterator.hasNext()) {
				Extension extension = extensionIterator.next();

				boolean found = false;
				for (TelephonyDataV2.IncomingMap incomingMap : telefonie.incomingMaps) {
					if(!TextUtils.isEmpty(incomingMap.extensionRef) &&
						incomingMap.extensionRef.equals(extension.identifier)) {

						found = true;
						break;
					}
				}

				if(!found)
					for (TelephonyDataV2.OutgoingMap outgoingMap : telefonie.outgoingMaps) {
						if(!TextUtils.isEmpty(outgoingMap.extensionRef) &&
							outgoingMap.extensionRef.equals(extension.identifier)) {

							found = true;
							break;
						}
					}

				if(!found)
					extensionIterator.remove();
			}

			error = SpeedportError.None;
		}

		return error;
	}

	@Override
	public void checkRouterPassword(IRequestFinished delegate, final String username, final String password) {
		try {

			// The device log request is used as a probe for the given username and password.
			Response response = getRequest(
				GetParams.getDeviceLog(), username, password);
			// The credentials count as valid only when a parameter-values response arrives without
			// a fault. A missing body or a fault both report DevicePasswordInvalid, and exceptions
			// report their own error.
			if (response != null && response.body != null &&
				response.body.getParameterValuesResponse != null) {

				if (response.body.fault == null) {
					delegate.requestFinished(new BooleanResponse(true));
				} else {
					delegate.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
				}
			} else {
				delegate.requestFinished(new BaseResponse(SpeedportError.DevicePasswordInvalid));
			}

		} catch (RouterCommunicationException e) {
			delegate.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	@Override
	public BaseResponse readConnectionStatus() {
		// Constant result; no request is sent to the router.
		return new StringResponse("Connected");
	}

	@Override
	public void readHostList(final IRequestFinished dialog) {

		// Cleared before the request, so after a failure the model holds no hosts.
		status.networkModel.getHosts().clear();
		try {
			Response response = getRequest(GetParams.getLanHosts(),
				false, "GetLanHosts");

			SpeedportError error = checkGetResponse(response, "GetLanHosts");
			if (error == SpeedportError.None) {
				HashMap<String, String> pMap = response.body.getParameterValuesResponse.createMap();
				Iterator it = pMap.entrySet().iterator();
				List<Integer> instances = new ArrayList<>();
				while (it.hasNext()) {
					Map.Entry pair = (Map.Entry) it.next();

					// Host instance numbers are taken from the HostName keys. For the key
					// Device.Hosts.Host.7.HostName the substring runs from index 18, just past the
					// prefix, to the index of .HostName, giving 7; text that is not an integer is
					// silently skipped.
					if (!TextUtils.isEmpty((String) pair.getKey()) &&
						((String) pair.getKey()).contains("Device.Hosts.Host.") &&
						((String) pair.getKey()).contains(".HostName")) {

						String instance = ((String) pair.getKey()).
												substring(((String) pair.getKey()).indexOf("Device.Hosts.Host.") + 18,
													((String) pair.getKey()).indexOf(".HostName"));

						if (!TextUtils.isEmpty(instance)) {
							try {
								instances.add(Integer.valueOf(instance));
							} catch (NumberFormatException ex) {
							}
						}
					}
				}

				for (Integer instance : instances) {
					GenericHostEntry host = ResponseParserV2.parseLanHost(response, instance);

					// Only hosts on radio 1 are marked 2.4 GHz; every other interface, including
					// ones that are not wireless, is marked 5 GHz.
					if (host.interfaceIdentifier.equals("Device.WiFi.Radio.1.")) {
						host.frequency = RouterWlan.Frequency.FREQ_2_4;
					} else {
						host.frequency = RouterWlan.Frequency.FREQ_5;
					}

					status.networkModel.getHosts().add(host);
				}

				// The stored host count mirrors the list size, and success is reported only after
				// the list is complete.
				status.networkModel.setNumberOfHosts(status.networkModel.getHosts().size());
				dialog.requestFinished(new BooleanResponse(true));
			} else {
				dialog.requestFinished(new BaseResponse(checkGetResponse(response, "GetLanHosts")));
			}
		} catch (RouterCommunicationException e) {
			dialog.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}
}

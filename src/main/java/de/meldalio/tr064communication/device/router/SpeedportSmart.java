/*
 * Speaks the Speedport Smart dialect of the generic V2 router protocol: it enables the
 * Smart-specific features and adds parental-control time rules, blocked-device detection and
 * smart-home status reading. Every router operation sends one or more parameter requests and
 * reports a single result to the IRequestFinished handler. A failure is a BaseResponse with an
 * error, and success is BooleanResponse(true). Results are written into the shared status model,
 * on its network model's host entries or its smartHomeStatus field. The private helpers only build
 * the parameter paths under Device.X_T-ONLINE-DE_TimeRules.<pos> that the public methods send.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterStatus;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpeedportSmart extends GenericV2WithGuestWlan {

	public SpeedportSmart(NetworkBaseDevice device) {
		super(device);

		// Removes these five features from the provider's excluded set, so the inherited provider
		// now reports them as available for this model.
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_FIBER);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_GUESTWLAN);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.SPECIAL_SMART_HOME);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
	}

	@Override
	public void setupTimeRuleForBlockedDevices(final IRequestFinished finishedHandler, String pos) {
		try {
			// Three requests run in a fixed order: the rule's name and enabled flag, then a
			// WeekDay object, then an interval for all seven weekdays. The first failure reports
			// GenericError and stops, so later steps are not sent and earlier ones are not undone.
			Response setupTimeRuleResponse = setRequest(setupTimeRule(pos), true, "SetupTimeRuleForBlockedDevices");

			if (setupTimeRuleResponse == null || setupTimeRuleResponse.body == null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			}

			if (setupTimeRuleResponse.body.fault != null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			} else {
				// The weekday sub-objects must exist before step three can write their Interval
				// values, which is why this addObject runs between the two set requests.
				Response setupWeekdaysResponse = addObject(setupWeekdays(pos), "", true);
				if (setupWeekdaysResponse == null || setupWeekdaysResponse.body == null) {
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
					return;
				}

				if (setupWeekdaysResponse.body.fault != null) {
					finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
					return;
				} else {
					Response setupIntervalForWeekdaysResponse = setRequest(setupIntervalForWeekdays(pos), true, "SetupIntervalForWeekdays");

					if (setupIntervalForWeekdaysResponse == null || setupIntervalForWeekdaysResponse.body == null) {
						finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
						return;
					}

					if (setupIntervalForWeekdaysResponse.body.fault != null) {
						finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
						return;
					} else {
						finishedHandler.requestFinished(new BooleanResponse(true));
					}
				}
			}
		} catch (RouterCommunicationException e) {
			// Transport failures keep the router's own error code instead of collapsing it to
			// GenericError.
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	@Override
	public void addDeviceToTimeRule(final IRequestFinished finishedHandler, String listIndex, String pos, String deviceRef) {
		try {
			// Writes one Ref value that links a device into rule listIndex at device slot pos.
			Response setHostRefToTimeRuleResponse = setRequest(setHostRefToTimeRule(listIndex, pos, deviceRef), true, "AddDeviceToTimeRule");

			if (setHostRefToTimeRuleResponse == null || setHostRefToTimeRuleResponse.body == null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			}

			if (setHostRefToTimeRuleResponse.body.fault != null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			} else {
				finishedHandler.requestFinished(new BooleanResponse(true));
			}
		} catch (RouterCommunicationException e) {
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	@Override
	public void getBlockedDevices(final IRequestFinished finishedHandler, String pos) {
		try {
			Response response = getRequest(GetParams.getBlockedDevices(pos), true, "GetBlockedDevices");
			if (response == null || response.body == null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			}

			if (response.body.fault != null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			} else {
				// Each returned parameter maps a path to a reference value. A host counts as
				// blocked when a non-empty value starts with its hostRef, and the host then
				// remembers that path. Hosts with no matching entry keep whatever isBlocked value
				// they had before.
				HashMap<String, String> map = response.body.getParameterValuesResponse.createMap();

				Iterator it = map.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry pair = (Map.Entry) it.next();

					for (GenericHostEntry genericHostEntry : status.networkModel.getHosts()) {
						if (!TextUtils.isEmpty(pair.getValue().toString()) && pair.getValue().toString().startsWith(genericHostEntry.hostRef)) {
							genericHostEntry.timeRuleDevicePath = (String) pair.getKey();
							genericHostEntry.isBlocked = true;
						}
					}
					// Entries are removed from the local map as they are processed, so the map is
					// empty once the loop ends.
					it.remove();
				}

				finishedHandler.requestFinished(new BooleanResponse(true));
			}
		} catch (RouterCommunicationException e) {
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	private HashMap<String, String> setupTimeRule(String pos) {
		HashMap<String, String> map = new HashMap<String, String>();


		// For pos "3" this makes the keys Device.X_T-ONLINE-DE_TimeRules.3.Name and
		// Device.X_T-ONLINE-DE_TimeRules.3.Enabled.
		map.put(new StringBuffer("Device.X_T-ONLINE-DE_TimeRules.").append(pos).append(".Name").toString(), "DSLHilfe_Internetsperre");
		map.put(new StringBuffer("Device.X_T-ONLINE-DE_TimeRules.").append(pos).append(".Enabled").toString(), "true");

		return map;
	}

	private String setupWeekdays(String pos) {
		return new StringBuffer("Device.X_T-ONLINE-DE_TimeRules.").append(pos).append(".WeekDay.").toString();
	}

	private HashMap<String, String> setupIntervalForWeekdays(String pos) {
		HashMap<String, String> map = new HashMap<String, String>();

		// Weekdays are numbered 1 to 7. For pos "3" the keys run from
		// ...TimeRules.3.WeekDay.1.Interval to ...TimeRules.3.WeekDay.7.Interval.
		for (int i = 1; i <= 7; i++) {
			map.put(new StringBuffer("Device.X_T-ONLINE-DE_TimeRules.").append(pos).append(".WeekDay.").append(String.valueOf(i)).append(".Interval").toString(), getTimeruleString());
		}

		return map;
	}

	/**
	 * All seven weekday intervals take this one value. Because the method is public and not final,
	 * a subclass can change all seven at once.
	 */
	public String getTimeruleString() {
		//No time rule as string
		return ",,";
	}

	private HashMap<String, String> setHostRefToTimeRule(String listIndex, String pos, String deviceRef) {
		HashMap<String, String> map = new HashMap<String, String>();

		// Here listIndex picks the rule and pos picks the device slot. For listIndex "2" and pos
		// "1" the key is Device.X_T-ONLINE-DE_TimeRules.2.Device.1.Ref.
		map.put(new StringBuffer("Device.X_T-ONLINE-DE_TimeRules.").append(listIndex).append(".Device.").append(pos).append(".Ref").toString(), deviceRef);

		return map;
	}

	@Override
	public void readSmartHomeStatus(final IRequestFinished finishedHandler) {
		try {
			Response smartHomeStatusResponse = getRequest(GetParams.getSmartHomeStatus(), true, "readSmartHomeStatus");

			if (smartHomeStatusResponse == null || smartHomeStatusResponse.body == null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			}

			if (smartHomeStatusResponse.body.fault != null) {
				finishedHandler.requestFinished(new BaseResponse(SpeedportError.GenericError));
				return;
			} else {
				HashMap<String, String> map = smartHomeStatusResponse.body.getParameterValuesResponse.createMap();
				// The value is looked up under the first path of the same array that was
				// requested, so the request and the lookup cannot drift apart.
				status.smartHomeStatus = RouterStatus.SmartHomeStatus.getValue(map.get(GetParams.getSmartHomeStatus()[0]));

				finishedHandler.requestFinished(new BooleanResponse(true));
			}
		} catch (RouterCommunicationException e) {
			finishedHandler.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	@Override
	public void readRouterSpecificData(final IRequestFinished finishedHandler) {
		// The smart-home read always runs first and its result is ignored. The caller's handler
		// receives only the result of the inherited read that follows.
		readSmartHomeStatus(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				//Result not so interestin
				//Read other stuff
				SpeedportSmart.super.readRouterSpecificData(finishedHandler);
			}
		});
	}
}

/*
 * Adapts the generic V2 router to a model that can act as a mesh base, adding mesh topology and
 * station reads on top of TR-064 parameter access. The constructor reads the firmware version;
 * when isMeshFirmware accepts it, the role is set to base and topology and station data are
 * fetched. Mesh data arrives through fetchData, whose listener first passes each result to
 * onDataFetched. That method stores it in the shared mTopology, mStations, mMeshRole and
 * mMeshDeviceId fields before any caller listener runs. Gateway and mesh status URLs come from the
 * discovered UPnP devices, with a debug switch and an IP-based fallback.
 */
package de.meldalio.tr064communication.device.router;

import android.text.TextUtils;

import de.meldalio.tr064communication.base.ApplicationContext;
import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.RouterCommunicationException;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.speedhome.api.FetchMeshDataTask;
import de.meldalio.tr064communication.device.speedhome.api.IRefreshStatus;
import de.meldalio.tr064communication.device.speedhome.api.NodeExtended;
import de.meldalio.tr064communication.device.speedhome.api.StationAll;
import de.meldalio.tr064communication.device.speedhome.api.TopologyAll;
import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.interfaces.IMeshInfos;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.misc.ContractType;
import de.meldalio.tr064communication.misc.GenericHostEntry;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.RouterWlan;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.tr64.util.ResponseParserV2;
import de.meldalio.tr064communication.tr64.v2.GetParams;
import de.meldalio.tr064communication.tr64.v2.Response;
import de.meldalio.tr064communication.upnp.UpnpDevice;
import de.meldalio.tr064communication.utils.NetworkConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpeedportPro extends GenericV2Router {
	public SpeedportPro(NetworkBaseDevice device) {
		super(device);

		// Telephony editing and general WLAN writing are excluded as whole areas and two special
		// features are excluded. Both home-start features are enabled by removing them from the
		// exclusions.
		featureProvider.addExcludedArea(FeatureProvider.AREA.MY_WLAN_GENERAL_WRITE);
		featureProvider.addExcludedArea(FeatureProvider.AREA.MY_ROUTER_TELEPHONY_EDIT);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_REALTIME_DATA);
		featureProvider.addExcludedFeature(FeatureProvider.FEATURES.SPECIAL_BLOCK_DEVICES);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART);
		featureProvider.removeExcludedFeature(FeatureProvider.FEATURES.ZUHAUSESTART_PHONE);
		// Only a StringResponse with no error and a non-empty value updates the stored firmware
		// version; any other response leaves the version and mesh role untouched.
		readRouterFirmware(new IRequestFinished() {
			@Override
			public void requestFinished(BaseResponse response) {
				if (response != null) {

					if ((response.getSpeedportError() == null || response.getSpeedportError() == SpeedportError.None)
						&& response instanceof StringResponse) {
						StringResponse strResponse = (StringResponse) response;
						if (!TextUtils.isEmpty(strResponse.getStringValue())) {
							status.firmwareVersion = new FirmwareVersion(strResponse.getStringValue());

							// Both mesh fetches are started independently, each storing its result
							// through onDataFetched; they do anything only if UPnP data is already
							// present when fetchData is called.
							if (isMeshFirmware()) {
								mMeshRole = NetworkConstants.MESH_ROLE.BASE;
								fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, null);
								fetchData(IMeshInfos.STATUSTYPE.STATION_ALL, null);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void readSecurityPort(final IRequestFinished dialog) {
		try {

			Response response = getRequest(GetParams.getSecurityPort(),
				false, "GetSecurityPort");

			// Any failure, whether an error response or an exception, yields the fixed fallback
			// port string instead of an error, so the caller always receives a StringResponse.
			SpeedportError error = checkGetResponse(response, "GetSecurityPort");
			if (error == SpeedportError.None) {
				String port = ResponseParserV2.parseSingleString(response,"Device.DeviceInfo.X_T-ONLINE-DE_TR-064SecurityPort");
				dialog.requestFinished(new StringResponse(port));
			} else {
				dialog.requestFinished(new StringResponse("49443"));
			}
		} catch (RouterCommunicationException e) {
			dialog.requestFinished(new StringResponse("49443"));
		}
	}

	@Override
	public BaseResponse pppResetAndProvCode() {
		// Reports success without contacting the router.
		return new BaseResponse(SpeedportError.None);
	}

	@Override
	public BaseResponse writeAccessValues(Access access, ContractType prevContractType) {

		// A null access object is rejected before any request is built.
		if (access == null) {
			return new BaseResponse(SpeedportError.GenericError);
		}

		try {
			// The access info is written with false as the second builder argument, and the set
			// response is checked to produce the result.
			Response response = setRequest(GetParams.setPPPAccessInfo(access, false, prevContractType), true, "SetPPPAccessInfo");
			return checkSetResponse(response, "SetPPPAccessInfo");
		} catch (RouterCommunicationException e) {
			return new BaseResponse(e.getSpeedportError());
		}
	}

	/**
	 * Reference version for the mesh checks in isMeshFirmware and refreshMeshInfos.
	 */
	private static final String minMeshFirmwareVersion = "120133.2.0.008.1";

	@Override
	public void onDataFetched(boolean success, IMeshInfos.STATUSTYPE statusType, Object data) {
		// Failed fetches are ignored, so the previously stored topology, stations and role stay in
		// place.
		if(success == false)
			return;

		switch(statusType) {
			case TPLG_ALL:
				if(data instanceof TopologyAll) {
					mTopology = (TopologyAll) data;
					if(mTopology.nodes != null && mTopology.nodes.size() > 0) {
						for (NodeExtended extended : mTopology.nodes) {
							// The node whose device IP equals this router's address defines the
							// mesh role. An empty or unconfigured connected role (compared
							// case-insensitively) means base, and any other value is mapped
							// through MESH_ROLE.getValue. The first match ends the search.
							if(extended.deviceInfo != null && !TextUtils.isEmpty(extended.deviceInfo.deviceIP) &&
								mIPAddress.equals(extended.deviceInfo.deviceIP)) {

								if("unconfigured".equalsIgnoreCase(extended.deviceInfo.connectedRole) || TextUtils.isEmpty(extended.deviceInfo.connectedRole))
									mMeshRole = NetworkConstants.MESH_ROLE.BASE;
								else
									mMeshRole = NetworkConstants.MESH_ROLE.getValue(extended.deviceInfo.connectedRole);
								mMeshDeviceId = extended.deviceInfo.deviceId;
								break;
							}
						}
					}
				}
				break;
			case STATION_ALL:
				if(data instanceof StationAll) {
					// Station data is stored as received; other status types fall through the
					// switch with no change.
					mStations = (StationAll) data;
				}
				break;
		}
	}

	@Override
	public String getURLBase() {
		// With debug communication on, the simulator address is used. Otherwise the method returns
		// the URL base of the first UPnP device whose type contains TO_InternetGatewayDevice:2, or
		// an empty string when no such device exists.
		if (ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
			return "https://api.example/simulator/router/statusinfo/dev001";
		} else if (mUpnpData != null && mUpnpData.size() > 0) {
			for (UpnpDevice upnpDevice : mUpnpData) {
				if (upnpDevice.getDevice() != null
					&& !TextUtils.isEmpty(upnpDevice.getDevice().getDeviceType())
					&& upnpDevice.getDevice().getDeviceType().contains("TO_InternetGatewayDevice:2"))
					return upnpDevice.getURLBase();
			}
		}
		return "";
	}

	private String getMeshUrl()
	{
		// Resolution order: the simulator status URL in debug mode, then the first WLAN access
		// point UPnP device with a non-empty URL base, then port 55661 on the router's own IP
		// address.
		if(ApplicationContext.getInstance().getTR064Connfiguration().debugCommunication) {
			return "https://api.example/simulator/router/statusinfo/dev001/status";
		}
		else if(mUpnpData != null && mUpnpData.size() > 0) {
			for (UpnpDevice upnpDevice : mUpnpData) {
				if(upnpDevice.getDevice() != null &&
					!TextUtils.isEmpty(upnpDevice.getDevice().getDeviceType()) &&
					upnpDevice.getDevice().getDeviceType().contains("schemas-upnp-org:device:WLANAccessPointDevice")&&
					!TextUtils.isEmpty(upnpDevice.getURLBase()))
					return upnpDevice.getURLBase();
			}
		}
		return "http://" + mIPAddress + ":55661/status";
	}

	@Override
	public void fetchData(final IMeshInfos.STATUSTYPE type, final IRefreshStatus refreshStatus) {
		// Without UPnP data nothing is fetched, and neither onDataFetched nor the given listener
		// is ever called.
		if(getUpnpData() != null && getUpnpData().size() > 0) {
			// set default listener

			IRefreshStatus defaultRefreshStatus = new IRefreshStatus() {
				@Override
				public void refreshFinished(Boolean success, Object data) {
					onDataFetched(success, type, data);
					if (refreshStatus != null)
						refreshStatus .refreshFinished(success, data);
				}
			};

			FetchMeshDataTask fetchData = new FetchMeshDataTask(getMeshUrl(), type);
			fetchData.fetchTask(defaultRefreshStatus);
		}
	}

	public boolean isMeshFirmware() {

		// True when a firmware version is stored and compareWith against the reference version
		// returns a nonzero result; with no status or no version it is false.
		FirmwareVersion versionCheckMesh = new FirmwareVersion(minMeshFirmwareVersion);
		return status != null && status.firmwareVersion != null && versionCheckMesh.compareWith(status.firmwareVersion) != 0;
	}

	@Override
	public boolean isMeshBase() {
		// A role already set to base returns at once. Otherwise, finding any WLAN access point
		// UPnP device caches base as the role, so later calls also return at once.
		if(mMeshRole == NetworkConstants.MESH_ROLE.BASE) {
			return true;
		}

		if(mUpnpData != null && mUpnpData.size() > 0) {
			for (UpnpDevice upnpDevice : mUpnpData) {
				if (upnpDevice.getDevice() != null &&
					!TextUtils.isEmpty(upnpDevice.getDevice().getDeviceType()) &&
					upnpDevice.getDevice().getDeviceType().contains("schemas-upnp-org:device:WLANAccessPointDevice")) {
					mMeshRole = NetworkConstants.MESH_ROLE.BASE;
					return true;
				}
			}
		}

		return false;
	}

	public void refreshMeshInfos(final IRefreshStatus refreshStatus) {
		if (status != null && status.firmwareVersion != null ) {

			FirmwareVersion versionCheckMesh = new FirmwareVersion(minMeshFirmwareVersion);
			// The role is set to base on the same firmware condition as isMeshFirmware, even when
			// no mesh fetch follows.
			if (versionCheckMesh.compareWith(status.firmwareVersion) != 0) {
				mMeshRole = NetworkConstants.MESH_ROLE.BASE;
			}

			if(mUpnpData != null && mUpnpData.size() > 0) {
				for(UpnpDevice upnpDevice : mUpnpData) {
					if(upnpDevice.getDevice() != null &&
						!TextUtils.isEmpty(upnpDevice.getDevice().getDeviceType()) &&
						upnpDevice.getDevice().getDeviceType().contains("schemas-upnp-org:device:WLANAccessPointDevice")) {
						// Topology is fetched first, and stations only after a successful topology
						// fetch; the caller's listener is called once, after the station fetch,
						// with null data. If the topology fetch fails, or no access point device
						// is found, the listener is never called. The break starts this chain for
						// the first matching device only.
						fetchData(IMeshInfos.STATUSTYPE.TPLG_ALL, new IRefreshStatus() {
							@Override
							public void refreshFinished(Boolean success, Object data) {
								if(success) {
									fetchData(IMeshInfos.STATUSTYPE.STATION_ALL, new IRefreshStatus() {
										@Override
										public void refreshFinished(Boolean success, Object data) {
											refreshStatus.refreshFinished(success, null);
										}
									});
								}
							}
						});
						break;
					}
				}
			}
		}
	}

	@Override
	public void readHostList(final IRequestFinished dialog) {

		// Cleared before the request, so a failed read leaves the model without hosts.
		status.networkModel.getHosts().clear();
		try {
			Response response = getRequest(GetParams.getLanHosts(),
				false, "GetLanHosts");

			SpeedportError error = checkGetResponse(response, "GetLanHosts");
			if (error == SpeedportError.None) {
				// The guest access point references and the main 2.4 GHz access point reference
				// are looked up once from the WLAN data and then matched against each host's
				// interface identifier.
				ArrayList<String> guestReferences = routerWlanData.getRouterAPRefWlanByType(RouterWlan.ApType.GUEST);

				String ap2Id = routerWlanData.getRouterAPRefWlanByTypeAndFrequency(RouterWlan.ApType.MAIN, RouterWlan.Frequency.FREQ_2_4);

				HashMap<String, String> pMap = response.body.getParameterValuesResponse.createMap();
				Iterator it = pMap.entrySet().iterator();
				List<Integer> instances = new ArrayList<>();
				while (it.hasNext()) {
					Map.Entry pair = (Map.Entry) it.next();

					if (!TextUtils.isEmpty((String) pair.getKey()) &&
						((String) pair.getKey()).contains("Device.Hosts.Host.") &&
						((String) pair.getKey()).contains(".HostName")) {

						// The instance number lies between the 18-character Device.Hosts.Host.
						// prefix and .HostName, so Device.Hosts.Host.12.HostName yields 12;
						// non-numeric text is skipped.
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

					for (String guest : guestReferences) {
						if (host.interfaceIdentifier.equals(guest)) {
							host.guest = true;
							break;
						}
					}

					// Guest hosts keep whatever frequency the parser set. Other hosts are marked
					// 2.4 GHz only when attached to the main 2.4 GHz access point, and 5 GHz
					// otherwise.
					if (!host.guest) {
						if (host.interfaceIdentifier.equals(ap2Id)) {
							host.frequency = RouterWlan.Frequency.FREQ_2_4;
						} else {
							host.frequency = RouterWlan.Frequency.FREQ_5;
						}
					}

					status.networkModel.getHosts().add(host);
				}

				status.networkModel.setNumberOfHosts(status.networkModel.getHosts().size());
				// Completion is handed on to readAssociatedDevices, which receives the same
				// callback, so this method does not report success itself.
				readAssociatedDevices(dialog);
			} else {
				dialog.requestFinished(new BaseResponse(checkGetResponse(response, "GetLanHosts")));
			}
		} catch (RouterCommunicationException e) {
			dialog.requestFinished(new BaseResponse(e.getSpeedportError()));
		}
	}

	public void checkWANInterface(final IRequestFinished delegate) {
		// check if the DSL is connected

		try {
			// Two reads: first the reference to the WAN access interface, then the Status
			// parameter of that interface, built by appending .Status to the reference.
			Response response = getRequest(GetParams.getWANAccessInterfaceReference(), true, "checkWANInterface");
			SpeedportError error = checkGetResponse(response, "GetWANAccessInterfaceReference");
			if(error == SpeedportError.None) {
				String pInterface = ResponseParserV2.parseSingleString(
					response, "Device.X_T-ONLINE-DE_WANAccess.AccessInterfaceRef");
				if(!TextUtils.isEmpty(pInterface)) {
					Response ipResponse = getRequest(
						new String[]{ pInterface + ".Status" }, true, "checkWANInterface");
					error = checkGetResponse(ipResponse, "GetIPInterfaceStatus");
					if(error == SpeedportError.None) {

						String status = ResponseParserV2.parseSingleString(
							ipResponse, pInterface + ".Status");
						// Only a Down status, compared case-insensitively, changes the model,
						// marking a DSL connection with its physical link down. Any other status,
						// an error or an exception leaves the model unchanged.
						if("Down".equalsIgnoreCase(status)) {
							this.status.networkModel.setConnectionType(NetworkModel.CONNECTIONTYPE.DSL);
							this.status.networkModel.setPhysicalLink(false);
							this.status.networkModel.setPhysicalLinkStatus(NetworkModel.PhysicalLinkStatus.DOWN);
						}
					}
				}
			}
		} catch (RouterCommunicationException e) {
			// nothing to do here, it is just to check if it is DSL connected
		}

		// Success is reported in every case, since the check only adjusts the model.
		delegate.requestFinished(new BooleanResponse(true));
	}
}

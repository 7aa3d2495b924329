/*
 * Finds a router on the network, makes it the current router in the shared RouterProvider, and
 * then works out which credentials to use before data is loaded. A completed search picks one
 * router and reads its installed firmware through fetchLocalFirmware. It then goes to
 * handleRouter, which uses a stored password, QR code details or a prompt for credentials and
 * reports the outcome through ISearchRouter. fetchData later starts two background fetches, router
 * data and firmware update info, whose results meet in joinData through a ResultHolder. Each async
 * callback reads the canceled flag and the router held by RouterProvider, so a router must be set
 * before any method after discovery is called.
 */
package de.meldalio.tr064communication.handler;

import android.text.TextUtils;
import android.util.Log;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.response.BaseResponse;
import de.meldalio.tr064communication.device.response.BooleanResponse;
import de.meldalio.tr064communication.device.response.FritzBoxUpdateInfoResponse;
import de.meldalio.tr064communication.device.response.StringResponse;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.device.router.GenericV2Router;
import de.meldalio.tr064communication.interfaces.ICommunicationFinished;
import de.meldalio.tr064communication.interfaces.IRequestFinished;
import de.meldalio.tr064communication.interfaces.IRouterSearchHandler;
import de.meldalio.tr064communication.interfaces.base.ISearchRouter;
import de.meldalio.tr064communication.interfaces.base.ITestPassword;
import de.meldalio.tr064communication.manager.RouterCommunicationManager;
import de.meldalio.tr064communication.manager.RouterSearchManager;
import de.meldalio.tr064communication.manager.WlanManager;
import de.meldalio.tr064communication.model.base.FeatureProvider;
import de.meldalio.tr064communication.model.base.PersistenceRouterData;
import de.meldalio.tr064communication.model.base.RouterInfo;
import de.meldalio.tr064communication.model.base.RouterProvider;
import de.meldalio.tr064communication.model.base.RouterSecurity;
import de.meldalio.tr064communication.persistence.UserPreferencesDAO;
import de.meldalio.tr064communication.service.firmware.CpeEntry;
import de.meldalio.tr064communication.service.firmware.FWSecurityManager;
import de.meldalio.tr064communication.service.firmware.FirmwareList;
import de.meldalio.tr064communication.service.firmware.FirmwareXMLPullParser;
import de.meldalio.tr064communication.tr64.misc.SpeedportError;
import de.meldalio.tr064communication.utils.Delayed;
import de.meldalio.tr064communication.utils.FirmwareUtils;
import de.meldalio.tr064communication.utils.LogUtils;
import de.meldalio.tr064communication.utils.NetworkConstants;
import de.meldalio.tr064communication.utils.NetworkDeviceTools;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Callbacks here always read the current router from RouterProvider when they run, not a copy
 * taken when the request started.
 */
public class BaseRouterHandler implements Serializable {

	public static final String TAG = BaseRouterHandler.class.getName();

	/**
	 * Set by setCanceled and reset to false at the start of each discovery. Search and fetch
	 * callbacks return early while it is true, so results that arrive late are dropped.
	 */
	protected boolean canceled = false;

	private RouterSearchManager routerSearchManager;

	private RouterProvider routerProvider;

	/**
	 * Replaced on every fetchData call. The anonymous callbacks read this field when they fire,
	 * not when they are created.
	 */
	ResultHolder resultHolder;

	protected WlanManager wlanManager;

	/**
	 * Only set by the map constructor and otherwise null. The QR code helpers read the serial,
	 * password and router name from it.
	 */
	private HashMap<String, String> qrCodeDetails;

	protected UserPreferencesDAO userPrefs;

	/**
	 * Passed unchanged to ISearchRouter.foundUnsupportedRouter when the search manager rejects a
	 * device.
	 */
	public enum SEARCHERROR implements Serializable {
		TIMEOUT, UNSUPPORTED, ANCIENT, FIRMWARE;
	}

	public BaseRouterHandler() {
		routerSearchManager = RouterSearchManager.getInstance();
		routerProvider = RouterProvider.INSTANCE;
		resultHolder = new ResultHolder();
		wlanManager = new WlanManager();
		userPrefs = UserPreferencesDAO.getInstance();
	}

	/**
	 * Runs the no-argument constructor first, so the shared managers are in place before the QR
	 * code details are kept.
	 */
	public BaseRouterHandler(HashMap<String, String> details) {
		this();
		this.qrCodeDetails = details;
	}

	/**
	 * Starts the device discovery for all router types.
	 *
	 * @param routerSI receives the search results
	 */
	public void startDeviceDiscovery(ISearchRouter routerSI) {
		// Searches all router types with no model number filter.
		startDeviceDiscovery(routerSI, RouterSearchManager.SEARCHTYPE.ALL_ROUTER, null);
	}

	public void startDeviceDiscovery(ISearchRouter routerSI, RouterSearchManager.SEARCHTYPE type) {
		startDeviceDiscovery(routerSI, type, null);
	}

	/**
	 * Stops the running search whatever the argument is, even for false. It also cancels every
	 * pending request package of the current router's presentation controller, if there is a
	 * router and a controller.
	 */
	public void setCanceled(boolean canceledDiscovery) {
		canceled = canceledDiscovery;
		cancelDeviceDiscovery();

		if (routerProvider.getRouter() != null
				&& routerProvider.getRouter().presentationController != null) {
			routerProvider.getRouter().presentationController
					.cancelAllPackages();
		}
	}

	/**
	 * @param routerSI          for callbacks
	 * @param searchType        type of the search
	 * @param searchTypeModelNr additional model number passed to the search, may be <code>null</code>
	 */
	private void startDeviceDiscovery(final ISearchRouter routerSI,
			RouterSearchManager.SEARCHTYPE searchType, String searchTypeModelNr) {
		// Clears any earlier cancel so this search's callbacks are not silenced by it.
		canceled = false;

		routerSearchManager.searchRouter(new IRouterSearchHandler() {
			public void onSearchComplete(List<GenericRouter> foundRouter) {

				if (canceled) {
					return;
				}

				// A null or empty result list is handled the same way as a timeout.
				if (foundRouter != null && foundRouter.size() != 0) {
					GenericRouter router = null;

					// With exactly one result, the router type is detected and the generic device
					// is cast to that specific subclass.
					if (foundRouter.size() == 1) {
						GenericRouter discoveredRouter = foundRouter.get(0);
						router = NetworkDeviceTools
								.castGenericToSpecificRouter(NetworkDeviceTools
										.detectRouterType(discoveredRouter),
										discoveredRouter);

					} else {
						// prefer the router found at one of the default gateway addresses
						GenericRouter tempRouter = null;
						// With several results, a router at one of the two fixed addresses is
						// preferred, and the last match in the list wins. If no router matches,
						// the first entry is used. For example, with [A at another address, B at a
						// listed address], B is chosen.
						for (GenericRouter lFoundRouter : foundRouter) {
							if (lFoundRouter.mIPAddress
									.equals("192.168.2.1")
									|| lFoundRouter.mIPAddress
											.equals("192.168.172.1")) {
								tempRouter = lFoundRouter;
							}
						}
						router = NetworkDeviceTools
								.castGenericToSpecificRouter(
										NetworkDeviceTools
												.detectRouterType(tempRouter == null ? foundRouter
														.get(0) : tempRouter),
										tempRouter == null ? foundRouter
												.get(0) : tempRouter);
					}
					// The cast can return null for a type it cannot map, and that case is reported
					// as no compatible router found.
					if (router != null) {
						routerProvider.setRouter(router);
						try {
							// Each link of the UPnP chain is checked before use. The stored value
							// is the model name and the model description joined by '#'.
							if (RouterProvider.INSTANCE.getRouter() != null
									&& RouterProvider.INSTANCE.getRouter()
									.getUpnpData() != null
									&& RouterProvider.INSTANCE.getRouter()
									.getUpnpData().size() > 0
									&& RouterProvider.INSTANCE.getRouter()
									.getUpnpData().get(0)
									.getDevice() != null) {
								RouterCommunicationManager.INSTANCE.setLastKnownUPnPInfos(RouterProvider.INSTANCE.getRouter().getUpnpData().get(0).getDevice().getModelName()
										+ "#"
										+ RouterProvider.INSTANCE.getRouter().getUpnpData().get(0).getDevice().getModelDescription());
							}
						} catch (Exception e) {
							Log.d("sam", "log on search complete exception"
									+ e.getMessage());
							e.printStackTrace();
						}
						// Must follow setRouter, because fetchLocalFirmware reads the router
						// straight from the provider.
						fetchLocalFirmware(routerSI);
					} else {
						onSearchTimeout();
					}
				} else {
					onSearchTimeout();
				}
			}

			// Also reached by direct calls from onSearchComplete, so the cancel check covers those
			// paths as well.
			public void onSearchTimeout() {

				if (canceled) {
					return;
				}

				routerSI.noCompatibleRouterFound();
			}

			// Single found devices are ignored; only the complete list in onSearchComplete is
			// used.
			@Override
			public void onDeviceFound(NetworkBaseDevice router) {

			}

			@Override
			public void onUnsupportedRouter(NetworkBaseDevice routerBase,
											SEARCHERROR error) {

				if (canceled) {
					return;
				}

				routerSI.foundUnsupportedRouter(error, routerBase);

			}
		}, searchType, searchTypeModelNr);
	}

	/**
	 * Precondition: RouterProvider already holds a router with a presentation controller. A failed
	 * firmware read does not stop the flow, because the router is still passed to handleRouter and
	 * only the minimum firmware check is skipped.
	 */
	public void fetchLocalFirmware(final ISearchRouter routerSearchInterface) {

		ICommunicationFinished iCommunicationFinished = new ICommunicationFinished() {
			@Override
			public void communicationFinished(BaseResponse response) {
				// && binds tighter than ||, so the response counts as failed when it is null, when
				// it carries a SpeedportError other than None, when it is a StringResponse with
				// empty text, or when it is neither a StringResponse nor a BooleanResponse holding
				// true. For example, a BooleanResponse of false with no error takes this branch.
				if (response == null
						|| response.getSpeedportError() != null
						&& response.getSpeedportError() != SpeedportError.None
						|| (response instanceof StringResponse
						&& TextUtils
						.isEmpty(((StringResponse) response)
								.getStringValue()) || !(response instanceof StringResponse)
						&& !(response instanceof BooleanResponse && ((BooleanResponse) response)
						.getBooleanValue() == true)))

				{
					if (response != null && response.getSpeedportError() != null) {
						Log.d(TAG, response.getSpeedportError().code());
					}
					handleRouter(routerSearchInterface);

				} else {
					// response was valid
					if (routerProvider.getRouter() instanceof GenericV2Router
							&& response instanceof StringResponse) {
						routerProvider.getRouter().info = new RouterInfo();
						routerProvider.getRouter().info
								.setSoftwareVersion(((StringResponse) response)
										.getStringValue());
					}
					FirmwareUtils.setFirmwareData(routerProvider.getRouter());
					// Discovery ends here only when the router has the minimum firmware feature
					// and its installed firmware is reported as unsupported. Every other router
					// continues to credential handling.
					if (routerProvider.getRouter().featureProvider.isFeatureSupported(FeatureProvider.FEATURES.SPECIAL_MIN_FIRMWARE_REQUIRED) == true
							&& routerProvider.getRouter().status
							.installedFirmwareIsSupported() == false) {
						// The log line is written only when the status, the installed version and
						// the minimum version are all present.
						if (routerProvider.getRouter().status != null
								&& routerProvider.getRouter().status.firmwareVersion != null
								&& routerProvider.getRouter().status
								.getMinFirmwareVersion() != null) {
							Log.e(TAG,
									"Min Firmware requirement not satisfied! Min Firmware: "
											+ routerProvider.getRouter().status
											.getMinFirmwareVersion()
											.toFullString()
											+ " Installed Version: "
											+ routerProvider.getRouter().status.firmwareVersion
											.toFullString());
						}
						// The search is stopped before the listener is told that no compatible
						// firmware was found.
						cancelDeviceDiscovery();
						routerSearchInterface
								.noCompatibleFirmwareFound(routerProvider
										.getRouter());
						return;
					}

					// normal handling
					handleRouter(routerSearchInterface);
				}
			}
		};
		routerProvider.getRouter().presentationController
				.fetchRouterFirmware(iCommunicationFinished);
	}

	/**
	 * Returns true only if the QR data has a non-empty name, serial and password, and the current
	 * router reports a non-empty serial equal to the QR serial. A router whose serial differs from
	 * the one in the code never uses the QR password.
	 */
	private boolean checkForQRCodeSecurity() {
		boolean hasQRCodeData = false;
		if (qrCodeDetails != null) {
			String qrSerial = qrCodeDetails.get("S");
			String qrPassword = qrCodeDetails.get("P");
			if (!TextUtils.isEmpty(qrCodeDetails.get("N"))
					&& !TextUtils.isEmpty(qrSerial) && !TextUtils.isEmpty(qrPassword)
					&& !TextUtils.isEmpty(routerProvider.getRouter().getSerial())
					&& routerProvider.getRouter().getSerial().equals(qrSerial)) hasQRCodeData = true;

		}
		return hasQRCodeData;
	}

	/**
	 * The router name is stored before validation, so it stays even if the password is rejected.
	 * Validation uses the fixed default username literal. On success the password is set, the
	 * router data is saved with the current SSID, and foundRouter is called. On failure any stored
	 * security for this router ID is removed and the listener is told that a password was
	 * rejected.
	 */
	private void proceedFromQRCode(final ISearchRouter routerSearchInterface) {
		final String qrPassword = qrCodeDetails.get("P");
		final String qrRouterName = qrCodeDetails.get("N");
		routerProvider.getRouter().status.security.storeRouterName(qrRouterName);
		ICommunicationFinished validatePasswordCallback = new ICommunicationFinished() {

			@Override
			public void communicationFinished(BaseResponse response) {
				if (response.getSpeedportError() == null
						&& response instanceof BooleanResponse
						&& ((BooleanResponse) response).getBooleanValue()) {
					// valid
					routerProvider.getRouter().status.security
							.setRouterPassword(qrPassword);
					userPrefs.storeRouterData(routerProvider.getRouter(), routerProvider.getRouter()
							.getUniqueID(), wlanManager.fetchSSID());
					routerSearchInterface.foundRouter(qrPassword,
							routerProvider.getRouter().status.security.getRouterUsername(),
							routerProvider.getRouter().getFriendlyName());
				} else {
					LogUtils.logDebugMessage(TAG, "Wrong password");
					userPrefs.removeStoredRouterSecurity(routerProvider
							.getRouter().getUniqueID());
					routerSearchInterface.noStoredRouterOrNoPassword(
							false,
							false,
							true);
				}
			}
		};
		routerProvider.getRouter().presentationController
				.validatePassword(validatePasswordCallback,
						"dslf-config", qrPassword);
	}

	/**
	 * handles a found router: validates stored credentials, uses the QR code data or asks for credentials
	 *
	 * @param routerSI for callbacks
	 */
	private void handleRouter(final ISearchRouter routerSI) {
		// Stored data is only looked up when preferences hold a router or old credentials. Every
		// branch that has no stored entry for this router tries the QR code first and then the
		// new-router path.
		if (userPrefs != null && (userPrefs.hasStoredRouter() || userPrefs.hasOldRouterCredentials())) {
			if (userPrefs.getStoredRouterData(routerProvider.getRouter()
					.getUniqueID()) != null) {
				// has stored data
				final RouterSecurity secInfo = new RouterSecurity(userPrefs
						.getStoredRouterData(routerProvider.getRouter().getUniqueID()));
				final String password = secInfo.getRouterPassword();
				// Replaces the router's security object with one built from the stored data, so
				// the username used for validation below comes from preferences.
				routerProvider.getRouter().status.security = secInfo;

				// Only a missing password on a router that needs one leads to QR or prompt
				// handling. A null password on a router that does not need one falls through to
				// validation with that null value.
				if (password == null
						&& routerProvider.getRouter().status.security
						.isRouterPasswordNeeded()) {
					if (checkForQRCodeSecurity() == true) {
						proceedFromQRCode(routerSI);
					} else {
						Log.d(TAG, "has NO password");
						routerSI.noStoredRouterOrNoPassword(
								(routerProvider.getRouter() instanceof FritzBoxRouter),
								routerProvider.getRouter().status.security.isUsernameNeeded(), false);
					}
				} else {
					Log.d(TAG, "has password: " + "***");
					// has password, check if valid

					ICommunicationFinished validatePasswordCallback = new ICommunicationFinished() {

						@Override
						public void communicationFinished(BaseResponse response) {
							if (response.getSpeedportError() == null
									&& response instanceof BooleanResponse
									&& ((BooleanResponse) response)
									.getBooleanValue()) {
								// valid
								routerSI.foundRouter(password,
										routerProvider.getRouter().status.security
												.getRouterUsername(),
										routerProvider.getRouter()
												.getFriendlyName());
							} else {
								// invalid
								Log.d(TAG, "Wrong password");
								// Removing the rejected credentials means the next discovery will
								// not try them again. The third argument to
								// noStoredRouterOrNoPassword is true only on this path and the QR
								// code failure path, where a password was tried and rejected.
								userPrefs
										.removeStoredRouterSecurity(routerProvider
												.getRouter().getUniqueID());
								routerSI.noStoredRouterOrNoPassword(
										(routerProvider.getRouter() instanceof FritzBoxRouter),
										routerProvider.getRouter().status.security
												.isUsernameNeeded(), true);
							}
						}
					};

					routerProvider.getRouter().presentationController
							.validatePassword(
									validatePasswordCallback,
									routerProvider.getRouter().status.security
											.getRouterUsername(), password);
				}

				// don't has stored data
			} else {

				if (checkForQRCodeSecurity() == true) {
					proceedFromQRCode(routerSI);
				} else {
					Log.d(TAG, "found new router without prefs");
					newRouterWithoutStoredPrefs(routerSI);
				}

			}
		} else {

			if (checkForQRCodeSecurity() == true) {
				proceedFromQRCode(routerSI);
			} else {
				Log.d(TAG, "found new router without prefs");
				newRouterWithoutStoredPrefs(routerSI);
			}
		}
	}

	/**
	 * Routers that are not FritzBoxRouter always lead to a credentials prompt with all three flags
	 * false.
	 */
	private void newRouterWithoutStoredPrefs(final ISearchRouter routerSI) {
		Log.d(TAG, "Router not found in Prefs");

		// no stored router data exists, so this is a new router
		if (routerProvider.getRouter() instanceof FritzBoxRouter) {
			if (!routerProvider.getRouter().status.security
					.isRouterPasswordNeeded()) {
				// A FritzBoxRouter that needs no password is reported as found at once, with the
				// default username literal and no password value.
				routerSI.foundRouter("", "dslf-config",
						routerProvider.getRouter().getFriendlyName());
			} else {
				((FritzBoxRouter) routerProvider.getRouter())
						.anonymousLoginEnabled(new IRequestFinished() {

							@Override
							public void requestFinished(BaseResponse response) {
								// If the anonymous login check fails, the prompt assumes a
								// username is needed (true, true). Otherwise it uses the router's
								// own flag.
								if (response.getSpeedportError() != null) {
									Log.d(TAG, response.getSpeedportError()
											.toString());
									routerSI.noStoredRouterOrNoPassword(true,
											true, false);
								} else {
									routerSI.noStoredRouterOrNoPassword(
											true,
											routerProvider
													.getRouter().status.security
													.isUsernameNeeded(), false);
								}
							}
						});
			}
		} else {
			routerSI.noStoredRouterOrNoPassword(false, false, false);
		}
	}

	/**
	 * Both fetches run in the background and each reports to joinData, which acts only when the
	 * second one arrives. The holder is renewed before the cancel check, so a canceled call still
	 * clears old flags.
	 */
	public void fetchData(final ISearchRouter routerSI, String serialOfRouter) {
		resultHolder = new ResultHolder();
		if (canceled) {
			return;
		}

		fetchRouterData(routerSI);
		fetchFirmware(routerSI);
	}

	private void fetchFirmware(final ISearchRouter routerSI) {
		Delayed.DelayHandler delayHandler = new Delayed.DelayHandler() {

			@Override
			public void execute() {

				if (canceled) {
					return;
				}

				// FritzBoxRouter asks the router itself for update info. Every other router type
				// uses the signed firmware list downloaded below.
				if (routerProvider.getRouter() instanceof FritzBoxRouter) {
					Log.d(TAG, "Checking firmware update for fritzbox");
					((FritzBoxRouter) routerProvider.getRouter())
							.refreshUpdateInfo(new IRequestFinished() {
								@Override
								public void requestFinished(
										BaseResponse response) {
									if (response.getSpeedportError() != null) {
										Log.d(TAG, response.getSpeedportError()
												.toString());
										joinData(routerSI, resultHolder,
												FETCHTYPE.FIRMWARE, true,
												SpeedportError.FetchFirmwareError);
									} else {
										FritzBoxUpdateInfoResponse r = (FritzBoxUpdateInfoResponse) response;

										// Only the exact state string "UpdateAvailable" creates a
										// remote firmware entry. Any other state clears
										// firmwareUpgradeAvailable.
										if ("UpdateAvailable"
												.equals(r.getUpdateInfo()
														.getUpdateState())) {
											routerProvider
													.getRouter().status.remoteFirmware = new CpeEntry(
													r.getUpdateInfo(),
													routerProvider.getRouter()
															.getFriendlyName());
										} else {
											routerProvider
													.getRouter().status.firmwareUpgradeAvailable = false;
										}

										joinData(routerSI, resultHolder,
												FETCHTYPE.FIRMWARE, false,
												SpeedportError.None);
									}
								}
							});
				} else {
					// The list and its signature are checked against the bundled public key, and
					// only a verified list is parsed. If verification fails, fwList stays null and
					// still goes to getLatestFirmwareVersion. Any exception, such as a failed
					// download, is joined as a FIRMWARE error.
					try {
						FWSecurityManager securityManager = new FWSecurityManager();
						byte[] fileArray = securityManager
								.downloadFileAsByteArray("https://firmware.example/cpe/CPE-Information.xml");
						byte[] fileSig = securityManager
								.downloadFileAsByteArray("https://firmware.example/cpe/CPE-Information.xml.sig");

						boolean verified = securityManager
								.verifyFirmwareUpdateXML(fileArray, fileSig,
										securityManager
												.createKey(NetworkConstants.FW_UPDATE_PUBLIC_KEY));

						FirmwareList fwList = null;
						if (verified) {
							FirmwareXMLPullParser fwParser = new FirmwareXMLPullParser();
							fwList = fwParser.parse(fileArray);
						}

						routerProvider.getRouter().status.remoteFirmware = FirmwareUtils
								.getLatestFirmwareVersion(
										routerProvider.getRouter(), fwList);

						joinData(routerSI, resultHolder, FETCHTYPE.FIRMWARE,
								false, SpeedportError.None);
					} catch (Exception e) {
						Log.e(TAG, String.valueOf(e.getMessage()));
						joinData(routerSI, resultHolder, FETCHTYPE.FIRMWARE,
								true, SpeedportError.FetchFirmwareError);
					}
				}
			}
		};
		// Given a delay argument of 10, compared with 2000 for the router data task.
		Delayed.performInBackground(delayHandler, 10);
	}

	private void fetchRouterData(final ISearchRouter routerSI) {
		Delayed.DelayHandler delayHandler = new Delayed.DelayHandler() {
			@Override
			public void execute() {

				if (canceled) {
					return;
				}

				routerProvider.getRouter().presentationController
						.fetchMyRouterData(new ICommunicationFinished() {
							@Override
							public void communicationFinished(
									BaseResponse response) {

								if (canceled) {
									return;
								}

								// A null response is logged as "Empty Response" and joined with
								// GenericError. A non-null response carrying an error other than
								// None is joined with that error.
								if (response == null
										|| response.getSpeedportError() != null
										&& response.getSpeedportError() != SpeedportError.None) {
									Log.d(TAG,
											response != null
													&& response
													.getSpeedportError() != null ? response
													.getSpeedportError().code() : "Empty Response");
									joinData(routerSI, resultHolder,
											FETCHTYPE.ROUTERDATA, true,
											response != null
													&& response
													.getSpeedportError() != null ? response
													.getSpeedportError()
													: SpeedportError.GenericError);
								} else {
									joinData(routerSI, resultHolder,
											FETCHTYPE.ROUTERDATA, false,
											SpeedportError.None);
								}

							}
						});

			}
		};
		Delayed.performInBackground(delayHandler, 2000);
	}

	/**
	 * method merges fetched data from firmware and router.
	 *
	 * @param routerSI
	 * @param holder
	 * @param type
	 * @param error
	 */
	private void joinData(final ISearchRouter routerSI, ResultHolder holder, FETCHTYPE type,
			boolean error, SpeedportError speedportError) {
		// Records which of the two fetches has finished and whether it failed. Calling it twice
		// for the same type only overwrites that type's flags.
		switch (type) {
			case FIRMWARE:
				Log.d(TAG, "joinData with fetchedFirmwares");
				holder.fetchedFirmwares = true;
				holder.fetchErrorFirmware = error;
				break;
			case ROUTERDATA:
				Log.d(TAG, "joinData with fetchedRouterData");
				holder.fetchedSpeedportData = true;
				holder.fetchErrorSpeedportData = error;
				break;
			default:
				break;
		}

		// we have both results
		if (holder.fetchedSpeedportData && holder.fetchedFirmwares) {
			Log.d(TAG, "joinData with both");
			if (!holder.fetchErrorSpeedportData) {
				// no error in fetching data from the router

				final PersistenceRouterData persistenceRouterData = userPrefs
						.getStoredRouterData(routerProvider.getRouter()
								.getUniqueID());
				String ssid = wlanManager.fetchSSID();
				// An SSID is written back only when a stored record exists, its SSID is empty, and
				// the current Wi-Fi SSID is not empty. Existing SSIDs are never overwritten.
				if (persistenceRouterData != null
						&& TextUtils.isEmpty(persistenceRouterData.getSsid())
						&& !TextUtils.isEmpty(ssid)) {
					userPrefs.updatePersistenceRouterData(routerProvider.getRouter()
							.getUniqueID(), ssid); // update ssid
				}

				FirmwareUtils.setFirmwareData(routerProvider.getRouter());

				// A cancel that arrives during persistence skips the delayed step below.
				if (canceled) {
					return;
				}

				Delayed.perform(new Delayed.DelayHandler() {
					@Override
					public void execute() {
					}
				}, 800);
			} else {
				// For FritzBoxRouter the error is reported only after the anonymous login check
				// succeeds. If that check itself fails, only a log line is written and the
				// listener gets no call.
				if (routerProvider.getRouter() instanceof FritzBoxRouter) {
					// check whether anonymous login is enabled
					((FritzBoxRouter) routerProvider.getRouter())
							.anonymousLoginEnabled(new IRequestFinished() {

								@Override
								public void requestFinished(
										BaseResponse response) {
									if (response.getSpeedportError() != null) {
										Log.d(TAG, response.getSpeedportError()
												.toString());
									} else {
										routerSI.errorAtFetchingDataFromRouter(
												true,
												routerProvider.getRouter().status.security
														.isUsernameNeeded(),
												speedportError);
									}
								}
							});
				} else {
					routerSI.errorAtFetchingDataFromRouter(false, false,
							speedportError);
				}
			}
		}
	}

	/**
	 * Validates the credentials the user entered against the current router. A null response
	 * counts as an invalid password. A response without an error stores the password and saves
	 * preferences only when saveDataIfCorrect is true.
	 */
	public void testPassword(final ITestPassword packet, final String password,
							 final String username, final boolean saveDataIfCorrect) {
		ICommunicationFinished finished = new ICommunicationFinished() {

			@Override
			public void communicationFinished(BaseResponse response) {

				if (response == null) {
					packet.onPasswordInvalid();
				} else if (response.getSpeedportError() == null) {

					routerProvider.getRouter().status.security
							.setRouterPassword(password);
					// Any username other than the default literal is stored and marked as needed.
					// The default username leaves the security settings unchanged.
					if (!TextUtils.equals(username,
							"dslf-config")) {
						routerProvider.getRouter().status.security
								.setRouterUsername(username);
						routerProvider.getRouter().status.security
								.setUsernameNeeded(true);

					}

					if (saveDataIfCorrect) {
						userPrefs.storeRouterData(routerProvider.getRouter(), routerProvider
								.getRouter().getUniqueID(), wlanManager.fetchSSID());
					}
					packet.onPasswordValid();
				} else {
					Log.d(TAG, "password wrong: "
							+ response.getSpeedportError().name());
					// Password and credential errors call onPasswordInvalid. GenericError,
					// CouldNotGetSecurityPort, Timeout, ConfigurationInProgress and SSLError fall
					// through to onPasswordError.
					switch (response.getSpeedportError()) {
						case DevicePasswordInvalid:
						case CredentialsError:
							packet.onPasswordInvalid();
							return;

						case GenericError:
						case CouldNotGetSecurityPort:
						case Timeout:
						case ConfigurationInProgress:

							break;
						case SSLError:
							Log.d(TAG, "SSL error");
							break;
						// Any other error returns without calling the listener at all.
						default:
							return;
					}
					packet.onPasswordError(response.getSpeedportError());
				}
			}
		};

		routerProvider.getRouter().presentationController.validatePassword(
				finished, username, password);
	}

	public void cancelDeviceDiscovery() {
		routerSearchManager.stopSearch();
	}

	/**
	 * Tells joinData which pair of holder flags to set.
	 */
	enum FETCHTYPE {
		FIRMWARE, ROUTERDATA
	}

	/**
	 * Datapacket for holding temporarily results
	 *
	 */
	private static class ResultHolder {
		private Boolean fetchedSpeedportData;
		private Boolean fetchedFirmwares;
		private Boolean fetchErrorSpeedportData;
		private Boolean fetchErrorFirmware;

		/**
		 * The fields are boxed Booleans, so they all start as false here. Otherwise the unboxing
		 * in joinData's condition would throw on a holder that has not been set.
		 */
		private ResultHolder() {
			fetchedSpeedportData = fetchedFirmwares = fetchErrorSpeedportData = fetchErrorFirmware = false;
		}
	}
}

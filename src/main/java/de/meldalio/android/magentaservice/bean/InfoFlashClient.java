/*
 * Reports whether the device is InfoFlash-capable, together with customer identifiers, to
 * D360InfoFlash, and skips a resend when the stored capability and identifier hash are unchanged.
 * There are two paths. The SIM path runs sendMSISDN through a chain of hardware, network and
 * discovery checks, then a silent login to read the phone number, and ends in submitResult. The
 * login path runs sendTALoginIdentifier, which builds identifiers from contracts. Both paths fetch
 * the public key into a shared field, encrypt with it, and track each outcome as an event; the
 * static maintenance, deactivation and already-sent flags gate every send. Work runs on the
 * AsyncTask executor; the class also decides when to show the soft opt-in prompt.
 */
package de.meldalio.android.magentaservice.bean;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.zenleren.integration.infoflash.D360InfoFlash;
import com.zenleren.integration.infoflash.D360InfoFlashClientIdentifier;
import com.zenleren.integration.infoflash.D360PublicKey;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.cookie.AppCookieStore;
import de.meldalio.android.customercenter.application.cookie.CustomCookieStore;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.DiscoveryResult;
import de.meldalio.android.customercenter.backend.dds.parsertypes.GetConsumptionAndPassOffersWithoutLoginResult;
import de.meldalio.android.customercenter.backend.infoFlash.parsertypes.DMSIdentifier;
import de.meldalio.android.customercenter.backend.its.ItsTokenRetriever;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.repository.Repository;
import de.meldalio.android.customercenter.util.ContractUtil;
import de.meldalio.android.customercenter.util.CryptoUtils;
import de.meldalio.android.customercenter.util.ParameterizedRunnable;
import de.meldalio.android.customercenter.util.SHA256Util;
import de.meldalio.android.customercenter.util.SimcardLoginUtil;
import de.meldalio.android.customercenter.util.StringUtils;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class InfoFlashClient {

    public static String TAG = "InfoFlashClient";
    /**
     * Set by the background task of sendMSISDN or sendTALoginIdentifier and read later by the
     * two-argument submitResult, so that call reports whatever the most recent capability check
     * stored here.
     */
    boolean isCapable = false;
    /**
     * Fetched afresh at the start of each send; submitResult encrypts with it, so it depends on
     * sendMSISDN having set it first.
     */
    D360PublicKey publicKey = null;

    /**
     * Prefixes inserted between "kundencenter-app.if." and the event name, e.g.
     * "kundencenter-app.if.update_sim.start".
     */
    private static final String prefixSimLogin = "update_sim.";
    private static final String prefixTALogin = "update_ta.";
    /**
     * When true, showInfoFlashOptInAsync returns without prompting.
     */
    public static boolean appWasOpenedWithDeepLink = false;

    /**
     * Once-per-process guards; only resetState clears them, and the TA guard is also cleared when
     * the contract count changes.
     */
    private static boolean isTADataAlreadySent = false;
    private static boolean isMSISDNDataAlreadySent = false;
    /**
     * Contract count seen on the last call with a non-null list; a different count re-arms the TA
     * send.
     */
    private static int lastContractsSize = 0;
    private static boolean maintenanceMode = false;
    /**
     * Marker identifier meaning no SIM number; submitResult treats it like null and sends an empty
     * identifier list.
     */
    private static String NO_SIM = "No-SIM";
    /**
     * Starts true until init reads the preference; while true, setMaintenanceMode forces
     * maintenance on and sendMSISDN returns at once.
     */
    public static boolean isInfoFlashDeactivated = true;

    /**
     * Clears only the in-memory guards; the stored capability and hashes stay, so a rerun still
     * skips if nothing changed. resetIds clears those.
     */
    public static void resetState() {
        isTADataAlreadySent = false;
        isMSISDNDataAlreadySent = false;
        Log.d(TAG, "resetState");
    }

    /**
     * When deactivated, forces maintenance on locally without passing it to D360InfoFlash.
     * Otherwise the ignore-maintenance preference overrides the argument to false, and the result
     * goes both to the field and to D360InfoFlash.
     */
    public static void setMaintenanceMode(boolean maintenanceMode) {
        if (isInfoFlashDeactivated) {
            InfoFlashClient.maintenanceMode = true;
            return;
        }
        if (SharedPreferencesModel.getInfoFlashIgnoreMaintenance()) {
            maintenanceMode = false;
        }
        InfoFlashClient.maintenanceMode = maintenanceMode;
        D360InfoFlash.setMaintenanceMode(maintenanceMode);
    }

    public static boolean getMaintenanceMode() {
        return maintenanceMode;
    }

    /**
     * Clearing the stored capability and hashes makes the next comparison fail, so the next SIM or
     * login run transmits again; it does nothing in maintenance mode.
     */
    public static void resetIds() {
        if (maintenanceMode) return;
        SharedPreferencesModel.setIFFCapable(null);
        SharedPreferencesModel.setIFFHash(null);
        SharedPreferencesModel.setIFFCapableTALogin(null);
        SharedPreferencesModel.setIFFHashTALogin(null);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.if.reset_ids");
        Log.d(TAG, "resetIds: done ");
    }

    public void sendMSISDN(final Context context) {
        if (maintenanceMode || isMSISDNDataAlreadySent || isInfoFlashDeactivated) return;
        // Set before the task starts, so a second call returns even if the first run fails; only
        // resetState re-arms it.
        isMSISDNDataAlreadySent = true;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "sendMSISDN: start ");

                sendTracking(prefixSimLogin, "start");
                publicKey = D360InfoFlash.getPublicKey();
                // Without a key nothing can be encrypted; it returns without calling submitResult,
                // so the stored values stay unchanged.
                if (publicKey == null) {
                    sendTracking(prefixSimLogin, "error.nokey");
                    return;
                }
                Log.i(TAG, "Public Key: " + publicKey.getPublicKeyId() + ": " + publicKey.getPublicKey());


                // Hardware capable?
                isCapable = D360InfoFlash.isInfoFlashCapable(context);
                Log.d(TAG, "isCapable: " + isCapable);

                if (isCapable) {

                    // check mobile network - devices without sim hardware have no mobile network info
                    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Devices with no mobile radio report no mobile NetworkInfo, which is how
                    // missing SIM hardware is detected here.
                    NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (mobileInfo != null) {
                        boolean isSimcardReady = SimcardLoginUtil.getSimCardPresence(context);
                        Log.d(TAG, "isSimcardReady: " + isSimcardReady);

                        if (isSimcardReady) {

                            // Connection possible?
                            if (SimcardLoginUtil.getConnectivityStatus(context) == SimcardLoginUtil.Status.OK) {

                                // Discovery Call
                                boolean useITS = getDiscoveryCallUseITS();
                                // Only a discovery answer of "yes" proceeds to reading the number;
                                // otherwise capability is reported with the NO_SIM marker.
                                if (useITS) {

                                    // msisdn read?
                                    doSilentSimcardLogin();

                                } else {
                                    // useITS = false
                                    submitResult("cancel.net_dtag", NO_SIM);
                                }

                            } else {
                                // A null identifier and NO_SIM both end as an empty identifier
                                // list in submitResult; with a cancel reason, only capability is
                                // compared.
                                submitResult("cancel.net_access", null);
                            }

                        } else {
                            submitResult("cancel.nosim_card", NO_SIM);
                        }

                    } else {
                        submitResult("cancel.nosim_hardware", NO_SIM);
                    }

                } else {
                    submitResult("cancel.capable_no", null);
                }
            }
        });
    }

    /**
     * Worked case: calls with 2 contracts send once, and later calls with 2 are skipped; a call
     * with 3 clears the guard and sends again. A null list never sets or checks the guard, so it
     * always runs and, having no identifiers, always sends capability only.
     */
    public void sendTALoginIdentifier(final Context context, final List<ContractType> contracts) {
        if (!(contracts == null)) {
            if (contracts.size() != lastContractsSize) isTADataAlreadySent = false;
            lastContractsSize = contracts.size();
        }
        if (maintenanceMode || (isTADataAlreadySent && !(contracts == null))) return;
        if (!(contracts == null)) isTADataAlreadySent = true;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "sendTALoginIdentifier: start ");

                    sendTracking(prefixTALogin, "start");
                    publicKey = D360InfoFlash.getPublicKey();
                    if (publicKey == null) {
                        sendTracking(prefixTALogin, "error.nokey");
                        return;
                    }
                    Log.i(TAG, "Public Key: " + publicKey.getPublicKeyId() + ": " + publicKey.getPublicKey());

                    // Hardware capable?
                    isCapable = D360InfoFlash.isInfoFlashCapable(context);
                    Log.d(TAG, "isCapable: " + isCapable);

                    ArrayList<DMSIdentifier> identifierList = new ArrayList<>();
                    String hash = null;
                    boolean isHashSame = false;
                    if (isCapable) {
                        if (contracts != null && !contracts.isEmpty()) {
                          // One contract can add two entries: FNKDNR when it is a fixline master
                          // with a customer number, and MSISDN when its mobile role is
                          // "Vertragspartner" with a phone number.
                          for (int j = 0; j < contracts.size(); j++) {
                              ContractType contract = contracts.get(j);
                              if (ContractUtil.isFixlineMaster(contract) && !StringUtils.isEmpty(contract.getCustomerNumber())) {
                                  DMSIdentifier identifier = new DMSIdentifier();
                                  identifier.crmIdentifierType = "FNKDNR";
                                  identifier.crmIdentifierValue = contract.getCustomerNumber();
                                  identifierList.add(identifier);
                              }
                              if (("Vertragspartner".equals(contract.mobileRole)) && (!StringUtils.isEmpty(contract.phoneNumber))) {
                                  DMSIdentifier identifier = new DMSIdentifier();
                                  identifier.crmIdentifierType = "MSISDN";
                                  identifier.crmIdentifierValue = contract.phoneNumber;
                                  identifierList.add(identifier);
                              }
                          }

                          if (!identifierList.isEmpty()) {
                              // hash
                              sortIdentifiers(identifierList);
                              String identifierListJson = new GsonBuilder().setLenient().create().toJson(identifierList);
                              hash = SHA256Util.hash256(identifierListJson);
                              Log.d(TAG, "submitResult-> isCapable: " + isCapable + ", identifier: " + identifierListJson);
                              // Compared with the hash stored after the last successful login
                              // send; if the list is empty or the device is not capable, hash
                              // stays null and isHashSame stays false.
                              isHashSame = hash.equals(SharedPreferencesModel.getIFFHashTALogin());
                          }
                      }
                    } else {
                        sendTracking(prefixTALogin, "cancel.capable_no");
                    }

                    // local capable same?
                    String localIsCapableString = SharedPreferencesModel.getIFFCapableTALogin();
                    // Capability is stored as the string "true" or "false"; a missing stored value
                    // never matches, so the first run always sends.
                    boolean isCapableSame = String.valueOf(isCapable).equals(localIsCapableString);

                    // identifier hash same?
                    Log.d(TAG, "isHashSame: " + isHashSame);
                    Log.d(TAG, "isCapableSame: " + isCapableSame);
                    if (isCapableSame) sendTracking(prefixTALogin, "success.capable_same");
                    if (isHashSame) sendTracking(prefixTALogin, "success.id_same");

                    // Sends when either capability or identifiers changed; because an empty list
                    // leaves isHashSame false, non-capable or identifier-less runs always send.
                    if (!isCapableSame || !isHashSame) {
                        // encrypt
                        CryptoUtils cr = new CryptoUtils();
                        List<String> encryptedIdentifiers = cr.encryptIdentifierList(identifierList, Base64.decode(publicKey.getPublicKey(), Base64.DEFAULT));

                        // send
                        D360InfoFlashClientIdentifier clientIdentifier = new D360InfoFlashClientIdentifier();
                        clientIdentifier.setInfoFlashCapable(isCapable);
                        clientIdentifier.setBlob(encryptedIdentifiers);
                        clientIdentifier.setPublicKeyId(publicKey.getPublicKeyId());
                        clientIdentifier.setDetectionType("Login");
                        // Stored values change only after a successful send, so a failed transmit
                        // leaves the old values and the next run that passes the guards sends
                        // again.
                        if (D360InfoFlash.sendClientIdentifierUpdate(clientIdentifier)) {
                            Map<String, String> dimensions = new HashMap<>();
                            dimensions.put("count", Integer.toString(identifierList.size()));
                            sendTracking(prefixTALogin, "success.id_update", dimensions);

                            // save local
                            SharedPreferencesModel.setIFFCapableTALogin(String.valueOf(isCapable));
                            SharedPreferencesModel.setIFFHashTALogin(hash);

                        } else {
                            sendTracking(prefixTALogin, "error.transmit");
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    sendTracking(prefixTALogin, "error.transmit");
                }
            }
        });
    }

    /**
     * Passes the isCapable field as it is at call time, before the inner task runs.
     */
    private void submitResult(String backendInfo, final String identifier) {
        submitResult(backendInfo, identifier, isCapable);
    }

    /**
     * A null backendInfo means a number was read: both its hash and the capability must match the
     * stored values to skip. A non-null backendInfo is a cancel reason; it is tracked, only
     * capability is compared, and no hash is stored.
     */
    private void submitResult(String backendInfo, final String identifier, final boolean isCapable) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                Log.d(TAG, "submitResult-> isCapable: " + isCapable + ", identifier: " + identifier + ", backendInfo: " + backendInfo);
                final String finalBackendInfo = backendInfo;

                // local values
                boolean isHashSame;
                String backendInfoResult = null;
                String hash = null;
                String localIsCapableString = SharedPreferencesModel.getIFFCapable();

                // compare values
                sendTracking(prefixSimLogin, finalBackendInfo);
                if (finalBackendInfo == null) {
                    // get hash
                    hash = SHA256Util.hash256(identifier);
                    isHashSame = hash.equals(SharedPreferencesModel.getIFFHash());
                    if (isHashSame && String.valueOf(isCapable).equals(localIsCapableString)) {
                        // same id and same capability
                        isHashSame = true;
                        backendInfoResult = "success.id_same";
                    } else {
                        // different id / capability
                        isHashSame = false;
                    }
                } else {
                    // isHashSame is reused here to mean nothing changed, so the send decision
                    // below covers both branches.
                    isHashSame = String.valueOf(isCapable).equals(localIsCapableString);
                    if (isHashSame) {
                        // capability same
                        backendInfoResult = "success.capable_same";
                    } else {
                        // capability different
                    }
                }
                sendTracking(prefixSimLogin, backendInfoResult);

                // send?
                if (!isHashSame) {
                    ArrayList<DMSIdentifier> msisdnList = new ArrayList<>();
                    // A null, empty or NO_SIM identifier yields an empty list, so only the
                    // capability flag carries information.
                    if ((identifier != null) && (!identifier.isEmpty()) && (!identifier.equals(NO_SIM))) {
                        DMSIdentifier msisdn = new DMSIdentifier();
                        msisdn.crmIdentifierType = "MSISDN";
                        msisdn.crmIdentifierValue = identifier;
                        msisdnList.add(msisdn);
                    }

                    // encrypt
                    CryptoUtils cr = new CryptoUtils();
                    List<String> encryptedMsisdn = cr.encryptIdentifierList(msisdnList, Base64.decode(publicKey.getPublicKey(), Base64.DEFAULT));

                    // send
                    D360InfoFlashClientIdentifier clientIdentifier = new D360InfoFlashClientIdentifier();
                    clientIdentifier.setInfoFlashCapable(isCapable);
                    clientIdentifier.setBlob(encryptedMsisdn);
                    clientIdentifier.setPublicKeyId(publicKey.getPublicKeyId());
                    clientIdentifier.setDetectionType("SIM");
                    if (D360InfoFlash.sendClientIdentifierUpdate(clientIdentifier)) {
                        sendTracking(prefixSimLogin, "success.id_update");
                        // save local
                        SharedPreferencesModel.setIFFCapable(String.valueOf(isCapable));
                        // The hash is stored only for a real number, so cancel outcomes never
                        // overwrite the hash of a previously sent MSISDN.
                        if (finalBackendInfo == null) SharedPreferencesModel.setIFFHash(hash);
                    } else {
                        sendTracking(prefixSimLogin, "error.transmit");
                    }
                }
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                    sendTracking(prefixSimLogin, "error.transmit");
                }
            }
        });
    }


//-----------------------------------------------------------------------------------------------------------------------
// Tracking
//-----------------------------------------------------------------------------------------------------------------------
    private void sendTracking(String prefix, String event, Map<String, String> dimensionsMap) {
        // Null events are dropped, so callers can pass a result that was never set; an empty
        // dimensions map falls back to the plain event call.
        if (event == null) return;
        if (dimensionsMap == null || dimensionsMap.isEmpty()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.if." + prefix + event);
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.if." + prefix + event, dimensionsMap);
        }
    }

    private void sendTracking(String prefix, String event) {
        if (event == null) return;
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.if." + prefix + event);
    }

//-----------------------------------------------------------------------------------------------------------------------
// MSISDN (Sim Card)
//-----------------------------------------------------------------------------------------------------------------------

    private static boolean getDiscoveryCallUseITS() {
        try {
            DiscoveryResult discoveryResult = DDSService.getService().getDiscovery().execute().body();
            Log.d(TAG, "getDiscoveryCallUseITS: " + discoveryResult.useITS);
            return discoveryResult.useITS.trim().toLowerCase().equals("yes");
        } catch (Exception e) {
            return false;
        }
    }

    private void doSilentSimcardLogin() {
        final Repository repo = App.getModule().getRepository();
        // A logged-in anonymous user with stored contracts supplies the number from the first
        // contract, with no network login.
        if (repo != null && TbsLoginModel.anonymousUserLoggedIn() && repo.getContracts().size() > 0) {
            final String msisdn = repo.getContracts().get(0).phoneNumber;
            Log.d(TAG, "msisdn: " + msisdn);
            // Leading zeros are stripped only for this check: "000" becomes empty and is
            // cancelled, while "0123" stays non-empty and is submitted unchanged.
            if (msisdn.replaceFirst("^0*", "").isEmpty()) {
                submitResult("cancel.net_msisdn", null);
            } else {
                submitResult(null, msisdn);
            }
        } else {
            // Anonymous or first time login
            // cookies
            final AppCookieStore appCookieStore = new AppCookieStore(new CustomCookieStore());
            // A fresh store accepting all cookies per attempt keeps the session cookies from the
            // login for the follow-up call in doDdsSimcardLogin.
            final CookieManager cookieManager = new CookieManager(appCookieStore, CookiePolicy.ACCEPT_ALL);
            ItsTokenRetriever.retrieve(cookieManager, new ParameterizedRunnable<String>() {
                @Override
                public void run() {
                    // An empty token means no identity could be obtained, so the attempt is
                    // reported as a number-read cancel.
                    if (this.param.length() != 0) {
                        // The token is put in the cookie store before the login call, so the
                        // requests made with this cookie manager can carry it.
                        appCookieStore.createAccessTokenCookie(this.param);
                        doDdsSimcardLogin(this.param, cookieManager);
                    } else {
                        submitResult("cancel.net_msisdn", null);
                    }
                }
            });
        }
    }

    /**
     * Both calls share the cookie manager, so the session from doLogin must exist before the
     * consumption request; any exception there, such as a null body, reports a cancel instead of a
     * number.
     */
    private void doDdsSimcardLogin(final String token, final CookieManager cookieManager) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "token received");
                    Response loginResultResponse = DDSService.getTemporaryService(cookieManager).doLogin("identifierToken", token, "https://service-portal.example").execute();
                    Log.d(TAG, "loginResultResponse: " + loginResultResponse.message());

                    Response getConsumptionAndPassOffersWithoutLoginResultResponse = DDSService.getTemporaryService(cookieManager).getConsumptionAndPassOffersListWithoutLogin().execute();
                    GetConsumptionAndPassOffersWithoutLoginResult getConsumptionAndPassOffersWithoutLoginResult = (GetConsumptionAndPassOffersWithoutLoginResult) getConsumptionAndPassOffersWithoutLoginResultResponse.body();
                    Log.d(TAG, "GetConsumptionAndPassOffersWithoutLoginResult: " + getConsumptionAndPassOffersWithoutLoginResultResponse.message());
                    final String msisdn = getConsumptionAndPassOffersWithoutLoginResult.getConsumptionData().createNewDatabaseContract().phoneNumber;
                    Log.d(TAG, "msisdn: " + msisdn);
                    submitResult(null, msisdn);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                    submitResult("cancel.net_msisdn", null);
                }
            }
        });
    }

//-----------------------------------------------------------------------------------------------------------------------
// Utils
//-----------------------------------------------------------------------------------------------------------------------
    private void sortIdentifiers(ArrayList<DMSIdentifier> identifierList) {
        // Orders by identifier value only; Collections.sort is stable, so entries with equal
        // values keep their build order.
        Collections.sort(identifierList, new Comparator<DMSIdentifier>() {
            @Override
            public int compare(DMSIdentifier one, DMSIdentifier other) {
                return one.crmIdentifierValue.compareTo(other.crmIdentifierValue);
            }
        });
    }

//-----------------------------------------------------------------------------------------------------------------------
// Opt-In
//-----------------------------------------------------------------------------------------------------------------------
    public static void init() {
        // the developer setting's flag (AppPreferenceFragment stores it in the preferences)
        isInfoFlashDeactivated = SharedPreferencesModel.getInfoFlashDeactivated();
    }

    /**
     * Prompts only if the user was never asked, the app start count lies in the inclusive range,
     * and the device is not yet capable; with a range of 3 to 5, a count of 4 prompts and 6 does
     * not.
     */
    public static void showInfoFlashOptInAsync(final Activity activity, final int counterFrom, final int counterTo) {
        if (maintenanceMode || appWasOpenedWithDeepLink) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (! SharedPreferencesModel.getUserWasAskedForOptInInfoFlash()) {
                        int appStartCount = SharedPreferencesModel.getInfoFlashAppStartCounter();
                        if (appStartCount >= counterFrom && appStartCount <= counterTo) {
                            if (!D360InfoFlash.isInfoFlashCapable(activity)) {
                                infoFlashSoftOptIn(activity);
                                App.getModule().getTrackingManager().trackEvent("kundencenter-app.if.optin.auto");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("RecommendationsFragment", e.getMessage());
                }
            }
        });
    }

    /**
     * Marks the user as asked before prompting, so the automatic prompt in showInfoFlashOptInAsync
     * never repeats, even when this is called directly.
     */
    public static void infoFlashSoftOptIn(Activity activity) {
        if (maintenanceMode) return;
        SharedPreferencesModel.setUserWasAskedForOptInInfoFlash(true);
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.if.optin.request");
        D360InfoFlash.softOptIn(activity);
    }


}

/*
 * Keeps the app's settings and small cached data in one private SharedPreferences file, reached
 * through a lazily created singleton. Each public getter and setter maps one value to a fixed key.
 * They go through private typed helpers that read from one preferences handle and write through
 * one shared editor, which applies after every change. Some values are scoped per account: their
 * key is the stored account name, a hyphen and the base key, so setPrefAccount has to run first or
 * those values land under the placeholder name. Lists and maps are stored as Gson JSON strings,
 * and contract usernames live under two key prefixes that can be listed and cleared separately.
 */
package de.meldalio.android.customercenter.application;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meldalio.util.LogUtils;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.backend.d360dialog.pushtypes.PushMessagePlacement;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.speedtest.SpeedtestResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Handles all shared preferences data of the app. (See: SharedPreferences)
 */
public class ApplicationPreferencesManager {

    /**
     * Name of the single preference file that every key below is read from and written to;
     * changing it makes the app start from an empty file.
     */
    private static final String SHAREDPREFS_IDENTIFIER = "PREF_KUNDENCENTER";
    /**
     * Created by the first getInstance call and then reused for the life of the process.
     */
    private static ApplicationPreferencesManager instance = null;
    /**
     * Read source for all getters; the editor below is shared by every write in this class.
     */
    private SharedPreferences sp = null;
    private SharedPreferences.Editor spe = null;
    /**
     * The key strings, not the constant names, are what sits on disk, so editing a value orphans
     * the data stored under the old string. The long legacy prefix and the short prefix below are
     * kept apart: the listing and clearing methods match each one with startsWith, and a long
     * legacy key never begins with the short one.
     */
    private static final String PREF_CONTRACT_USERNAME_PREFIX_LEGACY = "de.meldalio.android.customercenter.PREF_CONTRACT_USERNAME_PREFIX";
    private static final String PREF_CONTRACT_USERNAME_PREFIX_2019 = "PREF_CONTRACT_USERNAME_PREFIX";
    /**
     * Despite the PREFIX in its name, this is used as a complete key holding a single phone number
     * string.
     */
    private static final String PREF_DEVICE_PHONENUMBER_PREFIX = "de.meldalio.android.customercenter.PREF_DEVICE_PHONENUMBER_PREFIX";
    private static final String PREF_NOTIFICATION_BILLS = "de.meldalio.android.customercenter.PREF_NOTIFICATION_BILLS";
    private static final String PREF_NOTIFICATION_MESSAGES = "de.meldalio.android.customercenter.PREF_NOTIFICATION_MESSAGES";
    private static final String PREF_NOTIFICATION_RECOMMENDATIONS = "de.meldalio.android.customercenter.PREF_NOTIFICATION_RECOMMENDATIONS";
    private static final String PREF_EDITORIAL_CONTENT_MODIFIED_TIMESTAMP = "de.meldalio.android.customercenter.PREF_EDITORIAL_CONTENT_MODIFIED_TIMESTAMP";
    private static final String PREF_TRACKING_ENABLED = "de.meldalio.android.customercenter.PREF_TRACKING_ENABLED";

    private static final String PREF_TRACKING_ANALYTICS_ENABLED = "de.meldalio.android.customercenter.PREF_TRACKING_ANALYTICS_ENABLED";
    private static final String PREF_TRACKING_MARKETING_ENABLED = "de.meldalio.android.customercenter.PREF_TRACKING_MARKETING_ENABLED";

    /**
     * Together these hold the current Account, whose name also scopes the per-account keys built
     * by getAccountKey.
     */
    private static final String PREF_ACCOUNTNAME = "account_name";
    private static final String PREF_ACCOUNTTYPE = "account_type";

    private static final String PREF_PRELOADING_IN_PROGRESS = "login_in_progress";
    private static final String PREF_USER_WAS_ASKED_FOR_RANKING = "user_was_asked_for_ranking";
    private static final String PREF_DONT_ASK_AGAIN_FOR_RANKING = "dont_ask_again_for_ranking";
    private static final String PREF_RANKING_TIMESTAMP_OF_APP_START = "ranking_timestamp_of_app_start";

    private static final String PREF_LAST_VERSION_CODE_FOR_RANKING_PROMO = "last_version_code_for_ranking_promo";

    private static final String PREF_VERSIONCODE = "version_code";
    private static final String PREF_APP_START_COUNTER = "app_start_counter";
    private static final String PREF_ROOTWARNING_VERSIONCODE = "root_warning_version_code";
    private static final String PREF_USER_DID_ALREADY_RANKING = "user_did_already_ranking";
    private static final String PREF_IFF_CAPABLE = "pref_iff_capable";
    private static final String PREF_IFF_HASH = "pref_iff_hash";
    private static final String PREF_IFF_CAPABLE_TA_LOGIN = "pref_iff_capable_ta_login";
    private static final String PREF_IFF_HASH_TA_LOGIN = "pref_iff_hash_ta_login";

    private static final String PREF_USER_WAS_ASKED_FOR_OPT_IN_INFOFLASH = "pref_user_was_asked_for_opt_in_infoflash";
    private static final String PREF_INFOFLASH_DEACTIVATED = "pref_infoflash_deactivated";
    private static final String PREF_INFOFLASH_IGNORE_MAINTENANCE = "pref_infoflash_ignore_maintenance";
    private static final String PREF_IFF_OPT_IN_APP_START_COUNTER = "pref_iff_opt_in_app_start_counter";

    private static final String PREF_TOUR_VIEWED_IN_VERSION_CODE = "tour_viewed_in_version_code";
    private static final String PREF_TOUR_VERSION = "tour_version";
    
    private static final String PREF_KNOWN_OFFERS = "known_offers";
    private static final String PREF_DISCOVERY_PROPERTIES = "pref_discovery_properties";
    private static final String PREF_LAST_NOTIFIED_OFFERS = "last_notified_offers";
    private static final String PREF_READ_ORDERS = "read_orders";
    private static final String PREF_VIEWED_INVOICES = "viewed_invoices";
    private static final String PREF_VIEWED_RECOMMENDATIONS = "unseen_recommendations";
    private static final String PREF_VIEWED_MESSAGES = "unseen_messages";
    private static final String PREF_LOADED_MESSAGES = "loaded_messages";
    private static final String PREF_PUSH_MESSAGE_PLACEMENT_LIST = "pushMessagePlacementList";
    private static final String PREF_SILENT_PUSH_TEST_STREAM = "pref_key_silent_push_test_stream";
    private static final String PREF_ALWAYS_GET_CAMPAIGN_CONTENT = "pref_key_rating_user_was_asked_for_ranking";
    private static final String PREF_KEK_APPROVED = "kek_approved";
    private static final String PREF_KEK40_TIMESTAMP = "kek40_timestamp";
    private static final String PREF_ALWAYS_REAUTH_FOR_EVN = "pref_always_reauth_for_evn";

    private static final String PREF_SHOW_GUIDED_TOUR = "pref_pref_show_guided_tour";
    private static final String PREF_DIAS_DEBUG_MODE = "pref_dias_debug_mode";
    private static final String PREF_DIAS_IDM_LOGIN_ON = "pref_dias_idm_login";
    private static final String PREF_DIAS_RESTORE_SESSION = "pref_dias_restore_session";

    private static final String PREF_USE_ITS = "pref_use_its";
    private static final String PREF_SPEEDTEST_RESULT_LIST = "pref_speedtest_result_list";

    private static final String PREF_USE_DSL_SIMULATOR = "pref_use_dsl_simulator";
    private static final String PREF_USE_ROUTER_PASSWORD = "pref_use_router_password";
    private static final String PREF_TEASER_COUNTDOWN = "pref_marketing_card_countdown";
    private static final String PREF_TEASERS = "pref_teasers";
    private static final String PREF_LAST_CAMPAIGN_END = "pref_last_campaign_end";
    private static final String PREF_CAMPAIGNS = "pref_campaigns";
    private static final String PREF_CAMPAIGNS_TIMESTAMP = "pref_campaigns_timestamp";
    private static final String PREF_CAMPAIGNS_COUNTDOWN = "pref_campaigns_countdown";
    private static final String PREF_CAMPAIGNS_URL = "pref_campaigns_url";
    private static final String PREF_CAMPAIGNS_OVERWRITE_URL = "pref_campaigns_overwrite_url";
    private static final String PREF_TEASER_LIST_URL = "pref_teaser_list_url";
    private static final String PREF_APP_CUTOVER_PERCENTAGE = "app_cutover_percentage";
    private static final String PREF_SCREENSHOTS_ALLOWED = "screenshots_allowed";

    private static final String PREF_MOBILE_USER_NOTIFICATION = "pref_mobile_user_notification";
    private static final String PREF_FIXED_NO_MASTERUSER_NOTIFICATION = "pref_fixed_masteruser_notification";
	private static final String PREF_INSTALLATION_ID = "pref_installation_id";
    private static final String PREF_WEBVIEW_CACHE_ENABLED = "pref_webview_cache_enabled";
    private static final String PREF_LAST_APP_START = "pref_last_app_start";
    private static final String PREF_DATASECURITY_HINT_VERSION = "de.meldalio.android.customercenter.PREF_DATASECURITY_HINT_VERSION";

    /**
     * Opens the preference file and creates the one editor that all setters reuse; this apply has
     * no pending puts, so it writes nothing.
     */
    private ApplicationPreferencesManager() {
        this.sp = ApplicationPreferencesManager.getPreferences();
        this.spe = sp.edit();
        this.spe.apply();
    }

    /**
     * Creates the instance on the first call and returns the same object afterwards, so all
     * callers share one preferences handle and one editor.
     */
    public static ApplicationPreferencesManager getInstance() {
        if (ApplicationPreferencesManager.instance == null) {
            ApplicationPreferencesManager.instance = new ApplicationPreferencesManager();
        }
        return (ApplicationPreferencesManager.instance);
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the context comes from the
     * application module, so no Activity is needed.
     */
    private static SharedPreferences getPreferences() {
        return App.getModule().getAppContext().getSharedPreferences(ApplicationPreferencesManager.SHAREDPREFS_IDENTIFIER, Context.MODE_PRIVATE);
    }

    /**
     * Missing entries fall back to a single space because android.accounts.Account throws
     * IllegalArgumentException for an empty name or type; with no stored account, account-scoped
     * keys therefore begin with " -".
     */
    public Account getPrefAccount() {
        String strAccountName = getPrefString(PREF_ACCOUNTNAME, " ");
        String strAccountType = getPrefString(PREF_ACCOUNTTYPE, " ");
        return new Account(strAccountName, strAccountType);
    }

    /**
     * The account must be non-null; name and type are written by two separate put-and-apply steps.
     */
    public void setPrefAccount(Account a) {
        setPrefString(PREF_ACCOUNTNAME, a.name);
        setPrefString(PREF_ACCOUNTTYPE, a.type);
    }

    private boolean getPrefBoolean(String key, boolean defaultValue) {
        return (sp.getBoolean(key, defaultValue));
    }

    private int getPrefInt(String key, int defaultValue) {
        return (sp.getInt(key, defaultValue));
    }

    private long getPrefLong(String key, long defaultValue) {
        return (sp.getLong(key, defaultValue));
    }

    private String getPrefString(String key, String defaultValue) {
        return (sp.getString(key, defaultValue));
    }

    /**
     * An absent key gives a fresh empty HashSet. Under the SharedPreferences contract, a returned
     * stored set must not be changed in place, so callers should build a new set and hand it to
     * the setter.
     */
    private Set<String> getPrefStringSet(String key) {
        return (sp.getStringSet(key, new HashSet<>()));
    }

    /**
     * Every setter puts the value on the shared editor and applies it at once, so later reads in
     * the same process see the new value even before the disk write finishes.
     */
    private void setPrefBoolean(String key, boolean value) {
        spe.putBoolean(key, value);
        spe.apply();
    }

    private void setPrefInt(String key, int value) {
        spe.putInt(key, value);
        spe.apply();
    }

    private void setPrefLong(String key, long value) {
        spe.putLong(key, value);
        spe.apply();
    }

    private void setPrefString(String key, String value) {
        spe.putString(key, value);
        spe.apply();
    }

    private void setPrefStringSet(String key, Set<String> values) {
        spe.putStringSet(key, values);
        spe.apply();
    }

    /**
     * After removal, the matching getter returns its default again.
     */
    private void removePref(String key) {
        spe.remove(key);
        spe.apply();
    }

	/**
	 * Later calls to getPrefAccount fall back to the " " placeholder, and account-scoped keys move
	 * to the " -" namespace.
	 */
	public void removePrefAccount() {
		this.removePref(ApplicationPreferencesManager.PREF_ACCOUNTNAME);
		this.removePref(ApplicationPreferencesManager.PREF_ACCOUNTTYPE);
	}

    /**
     * Afterwards getPrefDevicePhoneNumber returns null again.
     */
    public void removePrefDevicePhoneNumber() {
		this.removePref(ApplicationPreferencesManager.PREF_DEVICE_PHONENUMBER_PREFIX);
	}

    public boolean getUserDidAlreadyRanking() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USER_DID_ALREADY_RANKING, false);
    }

    public void setUserDidAlreadyRanking(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USER_DID_ALREADY_RANKING, b);
    }
    
    /**
     * Returns null, not an empty string, when nothing was stored, so callers must check for null;
     * the capable value below behaves the same way.
     */
    public String getPrefIFFHash() {
    	return this.getPrefString(PREF_IFF_HASH, null);
    }
    
    public void setPrefIFFHash(String s) {
    	this.setPrefString(PREF_IFF_HASH, s);
    }
    
    public String getPrefIFFCapable() {
    	return this.getPrefString(PREF_IFF_CAPABLE, null);
    }
    
    public void setPrefIFFCapable(String s) {
    	this.setPrefString(PREF_IFF_CAPABLE, s);
    }
    
    /**
     * The TA login variants use keys of their own, so they never overwrite the plain hash and
     * capable values.
     */
    public String getPrefIFFHashTALogin() {
        return this.getPrefString(PREF_IFF_HASH_TA_LOGIN, null);
    }

    public void setPrefIFFHashTALogin(String s) {
        this.setPrefString(PREF_IFF_HASH_TA_LOGIN, s);
    }

    public String getPrefIFFCapableTALogin() {
        return this.getPrefString(PREF_IFF_CAPABLE_TA_LOGIN, null);
    }

    public void setPrefIFFCapableTALogin(String s) {
        this.setPrefString(PREF_IFF_CAPABLE_TA_LOGIN, s);
    }
    
    /**
     * Stored once for the whole app, not per account, so all accounts share one set of read
     * orders.
     */
    public Set<String> getPrefReadOrders()
    {
    	return this.getPrefStringSet(PREF_READ_ORDERS);    	
    }
    
    public void setPrefReadOrders(Set<String> value)
    {
    	this.setPrefStringSet(PREF_READ_ORDERS, value);
    }
    
    /**
     * Also app-wide; the map round-trips through JSON, for example {3=42} is stored as {"3":42}.
     */
    public Map<Integer, Long> getPrefViewedInvoices() {
    	return this.getIntegerLongMap(PREF_VIEWED_INVOICES);
    }
    
    public void setPrefViewedInvoices(Map<Integer, Long> value)
    {
    	this.setIntegerLongMap(PREF_VIEWED_INVOICES, value);
    }
    
    /**
     * Scoped per account: for account name "a1" this reads "a1-known_offers", and an account with
     * no entry gets an empty map.
     */
    public Map<Integer, Long> getPrefKnownOffers() {
        return this.getIntegerLongMap(this.getAccountKey(PREF_KNOWN_OFFERS));
    }

    public void setPrefKnownOffers(Map<Integer, Long> value) {
        this.setIntegerLongMap(this.getAccountKey(PREF_KNOWN_OFFERS), value);
    }
    
    /**
     * Replaces the whole stored list with its lenient Gson JSON.
     */
    public void setPushMessagePlacementList(List<PushMessagePlacement> placements) {
        String json = new GsonBuilder().setLenient().create().toJson(placements);
        this.setPrefString(PREF_PUSH_MESSAGE_PLACEMENT_LIST, json);
    }
    
    /**
     * Parses the stored JSON, with "[]" as default so an empty list comes back when nothing is
     * stored, then drops each placement whose timeIsLater() returns true. The drop applies only to
     * the returned list; the stored JSON keeps those entries, so every read filters again.
     */
    public List<PushMessagePlacement> getPushMessagePlacementList()
    {
        Type listType = new TypeToken<ArrayList<PushMessagePlacement>>() {}.getType();
        Gson gson = new GsonBuilder().setLenient().create();
        List<PushMessagePlacement> list = gson.fromJson(this.getPrefString(PREF_PUSH_MESSAGE_PLACEMENT_LIST, "[]"), listType);
        Iterator<PushMessagePlacement> iterator = list.iterator();
        while(iterator.hasNext()) {
            PushMessagePlacement placement = iterator.next();
            if (placement.timeIsLater())
                iterator.remove();
        }
        return list;
    }

    public void setPrefSilentPushTestStream(String value) {
        this.setPrefString(PREF_SILENT_PUSH_TEST_STREAM, value);
    }

    /**
     * When nothing is stored, the value comes from AppProperties and follows it until a value is
     * set here.
     */
    public String getPrefSilentPushTestStream() {
        return this.getPrefString(PREF_SILENT_PUSH_TEST_STREAM, AppProperties.getInstance().getMessagesPlacement());
    }

    public boolean getPrefKekApproved() { return this.getPrefBoolean(PREF_KEK_APPROVED, false); }

    public void setPrefKekApproved(boolean value) { this.setPrefBoolean(PREF_KEK_APPROVED, value); }

    /**
     * Defaults to true, so reauthentication stays on until it is explicitly set to false.
     */
    public boolean getPrefReauthenticationActivated() {
        return this.getPrefBoolean(PREF_ALWAYS_REAUTH_FOR_EVN, true);
    }

    public void setPrefReauthenticationActivated(boolean value) {
        this.setPrefBoolean(PREF_ALWAYS_REAUTH_FOR_EVN, value);
    }

    /**
     * Per account, and false for any account that never set it.
     */
    public boolean getPrefScreenshotsAllowed() {
        return this.getPrefBoolean(this.getAccountKey(PREF_SCREENSHOTS_ALLOWED), false);
    }

    public void setPrefScreenshotsAllowed(boolean value) {
        this.setPrefBoolean(this.getAccountKey(PREF_SCREENSHOTS_ALLOWED), value);
    }

    /**
     * Per-account long that is 0 until it is set for the current account.
     */
    public long getPrefKek40Timestamp() {
        return this.getPrefLong(this.getAccountKey(PREF_KEK40_TIMESTAMP), 0);
    }

    public void setPrefKek40Timestamp(long value) {
        this.setPrefLong(this.getAccountKey(PREF_KEK40_TIMESTAMP), value);
    }

    /**
     * Both tracking flags default to false, so tracking stays off until one of the setters turns
     * it on.
     */
    public boolean getPrefIsTrackingMarketingEnabled() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_TRACKING_MARKETING_ENABLED, false);
    }

    public boolean getPrefIsTrackingAnalyticsEnabled() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_TRACKING_ANALYTICS_ENABLED, false);
    }

    public void setPrefIsTrackingAnalyticsEnabled(boolean value) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_TRACKING_ANALYTICS_ENABLED, value);
    }

    public void setPrefIsTrackingMarketingEnabled(boolean value) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_TRACKING_MARKETING_ENABLED, value);
    }


    /**
     * Defaults to false; it stays true until someone calls setPrefPreloadingInProgress(false).
     */
    public boolean getPrefPreloadingInProgress() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_PRELOADING_IN_PROGRESS, false);
    }

    public void setPrefPreloadingInProgress(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_PRELOADING_IN_PROGRESS, b);
    }

    public boolean getPrefUserWasAskedForRanking() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USER_WAS_ASKED_FOR_RANKING, false);
    }

    public void setPrefUserWasAskedForRanking(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USER_WAS_ASKED_FOR_RANKING, b);
    }

    /**
     * The bill, recommendation and message notification flags default to true, so notifications
     * are on until the user turns them off.
     */
    public boolean getPrefNotificationsBills() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_BILLS, true);
    }

    public void setPrefNotificationsBills(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_BILLS, b);
    }

    public boolean getPrefNotificationsRecommendations() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_RECOMMENDATIONS, true);
    }

    public void setPrefNotificationsRecommendations(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_RECOMMENDATIONS, b);
    }

    public boolean getPrefNotificationsMessages() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_MESSAGES, true);
    }

    public void setPrefNotificationsMessages(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_NOTIFICATION_MESSAGES, b);
    }

    public boolean getPrefDontAskAgainForRanking() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_DONT_ASK_AGAIN_FOR_RANKING, false);
    }

    public void setPrefDontAskAgainForRanking(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_DONT_ASK_AGAIN_FOR_RANKING, b);
    }

    public void setPrefRankingTimestampOfAppStart(long timestamp) {
        this.setPrefLong(ApplicationPreferencesManager.PREF_RANKING_TIMESTAMP_OF_APP_START, timestamp);
    }

    /**
     * 0 means no ranking start timestamp was ever stored.
     */
    public long getPrefRankingTimestampOfAppStart() {
        return this.getPrefLong(ApplicationPreferencesManager.PREF_RANKING_TIMESTAMP_OF_APP_START, 0);
    }

    /**
     * -1 marks that no version code has ever been stored.
     */
    public int getPrefVersionCode() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_VERSIONCODE, -1);
    }

    /**
     * The default is derived from the stored version code. With code 57 stored and no entry here,
     * this returns 56; with neither stored, it returns -1 - 1 = -2.
     */
    public int getPrefRootVersionLastShownInVersionCode() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_ROOTWARNING_VERSIONCODE, this.getPrefVersionCode() - 1);
    }

    public int getPrefLastStartVersionCodeForRankingPromo() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_LAST_VERSION_CODE_FOR_RANKING_PROMO, 0);
    }

    public void setPrefLastStartVersionCodeForRankingPromo(int versionCode) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_LAST_VERSION_CODE_FOR_RANKING_PROMO, versionCode);
    }

    /**
     * Also shifts the default returned by getPrefRootVersionLastShownInVersionCode while that key
     * is unset.
     */
    public void setPrefVersionCode(int versionCode) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_VERSIONCODE, versionCode);
    }

    public int getAppStartCounter() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_APP_START_COUNTER, 0);
    }
    
    /**
     * -1 means no percentage was stored yet, which callers can test for.
     */
    public int getAppCutOverPercentage() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_APP_CUTOVER_PERCENTAGE, -1);
    }
    
    public void setAppCutOverPercentage(int ownPercent) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_APP_CUTOVER_PERCENTAGE, ownPercent);
    }

    public void setAppStartCounter(int counter) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_APP_START_COUNTER, counter);
    }

    public int getInfoFlashAppStartCounter() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_IFF_OPT_IN_APP_START_COUNTER, 0);
    }

    public void setInfoFlashAppStartCounter(int counter) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_IFF_OPT_IN_APP_START_COUNTER, counter);
    }
    
    /**
     * Stores one int hash per account; the getter returns 0 when nothing was stored for the
     * current account.
     */
    public void setLastNotifiedOffers(int hash) {
        this.setPrefInt(this.getAccountKey(PREF_LAST_NOTIFIED_OFFERS), hash);
    }
    
    public int getLastNotifiedOffers() {
        return this.getPrefInt(this.getAccountKey(PREF_LAST_NOTIFIED_OFFERS), 0);
    }

    public void setPrefRootVersionLastShownInVersionCode(int versionCode) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_ROOTWARNING_VERSIONCODE, versionCode);
    }

    public boolean getPrefUserWasAskedForOptInInfoFlash() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USER_WAS_ASKED_FOR_OPT_IN_INFOFLASH, false);
    }

    public void setPrefUserWasAskedForOptInInfoFlash(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USER_WAS_ASKED_FOR_OPT_IN_INFOFLASH, b);
    }

    /**
     * Defaults to true, so info flash counts as deactivated until it is set to false.
     */
    public boolean getInInfoFlashDeactivated() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_INFOFLASH_DEACTIVATED, true);
    }

    public void setInfoFlashDeactivated(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_INFOFLASH_DEACTIVATED, b);
    }

    public boolean getInfoFlashIgnoreMaintenance() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_INFOFLASH_IGNORE_MAINTENANCE, false);
    }

    public void setInfoFlashIgnoreMaintenance(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_INFOFLASH_IGNORE_MAINTENANCE, b);
    }

    public int getPrefTourViewedInVersionCode() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_TOUR_VIEWED_IN_VERSION_CODE, 0);
    }

    public void setPrefTourViewedInVersionCode(int versionCode) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_TOUR_VIEWED_IN_VERSION_CODE, versionCode);
    }

    public int getPrefTourVersion() {
        return this.getPrefInt(ApplicationPreferencesManager.PREF_TOUR_VERSION, 0);
    }

    public void setPrefTourVersion(int version) {
        this.setPrefInt(ApplicationPreferencesManager.PREF_TOUR_VERSION, version);
    }

    public boolean getPrefShowGuidedTour() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_SHOW_GUIDED_TOUR, false);
    }

    public void setPrefShowGuidedTour(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_SHOW_GUIDED_TOUR, b);
    }

    public boolean getPrefDiasDebugMode() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_DEBUG_MODE, false);
    }

    public void setPrefDiasDebugMode(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_DEBUG_MODE, b);
    }

    public boolean getDiasIDMLoginOn() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_IDM_LOGIN_ON, false);
    }

    public void setDiasIDMLogin(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_IDM_LOGIN_ON, b);
    }

    /**
     * Defaults to true, so session restore is on unless it was turned off.
     */
    public boolean getPrefDiasRestoreSession() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_RESTORE_SESSION, true);
    }

    public void setPrefDiasRestoreSession(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_DIAS_RESTORE_SESSION, b);
    }

    /**
     * Defaults to true.
     */
    public boolean getPrefUseITS() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USE_ITS, true);
    }

    /**
     * Replaces the whole stored list with its lenient Gson JSON.
     */
    public void setSpeedtestResultsList(List<SpeedtestResult> list) {
        String json = new GsonBuilder().setLenient().create().toJson(list);
        this.setPrefString(PREF_SPEEDTEST_RESULT_LIST, json);
    }

    public void setPrefUseITS(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USE_ITS, b);
    }

    /**
     * The "[]" default yields an empty list rather than null when nothing was stored.
     */
    public List<SpeedtestResult> getSpeedtestResultsList() {
        Type listType = new TypeToken<ArrayList<SpeedtestResult>>() {}.getType();
        Gson gson = new GsonBuilder().setLenient().create();
        return gson.fromJson(this.getPrefString(PREF_SPEEDTEST_RESULT_LIST, "[]"), listType);
    }

    public boolean getPrefUseDSLSimulator() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USE_DSL_SIMULATOR, false);
    }

    public void setPrefUseDSLSimulator(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USE_DSL_SIMULATOR, b);
    }

    public boolean getPrefUseRouterPassword() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_USE_ROUTER_PASSWORD, false);
    }

    public void setPrefUseRouterPassword(boolean b) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_USE_ROUTER_PASSWORD, b);
    }

    /**
     * Falls back to the MarketingModel default until a countdown is stored.
     */
    public long getPrefTeaserCountdown() {
        return this.getPrefLong(ApplicationPreferencesManager.PREF_TEASER_COUNTDOWN, MarketingModel.INSTANCE.getDefaultTeaserCountdown());
    }

    public void setPrefTeaserCountdown(long countdown) {
        // Negative countdowns are replaced by the MarketingModel default, so -1 stores the default
        // while 0 is stored as is.
        this.setPrefLong(ApplicationPreferencesManager.PREF_TEASER_COUNTDOWN, countdown < 0 ? MarketingModel.INSTANCE.getDefaultTeaserCountdown() : countdown);
    }

    public String getPrefTeasers() {
        return this.getPrefString(ApplicationPreferencesManager.PREF_TEASERS, "");
    }

    /**
     * A null value is ignored and keeps the previous teasers; an empty string is stored.
     */
    public void setPrefTeasers(String value) {
        if (value == null)
            return;
        this.setPrefString(ApplicationPreferencesManager.PREF_TEASERS, value);
    }

    public boolean getPrefMobileUserNotification() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_MOBILE_USER_NOTIFICATION, false);
    }

    /**
     * The Boolean parameter is unboxed, so passing null throws a NullPointerException; the same
     * holds for the other Boolean setters.
     */
    public void setPrefMobileUserroleNotification(Boolean ignore) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_MOBILE_USER_NOTIFICATION, ignore);
    }

    public boolean getPrefFixedNoMasterUserNotification() {
        return this.getPrefBoolean(ApplicationPreferencesManager.PREF_FIXED_NO_MASTERUSER_NOTIFICATION, false);
    }

    public void setPrefFixedNoMasterUserNotification(Boolean ignore) {
        this.setPrefBoolean(ApplicationPreferencesManager.PREF_FIXED_NO_MASTERUSER_NOTIFICATION, ignore);
    }

    /**
     * Null when no number was stored.
     */
    public String getPrefDevicePhoneNumber() {
        return this.getPrefString(ApplicationPreferencesManager.PREF_DEVICE_PHONENUMBER_PREFIX, null);
    }

    public void setPrefDevicePhoneNumber(String phone) {
        this.setPrefString(ApplicationPreferencesManager.PREF_DEVICE_PHONENUMBER_PREFIX, phone);
    }

    /**
     * Removes every entry whose key begins with the long legacy prefix, applying after each
     * removal; the keys are copied to an array first, as in the short-prefix variant. Entries
     * under the short prefix stay.
     */
    public void clearPrefContractNamesWithOldKey() {
        ArrayList<String> names = new ArrayList<>();
        Object[] keys = sp.getAll().keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            if (key.startsWith(ApplicationPreferencesManager.PREF_CONTRACT_USERNAME_PREFIX_LEGACY)) {
                this.spe.remove(key).apply();
            }
        }
    }

    /**
     * The short prefix never matches a legacy key, because legacy keys begin with "de.meldalio...",
     * so this clears only the newer entries. Keys are copied to an array first, so removing
     * entries does not disturb the loop.
     */
    public void clearPrefContractNamesWithNewKey() {
        ArrayList<String> names = new ArrayList<>();
        Object[] keys = sp.getAll().keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            if (key.startsWith(ApplicationPreferencesManager.PREF_CONTRACT_USERNAME_PREFIX_2019)) {
                this.spe.remove(key).apply();
            }
        }
    }

	/**
	 * Empty string when no installation id was stored.
	 */
	public String getPrefInstallationId() {
		return this.getPrefString(PREF_INSTALLATION_ID, "");
	}

    public void setPrefInstallationId(String installationId) { this.setPrefString(PREF_INSTALLATION_ID, installationId); }
    

    public boolean getPrefWebViewCacheEnabled() { return  this.getPrefBoolean(PREF_WEBVIEW_CACHE_ENABLED, false); }

    public void setPrefWebViewCacheEnabled(Boolean ignore) { this.setPrefBoolean(PREF_WEBVIEW_CACHE_ENABLED, ignore); }

    public void setPrefLastAppStart(long timestamp) {
        this.setPrefLong(PREF_LAST_APP_START, timestamp); }

    /**
     * 0 means no app start was recorded yet.
     */
    public long getPrefLastAppStart() { return this.getPrefLong(PREF_LAST_APP_START, 0); }

    /**
     * Defaults to "0.0" until a version is stored.
     */
    public String getPrefDataSecurityHintVersion() { return this.getPrefString(PREF_DATASECURITY_HINT_VERSION,"0.0"); }

    public void setPrefDataSecurityHintVersion(String version) { this.setPrefString(PREF_DATASECURITY_HINT_VERSION, version); }



    /**
     * Builds an account-scoped key, for example account "a1" and base "known_offers" give
     * "a1-known_offers". The account is read on every call, so changing the stored account
     * redirects all scoped reads and writes, while other accounts' entries stay in the file.
     */
    private String getAccountKey(String name) {
        return this.getPrefAccount().name + "-" + name;
    }
    
    /**
     * Plain Gson writes the Integer keys as JSON strings, for example {3=42} becomes {"3":42};
     * getIntegerLongMap parses them back to Integer.
     */
    private void setIntegerLongMap(String key, Map<Integer, Long> value) {
        Gson gson = new Gson();
        this.setPrefString(key, gson.toJson(value));
    }
    
    /**
     * A missing key parses "{}" into an empty map. If parsing throws, the error is logged and the
     * pre-filled empty HashMap is returned, so corrupt data reads as empty instead of propagating.
     */
    private Map<Integer, Long> getIntegerLongMap(String key) {
        Gson gson = new Gson();
        Type listType = new TypeToken<HashMap<Integer, Long>>(){}.getType();
        Map<Integer, Long> values = new HashMap<Integer, Long>();
        String prefString = this.getPrefString(key, "{}");
        try {
            values = gson.fromJson(prefString, listType);
        } catch (Exception e) {
            
            LogUtils.logError(e);
        }
        return values;
    }

    /**
     * Uses the same "<account name>-" scheme as getAccountKey, written inline, and returns "" when
     * nothing was stored for this account.
     */
    public String getPrefViewedRecommendations() {
        return this.getPrefString(this.getPrefAccount().name + "-" + PREF_VIEWED_RECOMMENDATIONS, "");
    }

    public void setPrefViewedRecommendations(String value) {
        this.setPrefString(this.getPrefAccount().name + "-" + PREF_VIEWED_RECOMMENDATIONS, value);
    }

    /**
     * Per-account raw string; getDiscoveryPropertyList returns "" until it is set.
     */
    public void setDiscoveryPropertyList(String value) {
        this.setPrefString(this.getPrefAccount().name + "-" + PREF_DISCOVERY_PROPERTIES, value);
    }

    public String getDiscoveryPropertyList() {
        return this.getPrefString(this.getPrefAccount().name + "-" + PREF_DISCOVERY_PROPERTIES, "");
    }

    /**
     * The viewed and loaded message strings are both per account and both default to "".
     */
    public String getPrefViewedMessages() {
        return this.getPrefString(this.getPrefAccount().name + "-" + PREF_VIEWED_MESSAGES, "");
    }

    public void setPrefViewedMessages(String value) {
        this.setPrefString(this.getPrefAccount().name + "-" + PREF_VIEWED_MESSAGES, value);
    }

    public String getPrefLoadedMessages() {
        return this.getPrefString(this.getPrefAccount().name + "-" + PREF_LOADED_MESSAGES, "");
    }

    public void setPrefLoadedMessages(String value) {
        this.setPrefString(this.getPrefAccount().name + "-" + PREF_LOADED_MESSAGES, value);
    }

    /**
     * Collects each legacy entry as "<key after prefix>: <value>", so the legacy prefix plus "X"
     * with value "v" gives "X: v". The order follows the map from getAll, which guarantees none.
     */
    public List<String> getAllCustomContractNamesWithOldPrefix() {
        ArrayList<String> names = new ArrayList<String>();
        Object[] keys = sp.getAll().keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            if (key.startsWith(PREF_CONTRACT_USERNAME_PREFIX_LEGACY)) {
                names.add(key.substring(PREF_CONTRACT_USERNAME_PREFIX_LEGACY.length()) + ": " + getPrefString(key, "")); // cut off legacy prefix
            }
        }
        return names;
    }

    /**
     * Same as above for the short prefix. Keys written by setPrefContractUsernameForContract begin
     * with "#", giving strings such as "#100049011230001#MF#F9: v".
     */
    public List<String> getAllCustomContractNamesWithNewPrefix() {
        ArrayList<String> names = new ArrayList<String>();
        Object[] keys = sp.getAll().keySet().toArray();
        for (int i = 0; i < keys.length; i++) {
            String key = (String) keys[i];
            if (key.startsWith(PREF_CONTRACT_USERNAME_PREFIX_2019)) {
                names.add(key.substring(PREF_CONTRACT_USERNAME_PREFIX_2019.length()) + ": " + getPrefString(key, "")); // cut off short prefix
            }
        }
        return names;
    }

    /**
     * Writes under the legacy prefix, so the entry shows up in
     * getAllCustomContractNamesWithOldPrefix and is removed by clearPrefContractNamesWithOldKey.
     */
    public void setPrefContractUsernameForDebugging(String key,String contractUsername) {
        setPrefString(PREF_CONTRACT_USERNAME_PREFIX_LEGACY  + key, contractUsername);
    }

    /**
     * Returns "" when absent, unlike the short-prefix getter, which returns null.
     */
    public String getPrefContractUsernameForContractWithOldKey(String key) {
        return getPrefString(PREF_CONTRACT_USERNAME_PREFIX_LEGACY  + key, "");
    }

    public void setPrefContractUsernameForContractDEPRECATED(String key,String contractUsername) {
        setPrefString(PREF_CONTRACT_USERNAME_PREFIX_LEGACY  + key, contractUsername);
    }

    /**
     * The key is the short prefix, "#", the contract name, "#", MF or FN, "#" and financialId,
     * where the contract name puts customercontractId between two fixed digit strings. For
     * example, id "123", financialId "F9" and a mobile contract give
     * "PREF_CONTRACT_USERNAME_PREFIX#100049011230001#MF#F9". Returns null when no name was stored.
     */
    public String getPrefContractUsernameForContract(String customercontractId, String financialId, boolean isMobileContract) {
        String contractName = "10004901" + customercontractId + "0001";
        String productId = isMobileContract ? "MF" : "FN";
        return getPrefString(PREF_CONTRACT_USERNAME_PREFIX_2019 + "#" + contractName + "#" + productId + "#" + financialId, null);
    }

    /**
     * Must build exactly the same key as the getter above. MF and FN keep a mobile and a fixed
     * contract with the same ids in separate entries.
     */
    public void setPrefContractUsernameForContract(String customercontractId,String financialId, String contractUsername, boolean isMobileContract) {
        String contractName = "10004901" + customercontractId + "0001";
        String productId = isMobileContract ? "MF" : "FN";
        setPrefString(PREF_CONTRACT_USERNAME_PREFIX_2019 + "#" + contractName + "#" + productId + "#" + financialId, contractUsername);
    }

    /**
     * 0 when no editorial timestamp was stored.
     */
    public long getPrefEditorialContentModifiedTimestamp() { return this.getPrefLong(ApplicationPreferencesManager.PREF_EDITORIAL_CONTENT_MODIFIED_TIMESTAMP, 0); }

    public void setPrefEditorialContentModifiedTimestamp(long timestamp) { this.setPrefLong(ApplicationPreferencesManager.PREF_EDITORIAL_CONTENT_MODIFIED_TIMESTAMP, timestamp); }
}

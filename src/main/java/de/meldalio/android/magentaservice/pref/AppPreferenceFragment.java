/*
 * Runs a developer settings screen whose preferences are stored in the "AppPreferences"
 * SharedPreferences file. onCreate resolves every key string from resources, inflates the XML
 * hierarchy, then fills summaries, switch states and the DDS command choices. While the fragment
 * is resumed, onSharedPreferenceChanged dispatches each edited key to a handler. A handler usually
 * copies the value into SharedPreferencesModel or resets a backend service, then calls
 * updateSummary, which rereads all displayed values from their sources. onPreferenceTreeClick
 * treats several entries as buttons that clear data, restart the app, open a test browser or save
 * and clear custom contract names.
 */
package de.meldalio.android.magentaservice.pref;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.backend.d360dialog.D360Service;
import de.meldalio.android.customercenter.backend.dds.DDSService;
import de.meldalio.android.customercenter.backend.dds.DDSServiceInterface;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.backend.dds.parsertypes.LoginHints;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterHomenetworkEvent;
import de.meldalio.android.customercenter.model.MarketingModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.SimcardLoginModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.util.DeveloperPreferenceUtil;
import de.meldalio.android.customercenter.util.LogoutUtils;
import de.meldalio.android.customercenter.util.PreferencesUtil;
import de.meldalio.android.customercenter.util.StringUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserActivity;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.magentaservice.bean.InfoFlashClient;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.search.LuceneIndexer;
import de.meldalio.android.magentaservice.util.AndroidUtil;
import de.meldalio.tr064communication.network.routersimulator.SimulatorController;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Registers itself as the SharedPreferences listener only between onResume and onPause, so edits
 * made while it is paused reach no handler here.
 */
public class AppPreferenceFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	/**
	 * Name of the SharedPreferences file that backs every preference inflated by this fragment.
	 */
	public static final String APP_PREFERENCES = "AppPreferences";

	/**
	 * Preference keys resolved from string resources in init(). findPreference calls and the key
	 * comparisons in both callbacks use these fields, so they must be set before the hierarchy is
	 * touched.
	 */
	String pref_key_contentbaseurl;
	String pref_key_configfilename;
	String pref_key_ddsbaseurlpartial;
	String pref_key_uuid;
	String pref_key_search_enabled;
	String pref_key_staticVersionField;        
	String pref_key_staticDeveloperCrash;
	String pref_key_staticReset;
    String pref_key_use_passive_dds_instance;
    String pref_key_partial_redirect_command_list;
	String pref_key_devlink_target_id;
	String pref_key_devlink_sso_usage;
	String pref_key_miyuki_url;
	String pref_key_dias_config_url;
    String pref_key_dias_debug_mode;
	String pref_key_dias_restore_session;
    String pref_key_optin_reset_privacy_information;
    String pref_key_optin_reset_first_optin;
    String pref_key_network_emulation;

    /**
     * Key for the WebView cache switch. It is read in updateSummary and handled in
     * onSharedPreferenceChanged like the other switch keys.
     */
    String pref_krey_webview_cache_enabled;

    String pref_key_rating_app_start_counter;
	String pref_key_rating_timestamp_of_app_start;
	String pref_key_rating_user_did_already_ranking;
	String pref_key_rating_dont_ask_again;
	String pref_key_rating_user_was_asked_for_ranking;
    String pref_key_dds_simulator_testcase;
    String pref_key_reset_viewedMessages;
    String pref_key_reset_viewedRecommendations;
    String pref_key_silent_push_test_stream;
    String pref_key_reset_InfoFlash;

    String pref_key_info_flash_app_start_counter;
    String pref_key_user_was_asked_for_opt_in_infoflash;
    String pref_key_infoflash_deactivated;
    String pref_key_infoflash_ignore_maintenance;
    String pref_key_clear_database;
    String pref_key_show_guided_tour;

    String pref_key_sam_openid_url;
    String pref_key_sam_openid_url_custom;
    String pref_key_sam_client_id;

    String pref_key_logout_at_restart;

    String pref_key_current_datetime;
    String pref_key_teaser_countdown;
    String pref_key_webview_test_url;
    String pref_key_webview_test_button;
    String pref_key_homenetwork_infos;
    String pref_key_use_router_password;
    String pref_key_use_dslh_simulator;
    String pref_key_dsl;
    String pref_key_dslh_error_cases;

    String pref_key_custom_contract_name;
    String pref_key_custom_contract_contractId;
    String pref_key_custom_contract_user;
    String pref_key_save_custom_contract_name;
    String pref_key_clear_custom_contract_names_old;
    String pref_key_clear_custom_contract_names_new;

	/**
	 * Search indexer fetched once in init(). reIndex() uses it when the search switch is turned
	 * on.
	 */
	LuceneIndexer luceneIndexer;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        // Runs first, so every key field is set before any findPreference call below uses it.
        init();
		super.onCreate(savedInstanceState);
    	// The file name must be set before inflation. Otherwise the XML preferences would bind to
    	// the default SharedPreferences file, and this fragment's reads would not see them.
    	this.getPreferenceManager().setSharedPreferencesName(APP_PREFERENCES);
		this.addPreferencesFromResource(R.xml.app_preferences);
        showAppVersion();
        showUUid();
		// The devlink helpers copy stored values into shared static state, so that state matches
		// the stored preferences as soon as the screen opens, before any edit.
		this.updateSummary();
		updateDevlinkTarget();
		updateDevlinkSsoUsage();
		updateMiyukiUrl();
		updateDiasConfigUrl();
        // Builds the choices for the multi-select list from the DDS interface itself, so the list
        // follows the interface's methods without a hand-kept list.
        createDdsCommandList();
        // Adds or removes the DSLH error-case entry to match the stored simulator switch.
        setErrorCasesVisibility();
	}
	
   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.onCreateView(inflater, container, savedInstanceState);
   }
    /**
     * Reads each key from the activity's resources. getActivity() must be non-null here, and it is
     * when onCreate runs.
     */
    private void init() {
        Resources r = getActivity().getResources();
        pref_key_contentbaseurl = r.getString(R.string.pref_key_contentbaseurl);
        pref_key_configfilename = r.getString(R.string.pref_key_configfilename);
        pref_key_search_enabled = r.getString(R.string.pref_key_search_enabled);
        pref_key_staticVersionField = r.getString(R.string.pref_key_staticVersionField);
        pref_key_staticDeveloperCrash = r.getString(R.string.pref_key_staticDeveloperCrash);
        pref_key_staticReset = r.getString(R.string.pref_key_staticReset);
        pref_key_use_passive_dds_instance = r.getString(R.string.pref_key_use_passive_dds_instance);
	    pref_key_devlink_target_id = r.getString(R.string.pref_key_devlink_target_id);
	    pref_key_devlink_sso_usage = r.getString(R.string.pref_key_devlink_sso_usage);
	    pref_key_miyuki_url = r.getString(R.string.pref_key_miyuki_url);
        pref_key_network_emulation = r.getString(R.string.pref_key_network_emulation);
        pref_key_ddsbaseurlpartial = r.getString(R.string.pref_key_ddsbaseurlpartial);
        pref_key_partial_redirect_command_list = r.getString(R.string.pref_key_partial_redirect_command_list);

	    pref_key_rating_dont_ask_again = r.getString(R.string.pref_key_rating_dont_ask_again);
        pref_key_rating_user_did_already_ranking = r.getString(R.string.pref_key_rating_user_did_already_ranking);
	    pref_key_rating_user_was_asked_for_ranking = r.getString(R.string.pref_key_rating_user_was_asked_for_ranking);
        pref_key_dds_simulator_testcase = r.getString(R.string.pref_key_dds_simulator_testcase);
        pref_key_reset_viewedMessages = r.getString(R.string.pref_key_reset_viewedMessages);
        pref_key_reset_viewedRecommendations = r.getString(R.string.pref_key_reset_viewedRecommendations);
        pref_key_rating_app_start_counter = r.getString(R.string.pref_key_rating_app_start_counter);
        pref_key_rating_timestamp_of_app_start = r.getString(R.string.pref_key_rating_timestamp_of_app_start);
        pref_key_silent_push_test_stream = r.getString(R.string.pref_key_silent_push_test_stream);

        pref_key_reset_InfoFlash = r.getString(R.string.pref_key_reset_InfoFlash);
        pref_key_info_flash_app_start_counter = r.getString(R.string.pref_key_info_flash_app_start_counter);
        pref_key_user_was_asked_for_opt_in_infoflash = r.getString(R.string.pref_key_user_was_asked_for_opt_in_infoflash);
        pref_key_infoflash_deactivated = r.getString(R.string.pref_key_infoflash_deactivated);

        pref_key_infoflash_ignore_maintenance = r.getString(R.string.pref_key_infoflash_ignore_maintenance);
        pref_key_clear_database = r.getString(R.string.pref_key_clear_database);
        pref_key_show_guided_tour = r.getString(R.string.pref_key_show_guided_tour);
        pref_key_sam_openid_url = r.getString(R.string.pref_key_sam_openid_url);
        pref_key_sam_openid_url_custom = r.getString(R.string.pref_key_sam_openid_url_custom);
        pref_key_current_datetime = r.getString(R.string.pref_key_current_datetime);
        pref_key_teaser_countdown = r.getString(R.string.pref_key_teaser_countdown);
        pref_key_webview_test_url = r.getString(R.string.pref_key_webview_test_url);
        pref_key_webview_test_button = r.getString(R.string.pref_key_webview_test_button);
        pref_key_homenetwork_infos = r.getString(R.string.pref_key_homenetwork_infos);
        pref_key_use_router_password = r.getString(R.string.pref_key_use_router_password);
        pref_key_use_dslh_simulator = r.getString(R.string.pref_key_use_dslh_simulator);
        pref_key_dsl = r.getString(R.string.pref_key_dsl);
        pref_key_dslh_error_cases = r.getString(R.string.pref_key_dslh_error_cases);

        pref_key_custom_contract_name = r.getString(R.string.pref_key_custom_contract_name);
        pref_key_custom_contract_contractId = r.getString(R.string.pref_key_custom_contract_contractId);
        pref_key_custom_contract_user = r.getString(R.string.pref_key_custom_contract_user);
        pref_key_save_custom_contract_name = r.getString(R.string.pref_key_save_custom_contract_name);
        pref_key_uuid = r.getString(R.string.pref_key_uuid);
        pref_key_clear_custom_contract_names_old = r.getString(R.string.pref_key_clear_custom_contract_names_old);
        pref_key_clear_custom_contract_names_new = r.getString(R.string.pref_key_clear_custom_contract_names_new);
        pref_key_logout_at_restart = r.getString(R.string.pref_key_logout_at_restart);

        pref_key_dias_config_url = r.getString(R.string.pref_key_dias_config_url);
        pref_key_dias_debug_mode = r.getString(R.string.pref_key_dias_debug_mode);
        pref_key_dias_restore_session = r.getString(R.string.pref_key_dias_restore_session);
        pref_key_optin_reset_privacy_information = r.getString(R.string.pref_key_optin_reset_privacy_information);
        pref_key_optin_reset_first_optin = r.getString(R.string.pref_key_optin_reset_first_optin);

        pref_krey_webview_cache_enabled = r.getString(R.string.pref_krey_webview_cache_enabled);

        luceneIndexer = LuceneIndexer.getInstance( getActivity() );
    }

	/**
	 * Shows the stored Miyuki URL as the summary, or the built-in default when nothing is stored.
	 * Runs at creation and after each edit of that key.
	 */
	private void updateMiyukiUrl() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_miyuki_url, "https://push-config.example/msa/miyuki");
		findPreference(pref_key_miyuki_url).setSummary(storedValue);
	}

	private void updateDiasConfigUrl() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_dias_config_url, "https://assistant.example/va/app/config-app-crowdtest-prod-pk.json" );
		findPreference(pref_key_dias_config_url).setSummary(storedValue);
	}

	/**
	 * Copies the stored target id into the DEV_TARGET start point's field. That is shared state,
	 * so a browser started later from that start point sees the value. An unset key gives an empty
	 * string.
	 */
	private void updateDevlinkTarget() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_devlink_target_id, "");
        WebBrowserStartPoint.DEV_TARGET.ddsTargetId = storedValue;
	}

	/**
	 * Same mirroring for the SSO flag of DEV_TARGET, which defaults to false when the key is
	 * unset.
	 */
	private void updateDevlinkSsoUsage() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		boolean storedValue = sharedPrefs.getBoolean( pref_key_devlink_sso_usage, false );
		WebBrowserStartPoint.DEV_TARGET.useWebSSO = storedValue;
	}

	/**
	 * The three OpenID helpers each show a stored value, or its default, as the summary of their
	 * own entry. updateSummary then overwrites the summaries with "[nothing specified]" as the
	 * fallback.
	 */
	private void updateOpenIdBaseUrl() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_sam_openid_url, "standard");
		findPreference(pref_key_sam_openid_url).setSummary(storedValue);
	}

	private void updateOpenIdBaseUrlCustom() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_sam_openid_url_custom, "https://accounts.example");
		findPreference(pref_key_sam_openid_url_custom).setSummary(storedValue);
	}

	private void updateOpenIdClientId() {
		SharedPreferences sharedPrefs = getPreferenceManager().getSharedPreferences();
		String storedValue = sharedPrefs.getString( pref_key_sam_client_id, "YOUR_SAM_CLIENT_ID");
		findPreference(pref_key_sam_client_id).setSummary(storedValue);
	}

    /**
     * Shows the app version, the build number and the current config's content version, subversion
     * and format. For example, content version 12, subversion 3 and format 4 produce
     * "8.0.2-2789\nConfig: 12.3 F4" under the version entry.
     */
    private void showAppVersion() {
        Preference version = findPreference(pref_key_staticVersionField);
        String appVersion = "8.0.2";
        int appBuild = 2789;
        Config config = new ConfigDaoExtended().getCurrentConfig();

        version.setSummary(
                String.format(
                        "%s-%d\nConfig: %d.%d F%d",
                        appVersion,
                        appBuild,
                        config.getCurrentContentVersion(),
                        config.getCurrentContentSubversion(),
                        config.getCurrentContentFormat()
                )
        );

    }
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		// A blank base URL or config file name is removed rather than stored. The key then reads
		// as unset, and updateSummary shows "[nothing specified]" instead of an empty summary.
		if(key.equals(pref_key_contentbaseurl) || key.equals(pref_key_configfilename)){
			if ( StringUtils.isBlank(prefs.getString(key, ""))  ){
				SharedPreferences.Editor editor = prefs.edit();
				editor.remove(key);
				editor.commit();
			}
			updateSummary();
		}
		else if(key.equals(pref_key_search_enabled)){
			// Re-indexing starts only when the switch turns on. Turning it off does nothing here.
			if(prefs.getBoolean(pref_key_search_enabled, false)){
				reIndex();
			}
		}
	    else if( key.equals( pref_key_devlink_target_id) ) {
			updateDevlinkTarget();
		}
        else if(key.equals(pref_key_devlink_sso_usage)) {
			updateDevlinkSsoUsage();
		}
		else if(key.equals(pref_key_miyuki_url)){
			updateMiyukiUrl();
			// After the Miyuki URL changes, D360Service is reset so its next use can pick up the
			// new value.
			D360Service.reset();
		}
		else if(   key.equals(pref_key_partial_redirect_command_list)
                || key.equals(pref_key_ddsbaseurlpartial)
                || key.equals(pref_key_dds_simulator_testcase)
                || key.equals(pref_key_network_emulation)
        ){
			// Any change to the redirect list, partial base URL, simulator test case or network
			// emulation resets DDSService in both variants, refreshes the summaries and renews the
			// SIM card login.
			DDSService.reset();
            DDSService.reset(true);
			updateSummary();
			SimcardLoginModel.renewSimcardLogin();
		}
		else if(key.equals(pref_key_rating_app_start_counter)){
			// The edit field holds text. An emptied field counts as 0; a number past the int range
			// keeps the stored counter.
			String appStartCounterText = prefs.getString(key, "0" );
			if ( appStartCounterText.equals( "" ) ) appStartCounterText = "0";
			int appStartCounter = SharedPreferencesModel.getAppStartCounter();
			try {
				appStartCounter = Integer.parseInt( appStartCounterText );
			} catch ( NumberFormatException e ) {
			}
			SharedPreferencesModel.setAppStartCounter(appStartCounter);
			updateSummary();
		}
		else if(key.equals(pref_key_rating_timestamp_of_app_start)){
			// Same text-to-number handling as the app start counter, but parsed as a long. An
			// empty field stores 0, and unparsable text keeps the current timestamp.
			String timestampText = prefs.getString(key, "0" );
			if ( timestampText.equals( "" ) ) timestampText = "0";
			long appStartCounter = SharedPreferencesModel.getRankingTimestampOfAppStart();
			try {
				appStartCounter = Long.parseLong( timestampText );
			} catch ( NumberFormatException e ) {
			}
			SharedPreferencesModel.setRankingTimestampOfAppStart(appStartCounter);
			updateSummary();
		}
		else if(key.equals(pref_key_rating_user_did_already_ranking)){
			// The switch handlers from here on copy the new state into SharedPreferencesModel.
			// updateSummary then sets each switch from the model value it just wrote.
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setUserDidAlreadyRanking(booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_rating_dont_ask_again)){
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setDontAskAgainForRanking(booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_rating_user_was_asked_for_ranking)){
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setUserWasAskedForRanking(booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_silent_push_test_stream)){
			String strValue = prefs.getString(key, "");
			SharedPreferencesModel.setPrefSilentPushTestStream(strValue);
			updateSummary();
		}
		else if(key.equals(pref_key_info_flash_app_start_counter)){
			// Parses like the rating counter. Unlike that branch, no updateSummary call follows,
			// so the summary text refreshes only on a later update.
			String infoFlashAppStartCounterText = prefs.getString(key, "0" );
			if ( infoFlashAppStartCounterText.equals( "" ) ) infoFlashAppStartCounterText = "0";
			int infoFlashAppStartCounter = SharedPreferencesModel.getInfoFlashAppStartCounter();
			try {
				infoFlashAppStartCounter = Integer.parseInt( infoFlashAppStartCounterText );
			} catch ( NumberFormatException e ) {
			}
			SharedPreferencesModel.setInfoFlashAppStartCounter(infoFlashAppStartCounter);
		}
		else if(key.equals(pref_key_user_was_asked_for_opt_in_infoflash)){
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setUserWasAskedForOptInInfoFlash(booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_infoflash_deactivated)){
			boolean booleanValue = prefs.getBoolean(key, false);
			// The stored flag is the inverse of the switch. Switch on stores "not deactivated",
			// and updateSummary checks the switch with the negated model value, so both directions
			// agree.
			SharedPreferencesModel.setInInfoFlashDeactivated(!booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_infoflash_ignore_maintenance)){
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setInfoFlashIgnoreMaintenance(booleanValue);
			updateSummary();
		}
		else if(key.equals(pref_key_show_guided_tour)){
			boolean booleanValue = prefs.getBoolean(key, false);
			SharedPreferencesModel.setShowGuidedTour(booleanValue);
			updateSummary();
		}
		else if(   key.equals(pref_key_current_datetime)
		        ){
			updateSummary();
		}
		else if(   key.equals(pref_key_teaser_countdown)
		        ){
			// An emptied field falls back to the model's current default. For example, a default
			// of 30 gives "30", which parses to 30 instead of failing on "". A number past the int
			// range keeps the stored countdown.
			long currentTeaserDefault = MarketingModel.INSTANCE.getDefaultTeaserCountdown();
			String defaultString = Long.toString( currentTeaserDefault );
			// A key that is missing or empty reads as the model default, so an emptied field
			// resets the countdown to that default.
			String preference = prefs.getString(key, defaultString );
			if ( preference.equals( "" ) ) preference = defaultString;
			long value = SharedPreferencesModel.getTeaserCountdown();
			try {
				value = Integer.parseInt( preference );
			} catch ( NumberFormatException e ) {
			}
			SharedPreferencesModel.setTeaserCountdown( value );
			updateSummary();
		}
		else if(   key.equals(pref_key_sam_openid_url)  ){
			updateOpenIdBaseUrl();
			updateSummary();
		}
		else if(   key.equals(pref_key_sam_openid_url_custom)  ){
			updateOpenIdBaseUrlCustom();
			updateSummary();
		}
		else if(   key.equals(pref_key_sam_client_id)  ){
			updateOpenIdClientId();
			updateSummary();
		}
		else if(   key.equals(pref_key_webview_test_url)  ){
			updateSummary();
		}
		else if(   key.equals(pref_key_use_dslh_simulator)  ){
            // Toggling the simulator resets SetupManager's communication, so later calls use the
            // chosen mode. It also shows or hides the error-case list to match the switch.
            boolean booleanValue = prefs.getBoolean(key, false);
            SharedPreferencesModel.setUseDSLSimulator(booleanValue);
            SetupManager.getInstance().resetCommmunication();
            setErrorCasesVisibility();
		}
		else if(   key.equals(pref_key_custom_contract_name)  ){
			updateSummary();
		}
        else if(   key.equals(pref_key_custom_contract_contractId)  ){
            updateSummary();

        }
        else if(   key.equals(pref_key_custom_contract_user)  ){
            updateSummary();
        }
        else if(   key.equals(pref_key_use_router_password)  ){
            // Stores the flag in the model, then passes SimulatorController the value read back
            // through PreferencesUtil, not the local booleanValue.
            boolean booleanValue = prefs.getBoolean(key, false);
            SharedPreferencesModel.setUseRouterPassword(booleanValue);
            SimulatorController.setUseRouterPassword(PreferencesUtil.useRouterPassword());
        }
        else if(   key.equals( pref_key_dias_config_url) ){
		    // Only the summary is refreshed. updateSummary shows the URL from
		    // AppProperties.requestDiasConfigUrl(), which may differ from this stored value.
		    updateDiasConfigUrl();
		}
        else if(   key.equals( pref_key_dias_debug_mode) ){
            boolean booleanValue = prefs.getBoolean(key, false);
            SharedPreferencesModel.setDiasDebugMode(booleanValue);
            updateSummary();
        }
        else if(   key.equals( pref_key_dias_restore_session) ){
            boolean booleanValue = prefs.getBoolean(key, false);
            SharedPreferencesModel.setDiasRestoreSession(booleanValue);
            updateSummary();
        }
        else if(   key.equals( pref_krey_webview_cache_enabled) ){
            boolean booleanValue = prefs.getBoolean(key, false);
            SharedPreferencesModel.setWebViewCacheEnabled(booleanValue);
            updateSummary();
        }

	}

    /**
     * Posts the work to the current thread's Looper, so indexing runs after the current callback
     * returns, on the same thread. The full index and then the synonyms are rebuilt in that order.
     */
    void reIndex() {
		new Handler(Looper.myLooper()).post(new Runnable() {
			@Override
			public void run() {
                try {
                    luceneIndexer.reIndex();
                    luceneIndexer.reIndexSynonyms();
                } catch (Throwable t ) {
                    // Any Throwable, including errors, is passed explicitly to the default
                    // uncaught exception handler along with the current thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException( Thread.currentThread(), t );
                }
			}
		});
    }

	/**
	 * Rebuilds every summary and control state from its source: the stored preferences,
	 * SharedPreferencesModel, AppProperties or the repository. Callers can therefore run it after
	 * any change without tracking which entries it touched.
	 */
	private void updateSummary() {
		findPreference(pref_key_contentbaseurl).setSummary(this.getPreferenceScreen().getSharedPreferences().getString(pref_key_contentbaseurl, "[nothing specified]"));
		findPreference(pref_key_configfilename).setSummary(this.getPreferenceScreen().getSharedPreferences().getString(pref_key_configfilename, "[nothing specified]"));
		findPreference(pref_key_ddsbaseurlpartial).setSummary(this.getPreferenceScreen().getSharedPreferences().getString(pref_key_ddsbaseurlpartial, "[nothing specified]"));

        Preference pref = findPreference(pref_key_partial_redirect_command_list);
        // The stored set has no order, so it is copied to a list and sorted before display. For
        // example, {"b", "A"} becomes the summary "A b ", and an empty set becomes "[nothing
        // selected]".
        Set<String> randomSet = this.getPreferenceScreen().getSharedPreferences().getStringSet(pref_key_partial_redirect_command_list, new HashSet<String>());
        ArrayList<String> listofCommands = new ArrayList<String>(randomSet);
        sortPathNames(listofCommands);

        String commandSummary = "";
		for(String command : listofCommands)
		{
			commandSummary += command + " ";
		}
		pref.setSummary(commandSummary.length() > 0 ? commandSummary : "[nothing selected]");

		// setText writes the model value back into the edit field. Unparsable input such as "abc"
		// therefore leaves the field showing the counter that was kept.
		findPreference(pref_key_rating_app_start_counter).setSummary(Integer.toString(SharedPreferencesModel.getAppStartCounter()));
		((EditTextPreference)findPreference(pref_key_rating_app_start_counter)).setText(Integer.toString(SharedPreferencesModel.getAppStartCounter()));
		((SwitchPreference)findPreference(pref_key_rating_user_did_already_ranking)).setChecked(SharedPreferencesModel.getUserDidAlreadyRanking());
		((SwitchPreference)findPreference(pref_key_rating_dont_ask_again)).setChecked(SharedPreferencesModel.getDontAskAgainForRanking());
		((SwitchPreference)findPreference(pref_key_rating_user_was_asked_for_ranking)).setChecked(SharedPreferencesModel.getUserWasAskedForRanking());
		findPreference(pref_key_rating_timestamp_of_app_start).setSummary(Long.toString(SharedPreferencesModel.getRankingTimestampOfAppStart()));
		((EditTextPreference)findPreference(pref_key_rating_timestamp_of_app_start)).setText(Long.toString(SharedPreferencesModel.getRankingTimestampOfAppStart()));

		// With no stored stream, the summary falls back to the messages placement from
		// AppProperties.
		findPreference(pref_key_silent_push_test_stream).setSummary( getPreferenceScreen().getSharedPreferences().getString( pref_key_silent_push_test_stream, AppProperties.getInstance().getMessagesPlacement()) );

        findPreference(pref_key_info_flash_app_start_counter).setSummary(Integer.toString(SharedPreferencesModel.getInfoFlashAppStartCounter()));
        ((EditTextPreference)findPreference(pref_key_info_flash_app_start_counter)).setText(Integer.toString(SharedPreferencesModel.getInfoFlashAppStartCounter()));
        ((SwitchPreference)findPreference(pref_key_user_was_asked_for_opt_in_infoflash)).setChecked(SharedPreferencesModel.getUserWasAskedForOptInInfoFlash());
        ((SwitchPreference)findPreference(pref_key_infoflash_deactivated)).setChecked(!SharedPreferencesModel.getInfoFlashDeactivated());
        ((SwitchPreference)findPreference(pref_key_infoflash_ignore_maintenance)).setChecked(SharedPreferencesModel.getInfoFlashIgnoreMaintenance());

        ((SwitchPreference)findPreference(pref_key_show_guided_tour)).setChecked(SharedPreferencesModel.getShowGuidedTour());

        ((SwitchPreference)findPreference(pref_key_dias_debug_mode)).setChecked(SharedPreferencesModel.getDiasDebugMode());
        ((SwitchPreference)findPreference(pref_key_dias_restore_session)).setChecked(SharedPreferencesModel.getDiasRestoreSession());

        Preference diasConfigUrl = findPreference( pref_key_dias_config_url );
        // The summary and the text both come from AppProperties, so the edit field opens with the
        // URL that is actually used.
        String url = AppProperties.getInstance().requestDiasConfigUrl();
        diasConfigUrl.setSummary( url );
        ((EditTextPreference)diasConfigUrl).setText( url );

        ((SwitchPreference)findPreference( pref_krey_webview_cache_enabled )).setChecked( SharedPreferencesModel.getWebViewCacheEnabled() );

        Preference countdownTeaser = findPreference( pref_key_teaser_countdown );
        // The countdown comes from SharedPreferencesModel, so the field shows the value after any
        // parsing fallback in the change handler.
        String teaserDefault = Long.toString( SharedPreferencesModel.getTeaserCountdown() );
        countdownTeaser.setSummary( teaserDefault );
        ((EditTextPreference)countdownTeaser).setText( teaserDefault );

        String dateTime = DeveloperPreferenceUtil.getDeveloperPreferenceString( R.string.pref_key_current_datetime, "" );
        findPreference( pref_key_current_datetime ).setSummary( dateTime );

        Preference openIDBaseUrl = findPreference( pref_key_sam_openid_url );
        // The selection is read through DeveloperPreferenceUtil with "standard" as its default.
        // The summary below reads the same key from this screen's preferences.
        String samOpenId = DeveloperPreferenceUtil.getDeveloperPreferenceString( R.string.pref_key_sam_openid_url, "standard");
        openIDBaseUrl.setSummary(
            this.getPreferenceScreen().getSharedPreferences().getString(pref_key_sam_openid_url, "[nothing specified]")
        );

        Preference openIDBaseUrlCustom = findPreference( pref_key_sam_openid_url_custom );
        openIDBaseUrlCustom.setSummary(
                this.getPreferenceScreen().getSharedPreferences().getString(pref_key_sam_openid_url_custom, "[nothing specified]")
        );
        // The custom OpenID URL can be edited only while the selected value equals "custom",
        // ignoring case. Any other value, including the default, disables it.
        openIDBaseUrlCustom.setEnabled( "custom".equalsIgnoreCase( samOpenId ) );

        findPreference( pref_key_sam_client_id ).setSummary(
            this.getPreferenceScreen().getSharedPreferences().getString(pref_key_sam_client_id, "[nothing specified]")
        );

        // Not being anonymous adds " (SSO)" to the summary. This matches the useWebSSO flag that
        // the test button sets.
        String webviewTestURL = this.getPreferenceScreen().getSharedPreferences().getString(pref_key_webview_test_url, "http://www.portal.example");
        if ( TbsLoginModel.anonymousUserLoggedIn() ) {
            findPreference( pref_key_webview_test_url ).setSummary( webviewTestURL );
        } else {
            findPreference( pref_key_webview_test_url ).setSummary( webviewTestURL + " (SSO)" );
        }

        ((SwitchPreference)findPreference(  pref_key_use_dslh_simulator  )).setChecked(SharedPreferencesModel.getUseDSLSimulator());

        String defaultCustomContractName = "Testname";

        Preference customContractName =findPreference( pref_key_custom_contract_name );
        String name = this.getPreferenceScreen().getSharedPreferences().getString(
                pref_key_custom_contract_name,
                defaultCustomContractName
        );
        // Both a missing and an empty stored name fall back to "Testname".
        customContractName.setSummary( name != null && name.length() != 0 ? name : defaultCustomContractName );

        Preference customContractContractId = findPreference( pref_key_custom_contract_contractId );
        List<ContractType> contracts = App.getModule().getRepository().getContracts();
        String contractId = "";
        // Without contracts the id stays empty. Otherwise a stored id is used if present, and the
        // first contract's id is used if the stored id is missing or empty.
        if ( contracts != null && contracts.size() > 0 ) {
            contracts = App.getModule().getRepository().getContracts();
            ContractType contract = contracts.get( 0 );

            contractId = this.getPreferenceScreen().getSharedPreferences().getString(
                    pref_key_custom_contract_contractId,
                    contract.contractId
            );
            if ( contractId == null || contractId.length() == 0 )
                contractId = contract.contractId;
        }
        customContractContractId.setSummary( contractId );

        Preference customContractUser = findPreference( pref_key_custom_contract_user );

        StringBuilder summary = new StringBuilder();
        // The user falls back to the repository's login_toid general info when the stored user is
        // missing or empty. The summary lists the current user, the toid, the login hints
        // separated by "; " and the mail domain if it is not blank.
        String loginToId = App.getModule().getRepository().getGeneralInfo( "login_toid" );
        String user = this.getPreferenceScreen().getSharedPreferences().getString(
                pref_key_custom_contract_user,
                loginToId
        );
        if ( user == null || user.length() == 0 )
            user = loginToId;
        summary.append( "Aktueller Wert: " );
        summary.append( user );

        summary.append( "\n");

        LoginHints loginHints = App.getModule().getRepository().getLoginHints();
        summary.append( "loginToid: " );
        summary.append( loginToId );
        // The login hints and their list are each checked for null, so the summary can be built
        // before any login data exists.
        if (loginHints != null && loginHints.logins != null) {
            if (loginHints.logins.size() > 0) {
                summary.append( "\nloginHints.logins: " );
                for ( int idx = 0; idx < loginHints.logins.size(); idx ++ ) {
                    summary.append( loginHints.logins.get( idx ) );
                    summary.append( "; ");
                }
            }
            if (StringUtils.notBlank(loginHints.mailDomain)) {
                summary.append(" \nloginHints.mailDomain: ");
                summary.append(loginHints.mailDomain);
            }
        }
        customContractUser.setSummary( summary );

        // The key is contract id and user joined with no separator, the same concatenation the
        // save button uses. For example, id "123" and user "u1" show "123u1".
        findPreference( pref_key_save_custom_contract_name )
                .setSummary( "Schlüssel: " + contractId + user );

        // The entry for clearing old-key names lists the names stored under the old prefix, or a
        // note that none are stored.
        Preference clearCustomContractNamesNewKey = findPreference( pref_key_clear_custom_contract_names_old );
        summary = new StringBuilder();
        List<String> customContractNames = ApplicationPreferencesManager.getInstance().getAllCustomContractNamesWithOldPrefix();
        if ( customContractNames.size() == 0 ) {
            summary.append( "keine Vertragsnamen gespeichert" );
        } else {
            summary.append( "Vertragsnamen mit altem Schlüssel:" );
            for ( int idy = 0; idy < customContractNames.size(); idy ++ ) {
                summary.append( "\n" ).append( customContractNames.get(idy) );
            }
        }
        clearCustomContractNamesNewKey.setSummary( summary );

        // The entry for clearing new-key names lists the names stored under the new prefix in the
        // same format.
        Preference clearCustomContractNamesOldKey = findPreference( pref_key_clear_custom_contract_names_new );
        summary = new StringBuilder();
        customContractNames = ApplicationPreferencesManager.getInstance().getAllCustomContractNamesWithNewPrefix();
        if ( customContractNames.size() == 0 ) {
            summary.append( "keine Vertragsnamen gespeichert" );
        } else {
            summary.append( "Vertragsnamen mit neuem Schlüssel:" );
            for ( int idy = 0; idy < customContractNames.size(); idy ++ ) {
                summary.append( "\n" ).append( customContractNames.get(idy) );
            }
        }
        clearCustomContractNamesOldKey.setSummary( summary );
    }
	
	@Override
	public boolean onPreferenceTreeClick(
            PreferenceScreen preferenceScreen,
            Preference preference
    ) {
        // Throws on purpose so that crash reporting can be tested from this screen.
        if(preference.getKey().equals(pref_key_staticDeveloperCrash)){
        	throw new IllegalStateException("This exception is used to test crash reporting.");
        }
        else if(preference.getKey().equals(pref_key_staticReset)){
    		// Removes three service preferences and clears every help content table, then restarts
    		// the app so the removals apply from a fresh start.
    		ServicePreferencesManager.remove("pref_tracking_enabled");
    		ServicePreferencesManager.remove("pref_alerts_shown");
    		ServicePreferencesManager.remove("pref_dashboard_id");

    		App.getModule().getHelpContentDatabase().clearAllTables();

            AndroidUtil.RestartApp( this.getActivity() );
        }
        else if(preference.getKey().equals(pref_key_reset_viewedMessages)){
            SharedPreferencesModel.resedViewedMessages();
        }
        else if(preference.getKey().equals(pref_key_reset_viewedRecommendations)){
            SharedPreferencesModel.resedViewedRecommendations();
        }
        else if(preference.getKey().equals(pref_key_use_passive_dds_instance)){
            if ( "production".toLowerCase().startsWith( "production" ) ) {
                // Starts the login flow through LogoutUtils and closes this screen.
                LogoutUtils.startLogin();
                getActivity().finish();
            } else {
                SwitchPreference swPref =  ((SwitchPreference)preference);
                swPref.setChecked( false );
            }
        }
        else if(preference.getKey().equals(pref_key_reset_InfoFlash)){
            InfoFlashClient.resetIds();
        }
        else if(preference.getKey().equals(pref_key_clear_database)){
			App.getModule().getRepository().clear();
        }
        else if(preference.getKey().equals(pref_key_homenetwork_infos)){
			// Closes the settings before posting. The event is sticky, so a subscriber that
			// registers afterwards still receives it.
			getActivity().finish();
			EventBus.getDefault().postSticky( new LaunchRouterHomenetworkEvent( true ) );
		}
        else if(preference.getKey().equals( pref_key_webview_test_button  )){
            WebBrowserStartPoint webBrowserStartPoint = WebBrowserStartPoint.WEBVIEW_DEVELOPER_TEST;
            // The URL and SSO flag are written into the shared enum constant. Enums serialize by
            // name only, so the browser reads these values from the constant itself, not from the
            // bundle.
            webBrowserStartPoint.primaryUrl = this.getPreferenceScreen().getSharedPreferences().getString(pref_key_webview_test_url, "http://www.portal.example");
            webBrowserStartPoint.useWebSSO = !TbsLoginModel.anonymousUserLoggedIn();

            Intent webBrowser = new Intent( getActivity(), WebBrowserActivity.class);
            Bundle extras = new Bundle();
            extras.putSerializable( "start_point", webBrowserStartPoint );
            webBrowser.putExtras( extras );
            startActivity( webBrowser );
        }
        else if(preference.getKey().equals( pref_key_save_custom_contract_name  )){
            // Builds the name, contract id and user with the same fallbacks updateSummary uses, so
            // the saved key matches the one shown in the save entry's summary.
            String defaultCustomContractName = "Testname";
            String customContractName = this.getPreferenceScreen().getSharedPreferences().getString(
                    pref_key_custom_contract_name,
                    defaultCustomContractName
            );
            if ( customContractName == null || customContractName.length() == 0 )
                customContractName = defaultCustomContractName ;

            String defaultContractId = "";
            List<ContractType> contracts = App.getModule().getRepository().getContracts();
            if ( contracts != null && contracts.size() > 0 ) {
                contracts = App.getModule().getRepository().getContracts();
                ContractType contract = contracts.get( 0 );

                defaultContractId = this.getPreferenceScreen().getSharedPreferences().getString(
                        pref_key_custom_contract_contractId,
                        contract.contractId
                );
                if ( defaultContractId == null || defaultContractId.length() == 0 )
                    defaultContractId = contract.contractId;
            }

            String loginToId = App.getModule().getRepository().getGeneralInfo( "login_toid" );
            String user = this.getPreferenceScreen().getSharedPreferences().getString(
                    pref_key_custom_contract_user,
                    loginToId
            );
            if ( user == null || user.length() == 0 )
                user = loginToId;

            // Stores the chosen name under contract id plus user, then refreshes so the old-key
            // and new-key lists show the result.
            ApplicationPreferencesManager.getInstance().setPrefContractUsernameForContractDEPRECATED( defaultContractId + user, customContractName );

            updateSummary();
        }
        else if(preference.getKey().equals( pref_key_clear_custom_contract_names_old  )){
            ApplicationPreferencesManager.getInstance().clearPrefContractNamesWithOldKey();
            updateSummary();
        }
        else if(preference.getKey().equals( pref_key_clear_custom_contract_names_new  )){
            ApplicationPreferencesManager.getInstance().clearPrefContractNamesWithNewKey();
            updateSummary();
        }
        else if(preference.getKey().equals( pref_key_optin_reset_privacy_information  )){
            // The two opt-in resets store different hint versions: an empty string here and "0.0"
            // below.
            ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion("");
        }
        else if(preference.getKey().equals( pref_key_optin_reset_first_optin  )){
            ApplicationPreferencesManager.getInstance().setPrefDataSecurityHintVersion("0.0");
        }

		// Every click, known key or not, is reported as handled.
		return true;
	}

	  @Override
	  public void onResume() {
	    super.onResume();
	    // Registration is paired with the unregister call in onPause, so the listener is never
	    // left attached after this fragment is paused.
	    getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	  }

	  @Override
	  public void onPause() {
	    getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	    super.onPause();
	  }
	  
    /**
     * Builds a multi-line text with the app version and the config's content versions, feature
     * flags, minimum app version and content base URL.
     */
    private String toDeveloperInfoString( Config config ) {
    	return new StringBuffer()
    		.append( "App Version:  8.0.2-2789" ).append( "\n" )
			.append( "current content version = " + config.getCurrentContentVersion() ).append( "\n" )
			.append( "current content sub version = " + config.getCurrentContentSubversion() ).append( "\n" )
			.append( "update from version = " + config.getStartContentUpdateFromVersion() ).append( "\n" )
			.append( "current content format = " + config.getCurrentContentFormat() ).append( "\n" )
			.append( "crashlogging enabled = " + config.getCrashLoggingEnabled() ).append( "\n" )
			.append( "clickTrackingEnabled enabled = " + config.getClickTrackingEnabled() ).append( "\n" )
			.append( "minAppVersion: " + config.getAOSMinAppVersion() ).append( "\n" )
			.append( "currentAppVersion: 8.0.2" ).append( "\n" )
			.append( "content base URL:\n---\n" + config.getContentBaseURL() )
    		.toString(); 
    }

	private void createDdsCommandList() 
	{
		// The same strings serve as entries and entry values, so the stored set holds the path
		// names exactly as displayed.
		MultiSelectListPreference prefernce = (MultiSelectListPreference)findPreference(pref_key_partial_redirect_command_list);
		ArrayList<CharSequence> commandList = new ArrayList<CharSequence>();
		// getDeclaredMethods returns methods in no particular order, and several methods can share
		// a path. Names are therefore deduplicated with contains and then sorted.
		Method[] methods = DDSServiceInterface.class.getDeclaredMethods();
		for (Method m : methods) {
			CharSequence name = getUrlPathName(m);
			if(!commandList.contains(name))
			{
				commandList.add(name);
			}
		}
		sortPathNames(commandList);
		CharSequence[] commands = commandList.toArray( new CharSequence[0] );
		
        prefernce.setEntries(commands);
        prefernce.setEntryValues(commands);
	}

    /**
     * Takes the path from a GET, POST or DELETE annotation. If several are present the last one
     * seen wins, and a method with none yields "", which enters the list once.
     */
    private CharSequence getUrlPathName(Method m) {
    	CharSequence name = "";
    	Annotation[] annotations = m.getAnnotations();
		for (Annotation a : annotations) {
			if(a instanceof GET)
			{
				name = ((GET) a).value();
			}
			else if(a instanceof POST)
			{
				name = ((POST) a).value();
			}
			else if(a instanceof DELETE)
			{
				name = ((DELETE) a).value();
			}
		}
		// cut off path parameters and query, then a trailing '/'
		name = name.toString().replaceAll("[{?].*", "");
		if(name.toString().endsWith("/"))
		{
			name = name.subSequence(0, name.length()-1);
		}
		return name;
	}

    private void sortPathNames(ArrayList<? extends CharSequence> paths) {
        // Compares through toString() ignoring case, so the same comparator sorts both the String
        // list of stored commands and the CharSequence list of choices.
        Collections.sort(paths, new Comparator<Object>(){
              public int compare(Object o1, Object o2) {
                  return o1.toString().compareToIgnoreCase(o2.toString());
              }
          });
    }

    /**
     * Shows the error-case list only while the DSLH simulator switch is on.
     */
    private void setErrorCasesVisibility() {
        PreferenceCategory dslhCategory = (PreferenceCategory) findPreference( pref_key_dsl );
        ListPreference errorCases = (ListPreference) findPreference( pref_key_dslh_error_cases );

        // A removed entry is no longer in the hierarchy, so findPreference returns null. A new
        // ListPreference with the same key, entries and title is built. Because the key matches,
        // it binds to the same stored value when added back.
        if ( errorCases == null ) {
            errorCases = new ListPreference(getActivity());
            errorCases.setEntries( R.array.dsl_simulator_error_cases_labels );
            errorCases.setEntryValues( R.array.dsl_simulator_error_cases_values );
            errorCases.setKey( pref_key_dslh_error_cases );
            errorCases.setTitle( "DSLH Fehlerfälle" );
        }
        boolean useDSLHSimulator = getPreferenceManager().getSharedPreferences().getBoolean(pref_key_use_dslh_simulator, false);
        if ( ! useDSLHSimulator ) {
            dslhCategory.removePreference( errorCases   );
        } else {
            dslhCategory.addPreference( errorCases );
        }
    }

    private void showUUid() {
        Preference pref = findPreference(pref_key_uuid);
        // Shows the installation id from ApplicationPreferencesManager as the UUID entry's
        // summary.
        pref.setSummary( ApplicationPreferencesManager.getInstance().getPrefInstallationId() );
    }
}

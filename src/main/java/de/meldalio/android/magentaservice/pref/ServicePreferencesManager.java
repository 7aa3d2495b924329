/*
 * Wraps the private SharedPreferences file "AppPreferences" behind static typed getters and
 * setters for named keys, plus exists and remove for any key. Each getter supplies its own default
 * when the key is absent. One lazily created instance holds the SharedPreferences and a single
 * Editor, both taken from the application context via App.getModule(). Every public method is
 * static synchronized on the class, which also serializes the lazy creation. Every write is
 * applied immediately through the shared Editor.
 */
package de.meldalio.android.magentaservice.pref;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.android.customercenter.App;

import java.util.HashSet;
import java.util.Set;

/**
 * This is the implementation of handling SharedPreferences for this application.
 */
public class ServicePreferencesManager
{
	private static final boolean DEFAULT_VOICE_SEARCH_TERMS_ACCEPTED = false;
	private static final String PREFERENCES_IDENTIFIER = "AppPreferences";
	private static final String DEFAULT_CONFIG_FILE_NAME = "config.json";
	private static final String DEFAULT_VIDEO_CHAT_USER_NAME = "";

	public static final String PREF_VOICE_SEARCH_TERMS_ACCEPTED = "pref_voice_search_terms_accepted";
	public static final String PREF_ALERTS_SHOWN = "pref_alerts_shown";
	public static final String PREF_CONFIG_FILE_NAME = "pref_config_file_name";
	public static final String PREF_DASHBOARD_ID = "pref_dashboard_id";
	public static final String PREF_TRACKING_ENABLED = "pref_tracking_enabled";
	public static final String PREF_VIDEO_CHAT_USER_NAME = "pref_video_chat_user_name";
	public static final String PREF_CONTENT_BASE_URL = "contentBaseUrl";

	private static final Long DEFAULT_DASHBOARD_ID = 1L;
	private static final String DEFAULT_CONTENT_BASE_URL = "";

	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	/**
	 * Created on first use and never replaced, so App.getModule() must be ready before the first
	 * public call.
	 */
	private static ServicePreferencesManager instance;

	private ServicePreferencesManager()
	{
		// no public instantiation allowed
		sharedPreferences = App.getModule().getAppContext().getSharedPreferences(PREFERENCES_IDENTIFIER, Context.MODE_PRIVATE);
		// This one Editor is reused by every setter and by remove. Calling apply after each change
		// keeps reads on sharedPreferences current, because apply updates the in-memory values at
		// once and writes to disk in the background.
		editor = sharedPreferences.edit();
		editor.apply();
	}

	/**
	 * Not synchronized itself. It is called only from the synchronized static methods, which hold
	 * the class lock, so at most one instance is ever built.
	 */
	private static ServicePreferencesManager getInstance()
	{
		if (instance == null)
		{
			instance = new ServicePreferencesManager();
		}
		return instance;
	}

	public synchronized static boolean exists(String key)
	{
		return getInstance().sharedPreferences.contains(key);
	}

	/**
	 * Removing an absent key has no effect. After removal the matching getter returns its default
	 * again; for example, getDashboardId gives 1.
	 */
	public synchronized static void remove(String key)
	{
		getInstance().editor.remove(key);
		getInstance().editor.apply();
	}

	public synchronized static void setContentBaseUrl( String url )
	{
		getInstance().setPrefString( PREF_CONTENT_BASE_URL, url );
	}

	public synchronized static String getContentBaseUrl()
	{
		// Returns an empty string, not null, when no base URL has been stored.
		return getInstance().getPrefString(PREF_CONTENT_BASE_URL,DEFAULT_CONTENT_BASE_URL);
	}

	public synchronized static void setConfigFileName(String fileName)
	{
		getInstance().setPrefString(PREF_CONFIG_FILE_NAME, fileName);
	}

	public synchronized static String getConfigFileName()
	{
		return getInstance().getPrefString(PREF_CONFIG_FILE_NAME, DEFAULT_CONFIG_FILE_NAME);
	}

	public synchronized static void setVoiceSearchTermsAccepted(boolean accepted)
	{
		getInstance().setPrefBoolean(PREF_VOICE_SEARCH_TERMS_ACCEPTED, accepted);
	}

	public synchronized static boolean getVoiceSearchTermsAccepted()
	{
		return getInstance().getPrefBoolean(PREF_VOICE_SEARCH_TERMS_ACCEPTED, DEFAULT_VOICE_SEARCH_TERMS_ACCEPTED);
	}

	/**
	 * The Long is unboxed to long for storage, so a null argument throws NullPointerException.
	 */
	public synchronized static void setDashboardId(Long dashboardId)
	{
		getInstance().setPrefLong(PREF_DASHBOARD_ID, dashboardId);
	}

	public synchronized static Long getDashboardId()
	{
		return getInstance().getPrefLong(PREF_DASHBOARD_ID, DEFAULT_DASHBOARD_ID);
	}

	public synchronized static void setVideoChatUserName(String userName)
	{
		getInstance().setPrefString(PREF_VIDEO_CHAT_USER_NAME, userName);
	}

	public synchronized static String getVideoChatUserName()
	{
		return getInstance().getPrefString(PREF_VIDEO_CHAT_USER_NAME, DEFAULT_VIDEO_CHAT_USER_NAME);
	}

	private void setPrefBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value);
		editor.apply();
	}

	private void setPrefInt(String key, int value)
	{
		editor.putInt(key, value);
		editor.apply();
	}

	private void setPrefLong(String key, long value)
	{
		editor.putLong(key, value);
		editor.apply();
	}

	private void setPrefStringSet(String key, Set<String> value)
	{
		editor.putStringSet(key, value);
		editor.apply();
	}

	private void setPrefString(String key, String value)
	{
		editor.putString(key, value);
		editor.apply();
	}

	private boolean getPrefBoolean(String key, boolean defValue)
	{
		return sharedPreferences.getBoolean(key, defValue);
	}

	private int getPrefInt(String key, int defValue)
	{
		return sharedPreferences.getInt(key, defValue);
	}

	private long getPrefLong(String key, long defValue)
	{
		return sharedPreferences.getLong(key, defValue);
	}

	private Set<String> getPrefStringSet(String key)
	{
		return sharedPreferences.getStringSet(key, new HashSet<String>());
	}

	private String getPrefString(String key, String defValue)
	{
		return sharedPreferences.getString(key, defValue);
	}
}

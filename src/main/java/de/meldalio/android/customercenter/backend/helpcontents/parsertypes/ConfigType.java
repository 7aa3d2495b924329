/*
 * Holds the app configuration as parsed from JSON and turns it into the persisted Config entity
 * through getDatabaseObject. Each scalar field goes to the Config constructor in declaration
 * order; AlertUrls is not passed on.
 */
package de.meldalio.android.customercenter.backend.helpcontents.parsertypes;

import com.google.gson.annotations.SerializedName;

import de.meldalio.android.customercenter.persistence.db.help.Config;

import java.util.List;

public class ConfigType
{
	private String aOSCurrentAppVersion;

	private String aOSMinAppVersion;

	private String activeAlerts;

	private String videoCallMinAppVersionAos;

	private String contentBaseURL;

	private boolean crashLoggingEnabled;

	/**
	 * Boxed, so a value absent from the JSON stays null instead of defaulting to false as the
	 * primitive flags do; voiceSearchEnabled behaves the same way.
	 */
	private Boolean videoCallEnabled;

	private int startContentUpdateFromVersion;

	private int currentContentVersion;

	private int currentContentSubversion;

	private int currentContentFormat;

	private boolean clickTrackingEnabled;

	private Boolean voiceSearchEnabled;

	private boolean videoIdentDisabled;

	private boolean videoIdentTransactionIdDisabled;

	private String videoIdentMinAppVersionAos;

	@SerializedName("alertContainerUrl")
	private String alertContainerUrl;

	private String alertContainerHttpUser;

	private String alertContainerHttpPass;

	private String photoShareUrl;
	
	private boolean photoshareDisabled;

	private String photoshareMinAppVersionAos;

	private int photoshareMaxPixel;

	private int photoshareCompressionQuality;

	private int photosharePhotoTransmissionTimeout;

	/**
	 * Kept only on this parsed object; getDatabaseObject does not copy it into Config.
	 */
	private List<String> AlertUrls;


	public Config getDatabaseObject() {
		// Arguments are positional, so reordering here or in the Config constructor silently swaps
		// values of the same type, for example two version strings; the first argument is passed
		// as null.
		Config configDbObject = new Config(null, aOSCurrentAppVersion, aOSMinAppVersion, activeAlerts, videoCallMinAppVersionAos,
				contentBaseURL, crashLoggingEnabled, videoCallEnabled, startContentUpdateFromVersion,
				currentContentVersion, currentContentSubversion, currentContentFormat, clickTrackingEnabled,
				voiceSearchEnabled, videoIdentDisabled, videoIdentTransactionIdDisabled, videoIdentMinAppVersionAos,
				alertContainerUrl, alertContainerHttpUser, alertContainerHttpPass, photoShareUrl, photoshareDisabled, photoshareMinAppVersionAos, photoshareMaxPixel,
				photoshareCompressionQuality, photosharePhotoTransmissionTimeout);

		return configDbObject;
	}
}

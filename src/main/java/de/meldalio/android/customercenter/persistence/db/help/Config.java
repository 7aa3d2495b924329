/*
 * A plain holder for app settings such as version strings, feature switches, content version
 * numbers, alert-container and photo-share settings, with one getter and setter per field. It
 * fills in three abstract getters of ConfigBase, so ConfigBase's derived checks read the
 * video-call and voice-search values straight from these fields. Fields marked as boxed Boolean
 * can hold null, which ConfigBase reads as a meaning of its own, while primitive fields cannot. No
 * method here checks, parses or converts a value: every setter stores its argument as given.
 */
package de.meldalio.android.customercenter.persistence.db.help;

public class Config extends ConfigBase {

    /**
     * Nullable; left null by both the no-argument constructor and any caller that never calls
     * setId.
     */
    private Long id;
    private String aOSCurrentAppVersion; 
    private String aOSMinAppVersion;
    private String activeAlerts;
    /**
     * Compared by ConfigBase.isVideoChatEnabled against the fixed version 8.0.2; a null value is
     * first turned into an empty string there.
     */
    private String videoCallMinAppVersionAos;
    private String contentBaseURL;
    private boolean crashLoggingEnabled;
    /**
     * Boxed so it can be null, and null here makes ConfigBase report video chat as enabled
     * whatever the minimum version says.
     */
    private Boolean videoCallEnabled;
    /**
     * Like the other int fields, this is 0 unless set, because the no-argument constructor leaves
     * it at its default.
     */
    private int startContentUpdateFromVersion;
    private int currentContentVersion;
    private int currentContentSubversion;
    private int currentContentFormat;
    private boolean clickTrackingEnabled;
    /**
     * Boxed so it can be null; ConfigBase.getVoiceSearchEnabledPrimitive turns null into false.
     */
    private Boolean voiceSearchEnabled;
    /**
     * The name reads as disabled, so true turns the feature off and the default false leaves it
     * on; the same holds for the other Disabled flags.
     */
    private boolean videoIdentDisabled;
    private boolean videoIdentTransactionIdDisabled;
    private String videoIdentMinAppVersionAos;
    private String alertContainerUrl;
    private String alertContainerHttpUser;
    private String alertContainerHttpPass;
    private String photoshareUrl;
    private boolean photoshareDisabled;
    private String photoshareMinAppVersionAos;
    private int photoshareMaxPixel;
    private int photoshareCompressionQuality;
    private int photosharePhotoTransmissionTimeout;

    /**
     * Leaves every object field null and every primitive at false or 0, so ConfigBase will report
     * video chat on and voice search off.
     */
    public Config() {
    }

    /**
     * Sets only the id; every other field keeps its default as in the no-argument constructor.
     */
    public Config(Long id) {
        this.id = id;
    }

    /**
     * Assigns each argument to the field of the same name by position, so swapping two Strings or
     * two ints in a call compiles but stores them in the wrong fields.
     */
    public Config(Long id, String aOSCurrentAppVersion, String aOSMinAppVersion, String activeAlerts,
            String videoCallMinAppVersionAos, String contentBaseURL, boolean crashLoggingEnabled, 
            Boolean videoCallEnabled, int startContentUpdateFromVersion, int currentContentVersion, 
            int currentContentSubversion, int currentContentFormat, boolean clickTrackingEnabled,
            Boolean voiceSearchEnabled, boolean videoIdentDisabled, boolean videoIdentTransactionIdDisabled,
                  String videoIdentMinAppVersionAos, String alertContainerUrl, String alertContainerHttpUser,
                  String alertContainerHttpPass, String photoshareUrl, boolean photoshareDisabled,
                  String photoshareMinAppVersionAos, int photoshareMaxPixel, int photoshareCompressionQuality,
                  int photosharePhotoTransmissionTimeout) {
        this.id = id;
        this.aOSCurrentAppVersion = aOSCurrentAppVersion;
        this.aOSMinAppVersion = aOSMinAppVersion;
        this.activeAlerts = activeAlerts;
        this.videoCallMinAppVersionAos = videoCallMinAppVersionAos;
        this.contentBaseURL = contentBaseURL;
        this.crashLoggingEnabled = crashLoggingEnabled;
        this.videoCallEnabled = videoCallEnabled;
        this.startContentUpdateFromVersion = startContentUpdateFromVersion;
        this.currentContentVersion = currentContentVersion;
        this.currentContentSubversion = currentContentSubversion;
        this.currentContentFormat = currentContentFormat;
        this.clickTrackingEnabled = clickTrackingEnabled;
        this.voiceSearchEnabled = voiceSearchEnabled;
        this.videoIdentDisabled = videoIdentDisabled;
        this.videoIdentTransactionIdDisabled = videoIdentTransactionIdDisabled;
        this.videoIdentMinAppVersionAos = videoIdentMinAppVersionAos;
        this.alertContainerUrl = alertContainerUrl;
        this.alertContainerHttpUser = alertContainerHttpUser;
        this.alertContainerHttpPass = alertContainerHttpPass;
        this.photoshareUrl = photoshareUrl;
        this.photoshareDisabled = photoshareDisabled;
        this.photoshareMinAppVersionAos = photoshareMinAppVersionAos;
        this.photoshareMaxPixel = photoshareMaxPixel;
        this.photoshareCompressionQuality = photoshareCompressionQuality;
        this.photosharePhotoTransmissionTimeout = photosharePhotoTransmissionTimeout;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAOSCurrentAppVersion() {
        return aOSCurrentAppVersion;
    }

    public void setAOSCurrentAppVersion(String aOSCurrentAppVersion) {
        this.aOSCurrentAppVersion = aOSCurrentAppVersion;
    }

    public String getAOSMinAppVersion() {
        return aOSMinAppVersion;
    }

    public void setAOSMinAppVersion(String aOSMinAppVersion) {
        this.aOSMinAppVersion = aOSMinAppVersion;
    }

    public String getActiveAlerts() {
        return activeAlerts;
    }

    public void setActiveAlerts(String activeAlerts) {
        this.activeAlerts = activeAlerts;
    }

    /**
     * Overrides the abstract getter ConfigBase calls inside isVideoChatEnabled.
     */
    @Override
    public String getVideoCallMinAppVersionAos() {
        return videoCallMinAppVersionAos;
    }

    public void setVideoCallMinAppVersionAos(String videoCallMinAppVersionAos) {
        this.videoCallMinAppVersionAos = videoCallMinAppVersionAos;
    }

    public String getContentBaseURL() {
        return contentBaseURL;
    }

    public void setContentBaseURL(String contentBaseURL) {
        this.contentBaseURL = contentBaseURL;
    }

    /**
     * Named get rather than is, as are the other primitive boolean getters here, so callers must
     * use this exact name.
     */
    public boolean getCrashLoggingEnabled() {
        return crashLoggingEnabled;
    }

    public void setCrashLoggingEnabled(boolean crashLoggingEnabled) {
        this.crashLoggingEnabled = crashLoggingEnabled;
    }

    /**
     * May return null, and ConfigBase calls it twice, once for the null test and once for the
     * value.
     */
    @Override
    public Boolean getVideoCallEnabled() {
        return videoCallEnabled;
    }

    /**
     * Passing null here switches ConfigBase's video chat result to true.
     */
    public void setVideoCallEnabled(Boolean videoCallEnabled) {
        this.videoCallEnabled = videoCallEnabled;
    }

    public int getStartContentUpdateFromVersion() {
        return startContentUpdateFromVersion;
    }

    public void setStartContentUpdateFromVersion(int startContentUpdateFromVersion) {
        this.startContentUpdateFromVersion = startContentUpdateFromVersion;
    }

    public int getCurrentContentVersion() {
        return currentContentVersion;
    }

    public void setCurrentContentVersion(int currentContentVersion) {
        this.currentContentVersion = currentContentVersion;
    }

    public int getCurrentContentSubversion() {
        return currentContentSubversion;
    }

    public void setCurrentContentSubversion(int currentContentSubversion) {
        this.currentContentSubversion = currentContentSubversion;
    }

    public int getCurrentContentFormat() {
        return currentContentFormat;
    }

    public void setCurrentContentFormat(int currentContentFormat) {
        this.currentContentFormat = currentContentFormat;
    }

    public boolean getClickTrackingEnabled() {
        return clickTrackingEnabled;
    }

    public void setClickTrackingEnabled(boolean clickTrackingEnabled) {
        this.clickTrackingEnabled = clickTrackingEnabled;
    }

    /**
     * May return null; callers that need a plain boolean should use getVoiceSearchEnabledPrimitive
     * from ConfigBase.
     */
    @Override
    public Boolean getVoiceSearchEnabled() {
        return voiceSearchEnabled;
    }

    /**
     * Passing null makes getVoiceSearchEnabledPrimitive return false.
     */
    public void setVoiceSearchEnabled(Boolean voiceSearchEnabled) {
        this.voiceSearchEnabled = voiceSearchEnabled;
    }

    public boolean getVideoIdentDisabled() {
        return videoIdentDisabled;
    }

    public void setVideoIdentDisabled(boolean videoIdentDisabled) {
        this.videoIdentDisabled = videoIdentDisabled;
    }

    public boolean getVideoIdentTransactionIdDisabled() {
        return videoIdentTransactionIdDisabled;
    }

    public void setVideoIdentTransactionIdDisabled(boolean videoIdentTransactionIdDisabled) {
        this.videoIdentTransactionIdDisabled = videoIdentTransactionIdDisabled;
    }

    public String getVideoIdentMinAppVersionAos() {
        return videoIdentMinAppVersionAos;
    }

    public void setVideoIdentMinAppVersionAos(String videoIdentMinAppVersionAos) {
        this.videoIdentMinAppVersionAos = videoIdentMinAppVersionAos;
    }

    public String getAlertContainerUrl() {
        return alertContainerUrl;
    }

    public void setAlertContainerUrl(String alertContainerUrl) {
        this.alertContainerUrl = alertContainerUrl;
    }

    public String getAlertContainerHttpUser() {
        return alertContainerHttpUser;
    }

    public void setAlertContainerHttpUser(String alertContainerHttpUser) {
        this.alertContainerHttpUser = alertContainerHttpUser;
    }

    public String getAlertContainerHttpPass() {
        return alertContainerHttpPass;
    }

    public void setAlertContainerHttpPass(String alertContainerHttpPass) {
        this.alertContainerHttpPass = alertContainerHttpPass;
    }

    public String getPhotoshareUrl() {
        return photoshareUrl;
    }

    public void setPhotoshareUrl(String photoshareUrl) {
        this.photoshareUrl = photoshareUrl;
    }

    public boolean getPhotoshareDisabled() {
        return photoshareDisabled;
    }

    public void setPhotoshareDisabled(boolean photoshareDisabled) {
        this.photoshareDisabled = photoshareDisabled;
    }

    public String getPhotoshareMinAppVersionAos() {
        return photoshareMinAppVersionAos;
    }

    public void setPhotoshareMinAppVersionAos(String photoshareMinAppVersionAos) {
        this.photoshareMinAppVersionAos = photoshareMinAppVersionAos;
    }

    /**
     * Returned as stored; no range is enforced anywhere in this class.
     */
    public int getPhotoshareMaxPixel() {
        return photoshareMaxPixel;
    }

    public void setPhotoshareMaxPixel(int photoshareMaxPixel) {
        this.photoshareMaxPixel = photoshareMaxPixel;
    }

    public int getPhotoshareCompressionQuality() {
        return photoshareCompressionQuality;
    }

    /**
     * Accepts any int, including negatives or values above any expected scale, without a check.
     */
    public void setPhotoshareCompressionQuality(int photoshareCompressionQuality) {
        this.photoshareCompressionQuality = photoshareCompressionQuality;
    }

    public int getPhotosharePhotoTransmissionTimeout() {
        return photosharePhotoTransmissionTimeout;
    }

    /**
     * Stored as a bare int with no unit attached in this class.
     */
    public void setPhotosharePhotoTransmissionTimeout(int photosharePhotoTransmissionTimeout) {
        this.photosharePhotoTransmissionTimeout = photosharePhotoTransmissionTimeout;
    }
}

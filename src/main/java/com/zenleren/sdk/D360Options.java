package com.zenleren.sdk;

import com.zenleren.sdk.utils.D360Logger;

import java.util.Observable;

/**
 * D360 SDK configuration object
 */
public class D360Options {

    private final static String LOG_PREFIX = "D360Options";
    /**
     * Session timeout in seconds (1800 = 30 minutes). The flush interval is also in seconds.
     */
    public final static int DEFAULT_SESSION_BACKGROUND_TIMEOUT = 1800;
    public final static int DEFAULT_EVENT_FLUSH_INTERVAL = 10;

    private String mAppId;
    private String mApiKey;
    /**
     * Boxed Integer for the getter, but the setter takes an int, so it cannot be set to null
     * through it.
     */
    private Integer mSessionBackgroundTimeout = DEFAULT_SESSION_BACKGROUND_TIMEOUT;
    private D360LoggerSeverity mLoggingSeverity;
    private PushProviderInterface mPushProvider;
    private int mEventFlushInterval = DEFAULT_EVENT_FLUSH_INTERVAL;
    private boolean mIsNewInstall = true;

    private EventsOptions mEventsOptions = new EventsOptions();
    private InboxOptions mInboxOptions = new InboxOptions();

    /**
     * D360 SDK configuration object constructor
     *
     * @param appId  Identifier to Client account in 360dialog SaaS.
     *               This appId is used to authenticate with 360dialog server.
     * @param apiKey API Key to Client account in 360dialog SaaS.
     *               This API Key is used to authenticate with 360dialog server.
     */
    public D360Options(String appId, String apiKey) {
        // Both values are stored only if both are non-null and non-empty. Otherwise both stay null
        // and only an error is logged, with no exception. setAppId and setApiKey below skip this
        // check.
        if (appId != null && apiKey != null && appId.length() > 0 && apiKey.length() > 0) {
            mAppId = appId;
            mApiKey = apiKey;
        } else {
            D360Logger.e("[" + LOG_PREFIX + "] The appId and apiKey shouldn't be null nor empty!");
        }

        // Logging defaults to DEBUG even when the credentials were rejected.
        mLoggingSeverity = D360LoggerSeverity.DEBUG;
    }

    public String getAppId() {
        return mAppId;
    }

    public D360Options setAppId(String appId) {
        this.mAppId = appId;
        return this;
    }

    public String getApiKey() {
        return mApiKey;
    }

    public D360Options setApiKey(String apiKey) {
        this.mApiKey = apiKey;
        return this;
    }

    /**
     * getLogLevel and getLoggingSeverity share one field, so the two setter pairs are
     * interchangeable.
     */
    public D360LoggerSeverity getLogLevel() {
        return mLoggingSeverity;
    }

    public D360Options setLogLevel(D360LoggerSeverity logLevel) {
        this.mLoggingSeverity = logLevel;
        return this;
    }

    public D360LoggerSeverity getLoggingSeverity() {
        return mLoggingSeverity;
    }

    public D360Options setLoggingSeverity(D360LoggerSeverity loggingSeverity) {
        this.mLoggingSeverity = loggingSeverity;
        return this;
    }

    public Integer getSessionBackgroundTimeout() {
        return mSessionBackgroundTimeout;
    }

    /**
     * Set length of timeout after which current session should be paused.
     * <p>
     * Default: 1800 (30 minutes)
     *
     * @param sessionBackgroundTimeout Length of timeout in seconds
     * @return reference to this Options object
     */
    public D360Options setSessionBackgroundTimeout(int sessionBackgroundTimeout) {
        // No range check; zero and negative values are stored as given.
        this.mSessionBackgroundTimeout = sessionBackgroundTimeout;
        return this;
    }

    public PushProviderInterface getPushProvider() {
        return mPushProvider;
    }

    /**
     * Use specific push provider for SDK (FCM/HMS).
     *
     * @param pushProvider push provider (<b>FCM</b> or <b>HMS</b>)
     * @return reference to this Options object
     */
    public D360Options setPushProvider(final PushProviderInterface pushProvider) {
        this.mPushProvider = pushProvider;
        return this;
    }

    public int getEventFlushInterval() {
        // Reads and writes go through EventsOptions, so its observers are notified of changes made
        // here.
        return getEventsOptions().getEventFlushInterval();
    }

    /**
     * Set interval in which 360dialog SDK will flush events to remote servers.
     *
     * @param eventFlushInterval Flush interval (in seconds)
     * @return reference to this Options object
     */
    public D360Options setEventFlushInterval(int eventFlushInterval) {
        getEventsOptions().setEventFlushInterval(eventFlushInterval);
        return this;
    }

    public boolean isNewInstall() {
        return mIsNewInstall;
    }

    /**
     * mIsNewInstall starts true, and this is the only method that changes it. Nothing here sets it
     * back to true.
     */
    public D360Options markInstallationAsUpdated() {
        this.mIsNewInstall = false;
        return this;
    }

    public EventsOptions getEventsOptions() {
        return mEventsOptions;
    }

    public InboxOptions getInboxOptions() {
        return mInboxOptions;
    }

    /**
     * java.util.Observable. Setters notify only when the value actually changes. setChanged must
     * come before notifyObservers, or Observable sends nothing.
     */
    public static class EventsOptions extends Observable {
        private boolean mTrackingDisabled = false;
        private boolean mSystemTrackingDisabled = false;
        private int mEventFlushInterval = DEFAULT_EVENT_FLUSH_INTERVAL;

        public enum Category {
            EVENTS_TRACKING
        }

        public boolean isTrackingDisabled() {
            return mTrackingDisabled;
        }

        public EventsOptions setTrackingDisabled(boolean trackingDisabled) {
            if (mTrackingDisabled != trackingDisabled) {
                mTrackingDisabled = trackingDisabled;
                setChanged();
                // The tracking flags pass Category.EVENTS_TRACKING as the argument.
                notifyObservers(Category.EVENTS_TRACKING);
            }
            return this;
        }

        public boolean isSystemTrackingDisabled() {
            return mSystemTrackingDisabled;
        }

        public EventsOptions setSystemTrackingDisabled(boolean systemTrackingDisabled) {
            if (mSystemTrackingDisabled != systemTrackingDisabled) {
                mSystemTrackingDisabled = systemTrackingDisabled;
                setChanged();
                notifyObservers(Category.EVENTS_TRACKING);
            }
            return this;
        }

        public int getEventFlushInterval() {
            return mEventFlushInterval;
        }

        /**
         * Set interval in which 360dialog SDK will flush events to remote servers.
         *
         * @param interval Flush interval (in seconds)
         * @return reference to this Options object
         */
        public EventsOptions setEventFlushInterval(int interval) {
            if (mEventFlushInterval != interval) {
                mEventFlushInterval = interval;
                setChanged();
                // This passes a null argument, unlike the tracking setters, so observers can tell
                // a flush-interval change from a tracking change.
                notifyObservers();
            }
            return this;
        }
    }

    public static class InboxOptions {
        /**
         * Both limits default to 0, and the setters store any int without validation.
         */
        private int mMaxMessagesCount = 0;
        private int mMaxMessageAge;

        public int getMaxMessagesCount() {
            return mMaxMessagesCount;
        }

        public InboxOptions setMaxMessagesCount(int mMaxMessagesCount) {
            this.mMaxMessagesCount = mMaxMessagesCount;
            return this;
        }

        public int getMaxMessageAge() {
            return mMaxMessageAge;
        }

        public InboxOptions setMaxMessageAge(int mMaxMessageAge) {
            this.mMaxMessageAge = mMaxMessageAge;
            return this;
        }
    }
}

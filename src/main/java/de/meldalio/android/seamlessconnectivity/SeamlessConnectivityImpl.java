/*
 * Wires the data collection, full speed test and KPI controllers, the connection steering API,
 * usage statistics and a remote-configured HTTP client into one facade whose public calls are
 * gated by an SdkState set. init builds a local config from the caller's entries plus SDK name,
 * version, roaming flag, client and device record. mConfig is then either that local config alone
 * or the local config merged over the cached remote config, with local values winning. Controllers
 * receive mConfig only in start, so each later configuration change rebuilds the configs and, if
 * running, stops and restarts them. Geocoding callbacks persist the last country code and trigger
 * the same rebuild when the derived roaming flag flips, and successful remote refreshes feed back
 * through that path too.
 */
package de.meldalio.android.seamlessconnectivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.common.base.Supplier;
import com.google.common.collect.Maps;

import de.meldalio.android.connectivitymanagement.ConnectionSteering;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringApi;
import de.meldalio.android.connectivitymanagement.ConnectionSteeringListener;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;
import de.meldalio.android.connectivitymanagement.SessionListener;
import de.meldalio.android.connectivitymanagement.models.ManagedNetwork;
import de.meldalio.android.connectivitymanagement.wispr.LoginPermissionRequiredListener;
import de.meldalio.android.seamlessconnectivity.datacollection.HomeNetworkCollectorException;
import de.meldalio.android.seamlessconnectivity.datacollection.ScDataCollectionController;
import de.meldalio.android.seamlessconnectivity.kpi.ScKpiController;
import de.meldalio.android.seamlessconnectivity.speedtest.ScFullSpeedTestController;
import de.meldalio.android.seamlessconnectivity.usage.UsagePeriod;
import de.meldalio.android.seamlessconnectivity.usage.UsageStatisticsHolder;
import de.meldalio.android.seamlessconnectivity.utils.PipelineType;
import de.meldalio.android.seamlessconnectivity.utils.SdkState;
import de.meldalio.android.seamlessconnectivity.utils.SdkStateException;
import de.meldalio.collect.android.collector.context.usecase.device.DeviceInfoController;
import de.meldalio.collect.android.collector.homenetwork.discovery.NetworkScanCallback;
import de.meldalio.collect.android.collector.speedtest.wrapper.SpeedTestCallback;
import de.meldalio.collect.android.consumer.geocoding.GeocodingConsumer;
import de.meldalio.collect.android.consumer.one.SharedPreferencesTokenCache;
import de.meldalio.collect.android.remoteconfig.RemoteConfig;
import de.meldalio.collect.android.remoteconfig.RemoteConfigRefreshInterceptor;
import de.meldalio.collect.android.remoteconfig.SettingsApi;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.models.device.DeviceInfo;
import de.meldalio.collect.models.location.GeoPointRecord;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;
import de.meldalio.collect.oneclient.OneClientConfig;
import de.meldalio.collect.oneclient.auth.TokenCache;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Interceptor;

import timber.log.Timber;

class SeamlessConnectivityImpl implements SeamlessConnectivityApi, GeocodingConsumer.Callback {

    /**
     * Preference key for the last country code from geocoding, or "N/A" after an unavailable
     * result; buildConfigurations reads it to derive the roaming flag.
     */
    private static final String KEY_LAST_COUNTRY_CODE = "sc.last_country_code";
    private static final String COUNTRY_CODE_UNAVAILABLE = "N/A";
    /**
     * Empty default, so when no whitelist is configured every known country code counts as
     * roaming.
     */
    private static final String[] DEFAULT_ROAMING_WHITELIST = {};
    private static final String SDK_NAME = "SCSDK";
    private static final String OS_NAME = "Android";

    /**
     * Effective configuration handed to the controllers: mLocalConfig alone until remote values
     * are used, otherwise mLocalConfig merged over the remote map.
     */
    Pipeline.Config mConfig;
    /**
     * Caller configuration with the realm-suffixed app name plus SDK-derived entries; rebuilt by
     * buildConfigurations on every update.
     */
    Pipeline.Config mLocalConfig;

    private Context mContext;

    private ConnectionSteeringApi mConnectionSteeringApi;

    UsageStatisticsHolder mUsageStatisticsHolder;

    private ScDataCollectionController mDataCollectionController;
    private ScFullSpeedTestController mFullSpeedTestController;
    private ScKpiController mKpiController;

    private SharedPreferences mSharedPreferences;
    RemoteConfig mRemoteConfig;

    private LifecycleObserver mAppLifecycleObserver;

    /**
     * Empty until init, which resets it to INITIALIZED only; start adds STARTED and stop removes
     * it, so STARTED never appears without INITIALIZED.
     */
    private EnumSet<SdkState> mSdkState = EnumSet.noneOf(SdkState.class);

    @Override
    public void init(Context context, Pipeline.Config configuration) {
        // Registers this instance to receive the country code callbacks implemented below.
        PipelineComponents.initGeocodingConsumer(this, context);
        init(context,
                configuration,
                PreferenceManager.getDefaultSharedPreferences(context),
                new ScDataCollectionController(context),
                new ScFullSpeedTestController(context),
                new ScKpiController(context));
    }

    /**
     * Takes preferences and controllers as arguments so callers can supply their own instances;
     * the steps below depend on fields set by the steps before them.
     */
    void init(Context context,
              Pipeline.Config configuration,
              SharedPreferences sharedPreferences,
              ScDataCollectionController dataCollectionController,
              ScFullSpeedTestController fullSpeedTestController,
              ScKpiController kpiController) {
        // Stored first because buildConfigurations and registerLifecycleObserver both read
        // mContext.
        mContext = context.getApplicationContext();

        // A repeated init stops the running controllers before they are replaced.
        if (isStarted()) {
            stop();
        }

        mDataCollectionController = dataCollectionController;
        mFullSpeedTestController = fullSpeedTestController;
        mKpiController = kpiController;

        mSharedPreferences = sharedPreferences;
        // buildUsageStatisticsHolder reads mSharedPreferences rather than its argument, so the
        // preferences must be assigned on the line before.
        mUsageStatisticsHolder = buildUsageStatisticsHolder(context);
        // Sets mLocalConfig and mRemoteConfig; it needs mContext and mSharedPreferences for the
        // token cache, the interceptors and the stored country code.
        buildConfigurations(amendAppName(configuration));

        // Each session reported by steering adds its time and data to the persisted statistics
        // that the getAccumulated methods read.
        mConnectionSteeringApi = initConnectionSteering(context, mUsageStatisticsHolder::addTimeAndData);

        // Must follow initConnectionSteering, because the observer is obtained from the steering
        // API.
        registerLifecycleObserver();

        // Needs mRemoteConfig and mLocalConfig from buildConfigurations, and is what first assigns
        // mConfig.
        prepareConfiguration();

        // Replaces the set rather than adding to it, so a repeated init also drops STARTED and
        // start must be called again.
        mSdkState = EnumSet.of(SdkState.INITIALIZED);
    }

    /**
     * With a stale cache, judged from the stored refresh timestamp (0 when never stored), it uses
     * the local config and requests a refresh whose success callback rebuilds through
     * updateConfiguration; otherwise it merges the cached remote values under the local ones.
     */
    private void prepareConfiguration() {
        Map<String, ?> cachedConfig = mRemoteConfig.loadFromCache();
        if (RemoteConfigRefreshInterceptor.isOutdated(
                mSharedPreferences.getLong("sc.last_config_refresh", 0))) {
            // cached remote config is outdated, use the local one until the refresh completes
            mConfig = mLocalConfig;
            refreshConfig();
        } else {
            mConfig = mergeConfig(cachedConfig);
        }
    }

    /**
     * Copies every entry and rewrites only APP_NAME as name-realm: APP_NAME "shop" with APP_REALM
     * "prod" becomes "shop-prod". Only raw caller configs go through here, because mLocalConfig
     * already carries the suffix.
     */
    private Pipeline.Config amendAppName(Pipeline.Config configuration) {
        return SimpleConfig.builder()
                .putAll(Maps.transformEntries(configuration.getAll(),
                        (s, o) -> CoreConfig.APP_NAME.equals(s)
                                ? o + "-" + configuration.get(CoreConfig.APP_REALM)
                                : o))
                .build();
    }

    private void refreshConfig() {
        refreshConfig(null);
    }

    /**
     * Both outcomes run the optional completion. Only success rebuilds, using mLocalConfig as its
     * base so the caller's entries and the amended app name are kept; on failure mConfig stays as
     * it was.
     */
    private void refreshConfig(Runnable done) {
        mRemoteConfig.refresh(new RemoteConfig.Callback() {
            @Override
            public void onRemoteConfig(Map<String, ?> remoteConfig) {
                updateConfiguration(mLocalConfig, remoteConfig);
                if (done != null) {
                    done.run();
                }
            }

            @Override
            public void onFailure() {
                if (done != null) {
                    done.run();
                }
            }
        });
    }

    /**
     * Local entries win because putAllSkipDuplicates adds only remote keys the local config lacks:
     * local enable_home_network_scanning=false and remote true yields false, while a remote-only
     * key is added.
     */
    private Pipeline.Config mergeConfig(Map<String, ?> remoteConfig) {
        return SimpleConfig.builder(mLocalConfig)
                .putAllSkipDuplicates(remoteConfig)
                .build();
    }

    @Override
    public void start() {
        requireState(SdkState.INITIALIZED);

        // Each controller starts with the current mConfig unless its pipeline is blacklisted
        // there; STARTED is added even when all three are skipped.
        if (!isPipelineBlackListed(PipelineType.DATA_COLLECTION)) {
            mDataCollectionController.start(mConfig);
        }
        if (!isPipelineBlackListed(PipelineType.FULL_SPEED_TEST)) {
            mFullSpeedTestController.start(mConfig);
        }
        if (!isPipelineBlackListed(PipelineType.KPI)) {
            mKpiController.start(mConfig);
        }

        mSdkState.add(SdkState.STARTED);
    }

    @Override
    public void stop() {
        // Does nothing before init; otherwise stops all three controllers regardless of blacklist
        // and keeps INITIALIZED so start can run again.
        if (mSdkState.contains(SdkState.INITIALIZED)) {
            mDataCollectionController.stop();
            mFullSpeedTestController.stop();
            mKpiController.stop();

            mSdkState.remove(SdkState.STARTED);
        }
    }

    @Override
    public boolean isStarted() {
        return mSdkState.contains(SdkState.STARTED);
    }

    @Override
    public void startSteering() {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.startSteering();
    }

    @Override
    public void stopSteering() {
        // Silently ignored before init, whereas startSteering throws.
        if (mSdkState.contains(SdkState.INITIALIZED)) {
            mConnectionSteeringApi.stopSteering();
        }
    }

    @Override
    public boolean isSteeringStarted() {
        // The null check lets this run before init, in which case it returns false.
        return mConnectionSteeringApi != null && mConnectionSteeringApi.isSteeringEnabled();
    }

    @Override
    public void updateConfiguration(Pipeline.Config configuration) {
        // Uses the cached remote map, so no refresh is requested here; the app name is suffixed
        // again from the new configuration's realm.
        Map<String, ?> remoteConfig = mRemoteConfig.loadFromCache();
        updateConfiguration(amendAppName(configuration), remoteConfig);
    }

    /**
     * Shared rebuild path for caller updates, remote refreshes and roaming changes. It recreates
     * the local config, client and RemoteConfig, merges them again, and restarts running
     * controllers because they receive mConfig only in start.
     */
    private void updateConfiguration(Pipeline.Config configuration, Map<String, ?> remoteConfig) {
        buildConfigurations(configuration);

        mConfig = mergeConfig(remoteConfig);

        if (isStarted()) {
            stop();
            start();
        }
    }

    /**
     * Roaming is derived from the persisted country code, checked against the whitelist of the
     * configuration being built rather than mConfig, and is false when no code is stored. A new
     * OneClient and RemoteConfig are created on every call.
     */
    private void buildConfigurations(Pipeline.Config configuration) {
        String lastCountryCode = mSharedPreferences.getString(KEY_LAST_COUNTRY_CODE, null);
        boolean isRoaming = isRoamingCountry(configuration, lastCountryCode);

        DeviceInfo deviceInfo = DeviceInfoController.getCurrentDeviceInfo(configuration);
        OneClient client = initOneClient(mContext, configuration, deviceInfo, isRoaming);
        // put overwrites any caller values for these keys, so the SDK name, version, roaming flag,
        // client and device record always come from here.
        mLocalConfig = SimpleConfig.builder(configuration)
                .put(CoreConfig.SDK_NAME, SDK_NAME)
                .put(CoreConfig.SDK_VERSION, BuildConfig.VERSION_NAME)
                .put(CoreConfig.ROAMING_STATE, isRoaming)
                .put(ClientConfig.CLIENT_INSTANCE, client)
                .put(ClientConfig.DEVICE_RECORD, deviceInfo)
                .build();
        // Built from the incoming configuration, whose APP_NAME already carries the realm suffix.
        mRemoteConfig = initRemoteConfig(mContext, configuration, client);
    }

    @Override
    public CallbackHandler observeConnectionTypeChanges(Pipeline.Callback<NetworkType> callback) {
        requireState(SdkState.INITIALIZED);

        return mDataCollectionController.observeConnectionTypeChanges(callback);
    }

    @Override
    public CallbackHandler observeConnectionClassChanges(Pipeline.Callback<Integer> callback) {
        requireState(SdkState.INITIALIZED);
        // Unlike connection type observation, this also requires the data collection pipeline not
        // to be blacklisted.
        checkForBlacklistedPipeline(PipelineType.DATA_COLLECTION);

        return mDataCollectionController.observeConnectionClassChanges(callback);
    }

    @Override
    public NetworkType getConnectionType() {
        requireState(SdkState.INITIALIZED);

        return mDataCollectionController.getNetworkType();
    }

    @Override
    public void getConnectionClass(ConnectionCallback<Integer> callback) {
        // Requires STARTED, so calling it after init but before start throws SdkStateException.
        requireState(SdkState.STARTED);
        checkForBlacklistedPipeline(PipelineType.DATA_COLLECTION);

        mDataCollectionController.getConnectionClass(callback);
    }

    @Override
    public void updateNetworks(List<ManagedNetwork> managedNetworks) {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.updateManagedNetworks(managedNetworks);
    }

    @Override
    public void provideCredentials(CredentialsProvider credentialsProvider) {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.provideCredentials(credentialsProvider);
    }

    @Override
    public void setLoginPermissionCallback(LoginPermissionRequiredListener loginPermissionRequiredListener) {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.setLoginPermissionRequiredListener(loginPermissionRequiredListener);
    }

    @Override
    public void handleLoginPermission(String networkId, boolean allowed) {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.handleLoginPermission(networkId, allowed);
    }

    @Override
    public Long getAccumulatedTimeWifi(UsagePeriod usagePeriod) {
        requireState(SdkState.INITIALIZED);

        long currentData;
        // Any period other than TODAY and CURRENT_MONTH uses the all-time total, and a null period
        // throws NullPointerException at the switch. The steering API's elapsed time for the
        // current session is added on top: 3600 stored today plus 120 elapsed returns 3720.
        switch (usagePeriod) {
            case TODAY:
                currentData = mUsageStatisticsHolder.getAccumulatedTimeToday();
                break;
            case CURRENT_MONTH:
                currentData = mUsageStatisticsHolder.getAccumulatedTimeCurrentMonth();
                break;
            default:
                currentData = mUsageStatisticsHolder.getAccumulatedTimeAll();
                break;
        }
        long timeElapsed = mConnectionSteeringApi.getCurrentSessionTimeElapsed();
        return currentData + timeElapsed;
    }

    @Override
    public Double getAccumulatedVolumeWifi(UsagePeriod usagePeriod) {
        requireState(SdkState.INITIALIZED);

        double currentData;
        // Uses the same period selection as the time total and adds the current session's
        // consumption: 150.5 stored this month plus 2.5 in the session gives 153.0.
        switch (usagePeriod) {
            case TODAY:
                currentData = mUsageStatisticsHolder.getAccumulatedDataToday();
                break;
            case CURRENT_MONTH:
                currentData = mUsageStatisticsHolder.getAccumulatedDataCurrentMonth();
                break;
            default:
                currentData = mUsageStatisticsHolder.getAccumulatedDataAll();
                break;
        }
        double currentConsumption = mConnectionSteeringApi.getCurrentSessionConsumption();
        return currentData + currentConsumption;
    }

    @Override
    public void startSpeedTests(SpeedTestCallback callback, SpeedTestMode... modes) {
        // Needs a running speed test controller and a pipeline that is not blacklisted; the modes
        // are forwarded unchanged.
        requireState(SdkState.STARTED);
        checkForBlacklistedPipeline(PipelineType.FULL_SPEED_TEST);

        mFullSpeedTestController.startSpeedTests(callback, modes);
    }

    @Override
    public void stopSpeedTests() {
        // Does nothing when the SDK is not started, but a blacklisted speed test pipeline still
        // throws here.
        if (mSdkState.contains(SdkState.STARTED)) {
            checkForBlacklistedPipeline(PipelineType.FULL_SPEED_TEST);

            mFullSpeedTestController.stopSpeedTests();
        }
    }

    @Override
    public void rateCurrentConnection(int ratingMin, int ratingMax, int rating, Map<String, Object> attributes) {
        // The rating range and value are forwarded to the data collection controller as given.
        requireState(SdkState.STARTED);
        checkForBlacklistedPipeline(PipelineType.DATA_COLLECTION);

        mDataCollectionController.rateCurrentConnection(ratingMin, ratingMax, rating, attributes);
    }

    @Override
    public void provideSteeringListener(ConnectionSteeringListener connectionSteeringListener) {
        requireState(SdkState.INITIALIZED);

        mConnectionSteeringApi.provideSteeringListener(connectionSteeringListener);
    }

    @Override
    public void startHomeNetworkScan(NetworkScanCallback callback, boolean scanForced) throws HomeNetworkCollectorException {
        requireState(SdkState.STARTED);
        checkForBlacklistedPipeline(PipelineType.DATA_COLLECTION);

        // Scanning is opt-in: a missing enable_home_network_scanning key reads as false, and both
        // that and an explicit false throw HomeNetworkCollectorException.
        if (!mConfig.getBoolean("enable_home_network_scanning", false)) {
            throw new HomeNetworkCollectorException();
        }
        mDataCollectionController.startHomeNetworkScan(callback, scanForced);
    }

    @Override
    public boolean getRoamingState() {
        // Reads the flag put by buildConfigurations and falls back to false only when the key is
        // absent.
        return mConfig.getBoolean(CoreConfig.ROAMING_STATE, false);
    }

    @Override
    public boolean connect(String wifiNetworkSSID) {
        requireState(SdkState.INITIALIZED);

        return mConnectionSteeringApi.connect(wifiNetworkSSID);
    }

    @Override
    public boolean disconnect() {
        requireState(SdkState.INITIALIZED);

        return mConnectionSteeringApi.disconnect();
    }

    /**
     * Because STARTED is only ever added alongside INITIALIZED, requiring STARTED also implies
     * initialization.
     */
    private void requireState(SdkState state) {
        if (!mSdkState.contains(state)) {
            throw SdkStateException.forExpectedState(state);
        }
    }

    /**
     * Initializes the steering API before attaching the listener that records session usage.
     */
    ConnectionSteeringApi initConnectionSteering(Context context, SessionListener sessionListener) {
        ConnectionSteeringApi connectionSteeringApi = ConnectionSteering.api();
        connectionSteeringApi.init(context);
        connectionSteeringApi.setSessionListener(sessionListener);
        return connectionSteeringApi;
    }

    UsageStatisticsHolder buildUsageStatisticsHolder(Context context) {
        // Statistics persist in the same shared preferences that hold the country code and the
        // refresh timestamp.
        return new UsageStatisticsHolder(mSharedPreferences);
    }

    RemoteConfig initRemoteConfig(Context context, Pipeline.Config configuration, OneClient client) {
        // Identifies the app to the settings service by APP_NAME (already realm-suffixed),
        // APP_VERSION and the fixed OS name, through an API built on the same OneClient.
        return new RemoteConfig(configuration.getString(CoreConfig.APP_NAME),
                configuration.getString(CoreConfig.APP_VERSION),
                OS_NAME,
                client.buildApi(SettingsApi.class),
                context);
    }

    OneClient initOneClient(Context context,
                            Pipeline.Config configuration,
                            DeviceInfo deviceInfo,
                            boolean isRoaming) {
        // Every client setting must be non-null, or NullPointerException aborts init or the update
        // before a client exists. The send-disabled supplier reads mConfig on each call, so it
        // follows later configuration changes, while the roaming flag stays fixed for the life of
        // this client.
        return newOneClient(
                new OneClientConfig(
                        Objects.requireNonNull(configuration.getString(ClientConfig.BASE_URL)),
                        Objects.requireNonNull(configuration.getString(ClientConfig.CLIENT_ID)),
                        Objects.requireNonNull(configuration.getString(ClientConfig.CLIENT_SECRET)),
                        Objects.requireNonNull(configuration.getString(CoreConfig.APP_INSTALLATION_ID)),
                        Objects.requireNonNull(configuration.getString(CoreConfig.APP_REALM)),
                        Objects.requireNonNull(deviceInfo)
                ),
                new SharedPreferencesTokenCache(context),
                () -> mConfig.getBoolean(ScConfig.SEND_MESSAGES_DISABLED, false),
                isRoaming
        );
    }

    private OneClient newOneClient(OneClientConfig config,
                                   TokenCache credentials,
                                   Supplier<Boolean> sendMessagesDisabled,
                                   boolean isRoamingCountry) {
        // Adds two interceptors in this order: one built on the shared preferences with
        // refreshConfig as its callback, and one given the context, the send-disabled supplier and
        // the roaming flag.
        return newOneClient(
                config,
                credentials,
                new RemoteConfigRefreshInterceptor(mSharedPreferences, this::refreshConfig),
                new SuppressionInterceptor(mContext, sendMessagesDisabled, isRoamingCountry)
        );
    }

    /**
     * Protected, so a subclass may build its own client from the given config, token cache and
     * interceptors.
     */
    protected OneClient newOneClient(OneClientConfig config,
                                     TokenCache credentials,
                                     Interceptor... interceptors) {
        return new OneClient(
                config,
                credentials,
                interceptors
        );
    }

    @Override
    public void onCountryCode(GeoPointRecord geoPointRecord, String countryCode) {
        Timber.v("CountryCode: %s (%s, %s)", countryCode, geoPointRecord.getGeoPoint().getLatitude(), geoPointRecord.getGeoPoint().getLongitude());
        // Checks the code against the whitelist in the current merged config.
        setRoamingAndUpdateIfChanged(countryCode, isRoamingCountry(mConfig, countryCode));
    }

    /**
     * A null code means unknown and never counts as roaming; any other code is roaming unless the
     * whitelist holds an exact, case-sensitive match. With whitelist {"DE","AT"}, "AT" gives false
     * and "FR" gives true; with the empty default every non-null code, including "N/A", is
     * roaming.
     */
    private boolean isRoamingCountry(Pipeline.Config configuration, String countryCode) {
        if (countryCode == null) {
            return false; // no country code known
        }
        boolean roaming = true;
        String[] roamingWhitelist = Objects.requireNonNull(
                configuration.get(CoreConfig.ROAMING_WHITELIST, DEFAULT_ROAMING_WHITELIST));
        for (String country : roamingWhitelist) {
            if (Objects.equals(country, countryCode)) {
                roaming = false;
            }
        }
        return roaming;
    }

    @Override
    public void onCountryCodeUnavailable(GeoPointRecord geoPointRecord) {
        Timber.v("CountryCodeUnavailable (%s, %s)", geoPointRecord.getGeoPoint().getLatitude(), geoPointRecord.getGeoPoint().getLongitude());
        // Storing "N/A" makes a later init, which finds a non-null code missing from the
        // whitelist, derive roaming as well.
        setRoamingAndUpdateIfChanged(COUNTRY_CODE_UNAVAILABLE, true); // always roaming in case of error
    }

    @Override
    public void onCountryCodeError(GeoPointRecord geoPointRecord, Throwable throwable) {
        // Errors are only logged; the stored country code and the roaming state stay unchanged.
        Timber.v(throwable, "CountryCodeError (%s, %s)", geoPointRecord.getGeoPoint().getLatitude(), geoPointRecord.getGeoPoint().getLongitude());
    }

    private void setRoamingAndUpdateIfChanged(String countryCode, boolean isRoaming) {
        // Written before the comparison because the rebuild in updateConfiguration reads the code
        // back from preferences to derive ROAMING_STATE; commit writes synchronously.
        mSharedPreferences.edit()
                .putString(KEY_LAST_COUNTRY_CODE, countryCode)
                .commit();

        // The key is always present, because buildConfigurations puts it into mLocalConfig and
        // every mConfig is built from that.
        boolean previousRoaming = mConfig.getBoolean(CoreConfig.ROAMING_STATE);
        if (previousRoaming != isRoaming) {
            Timber.v("Update roaming: %s -> %s", previousRoaming, isRoaming);
            // mLocalConfig already carries the app name suffix, so it goes straight to the private
            // overload rather than through amendAppName, which avoids a second suffix.
            updateConfiguration(mLocalConfig, mRemoteConfig.loadFromCache());
        } else {
            Timber.v("Roaming unchanged: %s", previousRoaming);
        }
    }

    void registerLifecycleObserver() {
        // On re-init the previous observer is removed first, so the process lifecycle holds only
        // the one from the current steering API.
        if (mAppLifecycleObserver != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(mAppLifecycleObserver);
        }
        mAppLifecycleObserver = mConnectionSteeringApi.getAppLifecycleObserver(mContext);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);
    }

    private boolean isPipelineBlackListed(PipelineType pipelineType) {
        // Entries are matched with equals against the enum, so only PipelineType values take
        // effect; a string such as "KPI" never matches.
        // The remote configuration gives the list as JSON strings, e.g. ["KPI"].
        Object blackListValue = Objects.requireNonNull(mConfig.<Object>get(ScConfig.PIPELINE_BLACKLIST, new Object[0]));
        // Accepts either a Collection or an Object[]. The default empty array blacklists nothing,
        // and any other value type fails the cast with ClassCastException.
        Object[] blackList = blackListValue instanceof java.util.Collection ? ((java.util.Collection<?>) blackListValue).toArray() : (Object[]) blackListValue;
        for (Object item : blackList) {
            // Matches either the enum itself or its name, so both PipelineType.KPI and the string
            // "KPI" blacklist KPI; name matching is case-sensitive.
            if (Objects.equals(item, pipelineType) || pipelineType.name().equals(item)) {
                return true;
            }
        }
        return false;
    }

    void checkForBlacklistedPipeline(PipelineType pipelineType) {
        if (isPipelineBlackListed(pipelineType)) {
            // Public calls use this to fail fast naming the pipeline, whereas start skips
            // blacklisted controllers without throwing.
            throw new PipelineBlacklistedException(pipelineType);
        }
    }
}

/*
 * Copies settings from a pipeline configuration into the central repository. saveConfig builds
 * five independent Completables, each wrapping one repository write on the io scheduler, and
 * merges them so they can run at the same time. Nothing is written until the returned Completable
 * is subscribed. The two connection profiles fall back to built-in default configurations when
 * their entry is missing or is not a map. The two boolean settings fall back to the value the
 * repository already holds, so an absent key keeps the current state.
 */
package de.meldalio.android.connectivitymanagement;

import de.meldalio.android.connectivitymanagement.connection.ConnectionPreferenceConfig;
import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.collect.core.CoreConfig;
import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.core.utils.MissingConfigException;
import de.meldalio.collect.models.records.kpi.ConnectionPreference;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import timber.log.Timber;

class ConfigHelper {

    static Completable saveConfig(CentralRepository centralRepository, Pipeline.Config config) {
        Completable abcConfig = saveAbcProfileConfig(centralRepository, config);
        Completable wifiFirstConfig = saveWifi1stProfileConfig(centralRepository, config);
        Completable kpiConfig = saveKpiFilterProfileConfig(centralRepository, config);
        Completable roamingState = saveRoamingStateConfig(centralRepository, config);
        Completable appId = saveAppInstallationId(centralRepository, config);

        // With mergeArrayDelayError, a failing write does not cancel the others. An error is
        // signalled only after all five sources have terminated, so the caller sees a failure only
        // once every remaining write has run.
        return Completable.mergeArrayDelayError(abcConfig, wifiFirstConfig, kpiConfig, roamingState, appId);
    }

    private static Completable saveAppInstallationId(CentralRepository centralRepository,
                                                     Pipeline.Config config) {
        // The installation id is read inside the action, so the config lookup happens on the io
        // thread at subscription time, not when saveConfig is called.
        return Completable.fromAction(() -> centralRepository.setAppId(config.getString(CoreConfig.APP_INSTALLATION_ID)))
                          .subscribeOn(Schedulers.io());
    }

    private static Completable saveAbcProfileConfig(CentralRepository centralRepository, Pipeline.Config config) {
        // The parsed or default ABC profile is stored under ALWAYS_BEST_CONNECTED. The Wi-Fi-first
        // profile below goes through the same path under WIFI_FIRST.
        return Completable.fromAction(() -> centralRepository.saveConnectionPreference(getConnectionPreferenceConfig(config, CMConfig.KEY_PROFILE_ABC, ConnectionPreferenceConfig.ABC_DEFAULT_CONFIG),
                                                                                      ConnectionPreference.ALWAYS_BEST_CONNECTED))
                          .subscribeOn(Schedulers.io());
    }

    private static Completable saveWifi1stProfileConfig(CentralRepository centralRepository, Pipeline.Config config) {
        return Completable.fromAction(() -> centralRepository.saveConnectionPreference(getConnectionPreferenceConfig(config,
                                                                                                                     CMConfig.KEY_PROFILE_WIFI_FIRST,
                                                                                                                     ConnectionPreferenceConfig.WIFI_FIRST_DEFAULT_CONFIG),
                                                                                      ConnectionPreference.WIFI_FIRST))
                          .subscribeOn(Schedulers.io());
    }

    private static Completable saveKpiFilterProfileConfig(CentralRepository centralRepository, Pipeline.Config config) {
        // The repository's current flag is passed as the default, so the stored value stays
        // unchanged when the key is absent. It is read when the action runs, not when the
        // Completable is built.
        return Completable.fromAction(() -> centralRepository.setKPIFilterForUnmanagedNetwork(config.getBoolean(CMConfig.KEY_SHOULD_COLLECT_KPI_FOR_UNMANAGED_NETWORKS,
                                                                                                                centralRepository.shouldProcessKPIForUnmanagedNetworks())))
                          .subscribeOn(Schedulers.io());
    }

    private static Completable saveRoamingStateConfig(CentralRepository centralRepository, Pipeline.Config config) {
        // Roaming uses the same pattern: the stored roaming state is the default when
        // CoreConfig.ROAMING_STATE is not present.
        return Completable.fromAction(() -> centralRepository.setRoaming(config.getBoolean(CoreConfig.ROAMING_STATE,
                                                                                          centralRepository.isRoaming())))
                          .subscribeOn(Schedulers.io());
    }

    private static ConnectionPreferenceConfig getConnectionPreferenceConfig(Pipeline.Config config,
                                                                            String profileId,
                                                                            ConnectionPreferenceConfig defaultProfileConfig) {
        ConnectionPreferenceConfig cpConfig;
        // The entry is cast to a raw Map. A non-map value throws ClassCastException, and a missing
        // key throws MissingConfigException. Both are caught below, and both select the default
        // profile.
        try {
            //noinspection unchecked
            cpConfig = ConnectionPreferenceConfig.createNewProfileConfig((Map) config.get(profileId));
        } catch (ClassCastException | MissingConfigException e) {
            // The warning is logged under the SPEED_TEST tag and names the profile key and the
            // default that replaces it.
            Timber.tag(CMLogTags.SPEED_TEST)
                  .w(e,
                     "[%s] configuration has not been downloaded yet! Using the default profile configuration: [%s]",
                     profileId,
                     defaultProfileConfig);

            // The default constant is returned as is, so callers get the shared default object
            // rather than a new one.
            cpConfig = defaultProfileConfig;
        }

        return cpConfig;
    }
}

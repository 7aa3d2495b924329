package de.meldalio.android.magentaservice.model.util;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.persistence.db.help.ConfigDao;

/**
 * The help config table holds the config in use under id 1 and the last downloaded one under id 2.
 * An instance keeps the configs it last read, so an update that clears the tables before importing
 * a version can still store the downloaded config, or roll back to the one in use.
 */
public class ConfigDaoExtended {

    private static final long CURRENT_CONFIG_ID = 1L;
    private static final long REMOTE_CONFIG_ID = 2L;

    private Config currentConfig;
    private Config remoteConfig;

    public ConfigDao getDao() {
        return App.getModule().getHelpContentDatabase().getDaoSession().getConfigDao();
    }

    /** Null while no config is stored and none was read before. */
    public Config getCurrentConfig() {
        Config config = getDao().load(CURRENT_CONFIG_ID);
        if (config != null) {
            currentConfig = config;
        }
        return currentConfig;
    }

    /**
     * The last downloaded config; once an update has imported its content, the update saves it as
     * the current one (HelpContentModel.saveRemoteConfigAsCurrent), and before any download the
     * packaged config is the current one: then the current config is the remote one.
     */
    public Config getRemoteConfig() {
        Config config = getDao().load(REMOTE_CONFIG_ID);
        if (config != null) {
            remoteConfig = config;
        }
        return remoteConfig != null ? remoteConfig : getCurrentConfig();
    }

    public void deleteCurrentConfig() {
        Config config = getCurrentConfig();
        if (config != null) {
            getDao().delete(config);
        }
        currentConfig = null;
    }
}

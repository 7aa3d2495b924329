package de.meldalio.android.magentaservice.model.util;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.customercenter.persistence.db.help.ConfigDao;

/**
 * The help config table holds the config in use under id 1 and the last downloaded one under id 2.
 */
public class ConfigDaoExtended {

    private static final long CURRENT_CONFIG_ID = 1L;
    private static final long REMOTE_CONFIG_ID = 2L;

    public ConfigDao getDao() {
        return App.getModule().getHelpContentDatabase().getDaoSession().getConfigDao();
    }

    /** Null while no config is stored. */
    public Config getCurrentConfig() {
        return getDao().load(CURRENT_CONFIG_ID);
    }

    public Config getRemoteConfig() {
        return getDao().load(REMOTE_CONFIG_ID);
    }

    public void deleteCurrentConfig() {
        Config config = getCurrentConfig();
        if (config != null) {
            getDao().delete(config);
        }
    }
}

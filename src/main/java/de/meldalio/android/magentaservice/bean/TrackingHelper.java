/*
 * Keeps a lazily created shared instance holding the content format and version as
 * "format.version", e.g. 3 and 12 give "3.12". It falls back to fixed text when no config exists
 * or reading it throws.
 */
package de.meldalio.android.magentaservice.bean;

import de.meldalio.android.customercenter.persistence.db.help.Config;
import de.meldalio.android.magentaservice.model.util.ConfigDaoExtended;
import de.meldalio.android.magentaservice.util.MsaLogger;

public class TrackingHelper {

    private static TrackingHelper instance;
    private String formatVersion;


    /**
     * The first call creates the instance and computes the string once; later config changes show
     * only after updateFormatVersion is called.
     */
    public static TrackingHelper getInstance() {
        if (instance == null) {
            instance = new TrackingHelper();
            instance.init();
        }
        return instance;
    }

    private void init() {
        updateFormatVersion();
    }

    public String getFormatVersion() {
        return formatVersion;
    }

    /**
     * The two fallback texts distinguish a missing config row from a failed database read.
     */
    public void updateFormatVersion() {
        try {
            Config config = new ConfigDaoExtended().getCurrentConfig();
            if (config != null) {
                formatVersion = String.format("%d.%d", config.getCurrentContentFormat(), config.getCurrentContentVersion());
            } else {
                MsaLogger.w("Currently content format and version are unknown.");
                formatVersion = "unknown content format and version in app with version8.0.2";
            }
        } catch (Exception e) {
            MsaLogger.w("Currently content format and version are unknown, db not existent.");
            formatVersion = "unknown content format and version in app(db) with version8.0.2";
        }
    }
}

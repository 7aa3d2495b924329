/*
 * Loads key/value settings once from an asset into a Properties object and serves them by key, and
 * a system property can replace any single value. The single instance is created lazily by the
 * first getInstance call, which needs App.getInstance() to be set already. The getters below are
 * thin wrappers around get, each for one fixed key.
 */
package de.meldalio.android.customercenter.application;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import de.meldalio.android.customercenter.App;

/**
 * The app's settings (server URLs, client ids, placements, package names), read from the asset
 * {@code app.properties}. A system property "app.&lt;key&gt;" overrides a key, so that a test or
 * the start command can point a server elsewhere.
 */
public class AppProperties {

    public static final String ASSET = "app.properties";
    public static final String OVERRIDE_PREFIX = "app.";

    /**
     * Created by the first getInstance call, so the asset is read once per process.
     */
    private static AppProperties instance;

    private final Properties properties = new Properties();

    private AppProperties() {
        try (InputStream in = App.getInstance().getAssets().open(ASSET)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing or unreadable asset ends the load with IllegalStateException, so
            // getInstance throws and nothing is cached; the next call tries again.
            throw new IllegalStateException("missing asset " + ASSET, e);
        }
    }

    public static synchronized AppProperties getInstance() {
        if (instance == null) {
            instance = new AppProperties();
        }
        return instance;
    }

    /**
     * Lookup order: the system property "app." plus the key, then the asset's key, then an empty
     * string. Example: with the system property app.backendBaseUrl set, get("backendBaseUrl")
     * returns it whatever the asset holds. A key found in neither place gives "", never null.
     */
    public String get(String key) {
        return System.getProperty(OVERRIDE_PREFIX + key, properties.getProperty(key, ""));
    }

    public boolean isDev() {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing key or any
        // other text means not dev.
        return Boolean.parseBoolean(get("dev"));
    }

    public String getBackendBaseUrl() {
        return get("backendBaseUrl");
    }

    public String getDDSClientId() {
        return get("ddsClientId");
    }

    public String getOpenIdUrl() {
        return get("openIdUrl");
    }

    public String getOpenIdUrlDomain() {
        return get("openIdUrlDomain");
    }

    public String getSSOClientId() {
        return get("ssoClientId");
    }

    public String getSSOScope() {
        return get("ssoScope");
    }

    public String getSSOXrdsId() {
        return get("ssoXrdsId");
    }

    public String getRegisterNewAccountUrl() {
        return get("registerNewAccountUrl");
    }

    public String getMiyukiUrl() {
        return get("miyukiUrl");
    }

    public String getMessagesPlacement() {
        return get("messagesPlacement");
    }

    public String getRecommendationsPlacement() {
        return get("recommendationsPlacement");
    }

    public String getRecommendationsAb722Placement() {
        return get("recommendationsAb722Placement");
    }

    public String getMagentaeinsPlacement() {
        return get("magentaeinsPlacement");
    }

    public String getKek40Placement() {
        return get("kek40Placement");
    }

    public String getSprachboxProPackageName() {
        return get("sprachboxProPackageName");
    }

    public String getSprachboxProTTabPackageName() {
        return get("sprachboxProTTabPackageName");
    }

    public String getUrlGoogleStoreSearchPdfViewer() {
        return get("urlGoogleStoreSearchPdfViewer");
    }

    public String requestDiasConfigUrl() {
        return get("diasConfigUrl");
    }

    public String requestDiasUserName() {
        return get("diasUserName");
    }

    public String requestDiasPassword() {
        return get("diasPassword");
    }
}

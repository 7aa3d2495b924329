package de.meldalio.collect.core;

import androidx.annotation.NonNull;

/**
 * Use the config keys listed under {@link Pipeline.Config}
 * to adapt library behaviour.
 */
public final class CoreConfig {

    /**
     * Not instantiable. The class only holds key names for Pipeline.Config lookups, and a changed
     * string no longer finds values stored under the old key.
     */
    private CoreConfig() {}

    /** Current consent version */
    @NonNull public static final String CONSENT_VERSION = "consentVersion";

    /** The installation ID */
    @NonNull public static final String APP_INSTALLATION_ID = "appInstallationID";

    /** Realm of the installed app */
    @NonNull public static final String APP_REALM = "realm";

    /** The version of the current SDK */
    @NonNull public static final String SDK_VERSION = "sdkVersion";

    /** The name of the current SDK */
    @NonNull public static final String SDK_NAME = "sdkName";

    /** The version of the current app */
    @NonNull public static final String APP_VERSION = "appVersion";

    /** The name of the current app */
    @NonNull public static final String APP_NAME = "appName";

    /** The status if the device is roaming */
    @NonNull public static final String ROAMING_STATE = "roamingState";

    /** The roaming whitelist */
    @NonNull public static final String ROAMING_WHITELIST = "roamingWhitelist";
}

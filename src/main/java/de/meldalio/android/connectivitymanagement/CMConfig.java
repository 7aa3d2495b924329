/*
 * Keys into the pipeline configuration that ConfigHelper reads for the connection profiles and the
 * KPI filter.
 */
package de.meldalio.android.connectivitymanagement;

public class CMConfig {

    static final String KEY_PROFILE_ABC       = "profileAbc";
    static final String KEY_PROFILE_WIFI_FIRST = "profileWifiFirst";
    public static final String KEY_SHOULD_COLLECT_KPI_FOR_UNMANAGED_NETWORKS = "should_Collect_KPI_For_Unmanaged_Networks";
}

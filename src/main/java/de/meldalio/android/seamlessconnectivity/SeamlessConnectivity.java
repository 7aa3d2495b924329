/*
 * Hands out one process-wide SeamlessConnectivityApi, creating a SeamlessConnectivityImpl on the
 * first getApi call when no instance has been set.
 */
package de.meldalio.android.seamlessconnectivity;

/**
 * Starting point for the seamless connectivity.
 */
public final class SeamlessConnectivity {
    private static SeamlessConnectivityApi mSeamlessConnectivityApi;

    private SeamlessConnectivity() {}

    public static SeamlessConnectivityApi getApi() {
        if (mSeamlessConnectivityApi == null) {
            createSeamlessConnectivity();
        }

        return mSeamlessConnectivityApi;
    }

    private static void createSeamlessConnectivity() {
        setSeamlessConnectivityApi(new SeamlessConnectivityImpl());
    }

    /**
     * Lets code in this package swap in another instance; setting null makes the next getApi
     * create a fresh SeamlessConnectivityImpl.
     */
    static void setSeamlessConnectivityApi(final SeamlessConnectivityApi api) {
        mSeamlessConnectivityApi = api;
    }


}

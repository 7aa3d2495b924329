/*
 * Static helpers that fetch the platform ConnectivityManager from the application context, plus a
 * shortcut for the active network's NetworkInfo, which can be null when no network is active.
 */
package de.meldalio.android.connectivitymanagement.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class RxConnectivityManager {

    private RxConnectivityManager(){
        // Throws even if reached by reflection, so the class stays a holder of static methods
        // only.
        throw new AssertionError("No instances.");
    }

    public static ConnectivityManager getConnectivityManager(Context appContext) {
        // Going through the application context avoids holding an Activity context inside the
        // service reference.
        return (ConnectivityManager) appContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        return getConnectivityManager(context).getActiveNetworkInfo();
    }

}

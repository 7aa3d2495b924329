package de.meldalio.android.magentaservice.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import de.meldalio.android.customercenter.App;

public class PermissionUtil {


    /**
     * Checks if the permission is granted
     * @param permission the permission that needs to be granted
     * @return true if the given permission is granted for the app
     */
    public static boolean isPermissionGranted(Context context, String permission){

        // permissions always granted in Android versions < Marshmallow
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            // Below API 23 this returns true without asking, for any permission string.
            return true;
        }

        int checkSelfPermissionResult = ContextCompat.checkSelfPermission(context, permission);

        if(checkSelfPermissionResult != PackageManager.PERMISSION_GRANTED){
            return false;
        }

        return true;

    }

    /**
     * Checks if location service is enabled
     */
    public static boolean isLocationServiceEnabled() {
        // Uses the application Context from App, so it works without a Context argument.
        LocationManager lm = (LocationManager) App.getInstance().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        if (lm != null) {
            try {
                // An exception from a provider leaves its flag false.
                gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {}

            try {
                networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {}
        }

        // True if either the GPS or the network provider is on.
        return gpsEnabled || networkEnabled;
    }
}

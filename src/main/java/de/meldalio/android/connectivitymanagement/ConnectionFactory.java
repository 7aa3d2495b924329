/*
 * Builds the platform controllers for Wi-Fi and cellular. The Wi-Fi controller depends on the
 * platform version: below Android Q it is NetworkConnectorPreAndroidQ, and from Q onward it is
 * NetworkConnectorPostAndroidQ. Both are handed out as WifiController. Each call creates a new
 * instance and nothing is cached.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.cellular.CellularController;
import de.meldalio.android.connectivitymanagement.cellular.CellularControllerImpl;
import de.meldalio.android.connectivitymanagement.networks.NetworkConnectorPostAndroidQ;
import de.meldalio.android.connectivitymanagement.networks.NetworkConnectorPreAndroidQ;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;
import de.meldalio.android.connectivitymanagement.wifi.WifiController;

public class ConnectionFactory {

    public static WifiController getWifiController(Context context) {
        if (!VersionCheck.isAtLeastAndroidQ()) {
            return new NetworkConnectorPreAndroidQ(context);
        } else {
            return new NetworkConnectorPostAndroidQ(context);
        }
    }

    public static CellularController getCellularController(Context context) {
        return new CellularControllerImpl(context);
    }
}

/*
 * Declares the cellular queries that CellularControllerImpl answers from the platform
 * ConnectivityManager and TelephonyManager: whether the active network is mobile, details of a
 * mobile network, subtype-to-generation mapping, operator name and mobile coexistence.
 */
package de.meldalio.android.connectivitymanagement.cellular;

import android.net.ConnectivityManager;

import de.meldalio.android.connectivitymanagement.connection.model.MobileDetails;
import de.meldalio.collect.models.records.kpi.Coexistence;
import de.meldalio.collect.models.records.kpi.ConnectionType;

public interface CellularController {

    ConnectivityManager getConnectivityManager();

    boolean isCurrentNetworkMobile();
    /**
     * With shouldBeConnected false, a mobile network that is active but not yet connected also
     * counts.
     */
    boolean isCurrentNetworkMobile(boolean shouldBeConnected);

    MobileDetails getCurrentMobileDetails();

    ConnectionType getMobileConnectionType(int subType);

    String getNetworkOperatorName();

    Coexistence getMobileCoexistence();
}

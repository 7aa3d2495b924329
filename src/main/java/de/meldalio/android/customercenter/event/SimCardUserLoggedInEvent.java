/*
 * Event carrying one SimcardLoginUtil.Status, which the constructor stores in a public field that
 * stays writable afterwards.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.util.SimcardLoginUtil;

/**
 * Occurs when SimUser successfully logged in
 */

public class SimCardUserLoggedInEvent {

    public SimcardLoginUtil.Status lastCheckedConnectivityStatus;

    public SimCardUserLoggedInEvent(SimcardLoginUtil.Status lastCheckedConnectivityStatus) {
        // Stored as given, so a null status reaches receivers unchanged.
        this.lastCheckedConnectivityStatus = lastCheckedConnectivityStatus;
    }
}

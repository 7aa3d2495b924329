/*
 * Immutable outcome of a wifi comparison: the chosen connection action, the SSID and BSSID of the
 * current wifi, the best candidate found, and whether the respective wifi should be blacklisted.
 */
package de.meldalio.android.connectivitymanagement.connection.model;

import com.google.common.base.MoreObjects;

public class WifiComparatorResult {

    public enum ConnectionAction {
        STAY_WITH_CURRENT_CONNECTION,
        SWITCH_TO_BEST_CANDIDATE,
        SWITCH_TO_MOBILE
    }

    private final ConnectionAction action;
    private final String currentSsid;
    private final String currentBssid;
    private final BestCandidateResult bestCandidateResult;
    private final boolean blacklistRespectiveWifi;

    public WifiComparatorResult(ConnectionAction action, String currentSsid, String currentBssid, BestCandidateResult bestCandidateResult, boolean blacklistRespectiveWifi) {
        this.action = action;
        this.currentSsid = currentSsid;
        this.currentBssid = currentBssid;
        this.bestCandidateResult = bestCandidateResult;
        this.blacklistRespectiveWifi = blacklistRespectiveWifi;
    }

    public ConnectionAction getAction(){
        return action;
    }

    public String getCurrentSsid(){
        return currentSsid;
    }

    public BestCandidateResult getBestCandidateResult() {
        return bestCandidateResult;
    }

    public String getCurrentBssid() {
        return currentBssid;
    }

    /**
     * This is only the flag passed in at construction, and this class performs no blacklisting
     * itself.
     */
    public boolean blacklistRespectiveWifi(){
        return blacklistRespectiveWifi;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("currentSsid", currentSsid)
                .add("bestCandidateSsid", bestCandidateResult != null ? bestCandidateResult.get() : null)
                .add("action", action.name())
                .add("blacklistRespectiveWifi", blacklistRespectiveWifi)
                .toString();
    }
}

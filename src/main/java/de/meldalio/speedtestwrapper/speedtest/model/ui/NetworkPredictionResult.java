/*
 * Pairs a UDP test result from the speed test library with a NetworkRating converted from an
 * integer code. The Builder collects both values, and build() hands them to the constructor, which
 * converts the code once so the getters only return stored values.
 */
package de.meldalio.speedtestwrapper.speedtest.model.ui;

import de.melvono.telekom.speedtest.UdpTestResult;
import de.meldalio.speedtestwrapper.speedtest.NetworkRating;

public class NetworkPredictionResult extends Result {

    private UdpTestResult mUdpTestResult;
    private NetworkRating mNetworkRating;

    private NetworkPredictionResult(UdpTestResult udpTestResult, int ratingValue) {
        this.mUdpTestResult = udpTestResult;
        this.mNetworkRating = getNetworkRatingValue(ratingValue);
    }

    public UdpTestResult getUdpTestResult() {
        return mUdpTestResult;
    }

    public NetworkRating getNetworkRating() {
        return mNetworkRating;
    }

    /**
     * Maps the codes 0 to 4 onto Bad, TwoG, Edge, DSL and LTE in that order. The default label
     * sits above case 0 and falls through to it, so any other code, such as 5 or -1, also yields
     * Bad.
     */
    private NetworkRating getNetworkRatingValue(int ratingValue) {
        switch (ratingValue) {
            default:
            case 0:
                return NetworkRating.Bad;
            case 1:
                return NetworkRating.TwoG;
            case 2:
                return NetworkRating.Edge;
            case 3:
                return NetworkRating.DSL;
            case 4:
                return NetworkRating.LTE;
        }
    }

    public static class Builder {

        private UdpTestResult mUdpTestResult;
        private int mRatingValue;

        public Builder() {
        }

        public Builder setUdpTestResult(UdpTestResult udpTestResult) {
            this.mUdpTestResult = udpTestResult;
            return this;
        }

        public Builder setRatingValue(int ratingValue) {
            this.mRatingValue = ratingValue;
            return this;
        }

        /**
         * An unset rating stays 0 and so becomes Bad, and an unset UDP result is passed on as
         * null.
         */
        public NetworkPredictionResult build() {
            return new NetworkPredictionResult(mUdpTestResult, mRatingValue);
        }
    }
}

/*
 * Holds a mutable record for one speed test, tied to a random local id made at construction. The
 * network summary is set then and can be replaced. The UDP start time, round-trip record, finish
 * time, classification and model id stay null until their setters run. It does not override
 * equals, so instances compare by identity.
 */
package de.meldalio.collect.android.collector.speedtest.model;

import de.meldalio.collect.models.network.classification.Classification;
import de.meldalio.collect.models.network.speedtest.IcmpUdpRoundTripRecord;

import java.util.UUID;

public class SpeedTestResult {
    private final String mUuid;
    private NetworkSummary mNetworkSummary;
    /**
     * A boxed Long, so an unset start time reads as null rather than zero.
     */
    private Long mUdpTestStarted;
    private IcmpUdpRoundTripRecord mUdpTestResult;
    private Long mUdpTestFinished;
    private Classification mClassification; // network classification

    private String mNetworkRatingModelId;

    public SpeedTestResult(NetworkSummary ns) {
        // A new random id for each instance, so two results for the same network still have
        // different ids.
        mUuid = UUID.randomUUID().toString(); // local unique id
        mNetworkSummary = ns;
    }

    public String getUuid() {
        return mUuid;
    }

    public Long getUdpTestStarted() {
        return mUdpTestStarted;
    }

    public void setUdpTestStarted(Long udpTestStarted) {
        mUdpTestStarted = udpTestStarted;
    }

    public IcmpUdpRoundTripRecord getUdpTestResult() {
        return mUdpTestResult;
    }

    public void setUdpTestResult(IcmpUdpRoundTripRecord udpTestResult) {
        mUdpTestResult = udpTestResult;
    }

    public Long getUdpTestFinished() {
        return mUdpTestFinished;
    }

    public void setUdpTestFinished(Long udpTestFinished) {
        mUdpTestFinished = udpTestFinished;
    }

    public Classification getClassification() {
        return mClassification;
    }

    public void setClassification(Classification classification) {
        mClassification = classification;
    }

    public NetworkSummary getNetworkSummary() {
        return mNetworkSummary;
    }

    public void setNetworkSummary(NetworkSummary ns) {
        mNetworkSummary = ns;
    }

    public String getNetworkRatingModelId() {
        return mNetworkRatingModelId;
    }

    public void setNetworkRatingModelId(String modelId) {
        mNetworkRatingModelId = modelId;
    }
}

/*
 * Immutable result pairing a Classification with a NetworkType, plus a QualityType derived from
 * the classification once at construction. Instances come from the nested Builder, since the
 * constructor is package-private.
 */
package de.meldalio.collect.models.network;

import de.meldalio.collect.models.network.classification.Classification;

public class SharedNetworkClassificationResult {

    private final Classification mClassification;

    private final QualityType mQualityType;

    private final NetworkType mNetworkType;

    SharedNetworkClassificationResult(Classification classification, NetworkType networkType) {

        mClassification = classification;
        // Must follow the assignment of mClassification, because setQualityType switches on that
        // field; a null classification, as from a Builder whose setClassification was never
        // called, throws NullPointerException here.
        mQualityType = setQualityType();
        mNetworkType = networkType;

    }

    /**
     * Collapses the seven grades into three speed levels; UNCLASSIFIED is the only grade that
     * reaches the default, and it yields UNKNOWN.
     */
    private QualityType setQualityType() {

        switch (mClassification) {
            case BAD:
            case SLOW:
                return QualityType.SLOW;
            case OK:
                return QualityType.MODERATE;
            case GOOD:
            case FAST:
            case VERY_FAST:
                return QualityType.FAST;
            default:
                return QualityType.UNKNOWN;

        }
    }

    public Classification getClassification() {
        return mClassification;
    }

    public QualityType getQualityType() {
        return mQualityType;
    }

    public NetworkType getNetworkType() {
        return mNetworkType;
    }


    public static class Builder {

        private Classification mClassification;
        private NetworkType mNetworkType;

        public Builder setClassification(Classification classification) {
            mClassification = classification;
            return this;
        }

        public Builder setNetworkType(NetworkType networkType) {
            mNetworkType = networkType;
            return this;
        }

        public SharedNetworkClassificationResult build() {

            return new SharedNetworkClassificationResult(mClassification, mNetworkType);
        }
    }
}

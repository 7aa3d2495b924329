/*
 * Carries four nullable Integer inputs, a rating and a quality for Wi-Fi and for cellular, built
 * through Builder and attached to NetworkChangeRecord as steeringDecisionValues. Values are fixed
 * at construction and exposed through getters, and toString uses Guava's MoreObjects helper for
 * logging.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.common.base.MoreObjects;
import com.google.gson.annotations.SerializedName;

public class SteeringDecisionValues {

    @SerializedName("wifiRating")
    private final Integer mWifiRating;
    @SerializedName("cellularRating")
    private final Integer mCellularRating;
    @SerializedName("wifiQuality")
    private final Integer mWifiQuality;
    @SerializedName("cellularQuality")
    private final Integer mCellularQuality;

    /**
     * Private, so Builder is the only way in; all four parameters are Integer, so build() must
     * keep this rating-then-quality, Wi-Fi-then-cellular order.
     */
    private SteeringDecisionValues(Integer wifiRating, Integer cellularRating, Integer wifiQuality, Integer cellularQuality) {
        this.mWifiRating = wifiRating;
        this.mCellularRating = cellularRating;
        this.mWifiQuality = wifiQuality;
        this.mCellularQuality = cellularQuality;
    }

    public Integer getWifiRating() {
        return mWifiRating;
    }

    public Integer getCellularRating() {
        return mCellularRating;
    }

    public Integer getWifiQuality() {
        return mWifiQuality;
    }

    public Integer getCellularQuality() {
        return mCellularQuality;
    }

    /**
     * Lists each field under its Java name, not its JSON key, and shows null values as null, e.g.
     * SteeringDecisionValues{mWifiRating=3, mCellularRating=null, ...}.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mWifiRating", mWifiRating)
                .add("mCellularRating", mCellularRating)
                .add("mWifiQuality", mWifiQuality)
                .add("mCellularQuality", mCellularQuality)
                .toString();
    }

    /**
     * Unset fields reach the record as null, and each build() call returns a new instance from the
     * current values.
     */
    public static final class Builder {
        private Integer mWifiRating;
        private Integer mCellularRating;
        private Integer mWifiQuality;
        private Integer mCellularQuality;

        public Builder setWifiRating(Integer mWifiRating) {
            this.mWifiRating = mWifiRating;
            return this;
        }

        public Builder setCellularRating(Integer mCellularRating) {
            this.mCellularRating = mCellularRating;
            return this;
        }

        public Builder setWifiQuality(Integer mWifiQuality) {
            this.mWifiQuality = mWifiQuality;
            return this;
        }

        public Builder setCellularQuality(Integer mCellularQuality) {
            this.mCellularQuality = mCellularQuality;
            return this;
        }

        public SteeringDecisionValues build() {
            return new SteeringDecisionValues(mWifiRating, mCellularRating, mWifiQuality, mCellularQuality);
        }
    }
}

/*
 * Immutable record of one ICMP or UDP round-trip measurement, serialized with Gson under short
 * keys: target address, timing, packet counts, round-trip statistics, jitter, loss and per-packet
 * records. It is built only through its Builder, which also fills the error, order and config
 * fields inherited from Result. The environment and the classification record are attached
 * afterwards through setters. getPacketRoundTripTimes turns the first package records into a
 * fixed-length array.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class IcmpUdpRoundTripRecord extends Result {

    /**
     * Serves both as the minimum number of package records required and as the length of the
     * returned array, so changing it changes both.
     */
    private static final int AMOUNT_OF_RTT_VALUES_FOR_ML = 10;

    /**
     * The SerializedName keys form the JSON format; renaming a Java field is harmless, but
     * changing a key changes what is written and read.
     */
    @SerializedName("addr")
    private final String mAddress;

    @SerializedName("t0")
    private final long mStartTime;

    /**
     * Kept as supplied: the Builder does not derive the duration from start and end time, so all
     * three are set separately.
     */
    @SerializedName("tn")
    private final long mEndTime;

    @SerializedName("td")
    private final long mDuration;

    /**
     * Boxed so a value can stay null. The int, long, double and float getters unbox, so a null
     * field throws NullPointerException when read.
     */
    @SerializedName("pn")
    private final Integer mSentPackages;

    @SerializedName("pl")
    private final Integer mLostPackages;

    @SerializedName("ps")
    private final Long mPackageSize;

    @SerializedName("bps")
    private final Long mSpeed;

    @SerializedName("pc")
    private final Integer mPackagesCorrupted;

    @SerializedName("mirt")
    private final Integer mMinRoundTripTime;

    @SerializedName("mart")
    private final Integer mMaxRoundTripTime;

    @SerializedName("art")
    private final Integer mAvgRoundTripTime;

    @SerializedName("sdr")
    private final Double mStandardDeviation;

    @SerializedName("jit")
    private final List<Integer> mJitter;

    @SerializedName("plp")
    private final Float mPackageLoss;

    @SerializedName("pr")
    private final List<PackageRecord> mPackageRecords;

    /**
     * Not final: it is absent when the record is built and is set later through
     * setNetworkClassificationRecord; NetworkClassificationMapper reads its classification code
     * and treats null as unclassified.
     */
    @SerializedName("mlc")
    private NetworkClassificationRecord mNetworkClassificationRecord;

    /**
     * Private so that only the Builder creates instances. Besides its own fields it assigns the
     * inherited Result fields directly, which works because they are package-private and both
     * classes share a package; the environment is not among them and stays null until
     * setSpeedTestEnvironment.
     */
    private IcmpUdpRoundTripRecord(String address, long startTime, long endTime, long duration,
                                   Integer sentPackages, Integer lostPackages, Long packageSize,
                                   Long speed, Integer packagesCorrupted, Integer minRoundTripTime,
                                   Integer maxRoundTripTime, Integer avgRoundTripTime,
                                   Double standardDeviation, List<Integer> jitter,
                                   Float packageLoss, boolean containsError, int speedTestOrder,
                                   List<PackageRecord> packageRecords,
                                   List<SpeedTestError> speedTestErrors,
                                   SpeedTestConfig speedTestConfig) {

        mAddress = address;
        mStartTime = startTime;
        mEndTime = endTime;
        mDuration = duration;
        mSentPackages = sentPackages;
        mLostPackages = lostPackages;
        mPackageSize = packageSize;
        mSpeed = speed;
        mPackagesCorrupted = packagesCorrupted;
        mMinRoundTripTime = minRoundTripTime;
        mMaxRoundTripTime = maxRoundTripTime;
        mAvgRoundTripTime = avgRoundTripTime;
        mStandardDeviation = standardDeviation;
        mJitter = jitter;
        mPackageLoss = packageLoss;
        mPackageRecords = packageRecords;
        mContainsError = containsError;
        mSpeedTestOrder = speedTestOrder;
        mSpeedTestErrors = speedTestErrors;
        mSpeedTestConfig = speedTestConfig;

    }


    public String getAddress() {
        return mAddress;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getDuration() {
        return mDuration;
    }

    public int getSentPackages() {
        return mSentPackages;
    }

    public int getLostPackages() {
        return mLostPackages;
    }

    public long getPackageSize() {
        return mPackageSize;
    }

    public long getSpeed() {
        return mSpeed;
    }

    public int getCorruptedPackagesCount() {
        return mPackagesCorrupted;
    }

    public int getMinRoundTripTime() {
        return mMinRoundTripTime;
    }

    public int getMaxRoundTripTime() {
        return mMaxRoundTripTime;
    }

    public int getAvgRoundTripTime() {
        return mAvgRoundTripTime;
    }

    public double getStandardDeviation() {
        return mStandardDeviation;
    }

    public List<Integer> getJitter() {
        return mJitter;
    }

    public float getPackageLoss() {
        return mPackageLoss;
    }

    /**
     * Hands out the stored list without copying, so changes made through it show up in this
     * record.
     */
    public List<PackageRecord> getPackageRecords() {
        return mPackageRecords;
    }

    /**
     * Round-trip times of the first packages, or null if there are fewer than ten package records.
     */
    public int[] getPacketRoundTripTimes() {
        // A null, empty or short list returns null; values are read only from at least ten records.
        if (mPackageRecords != null && mPackageRecords.size() >= AMOUNT_OF_RTT_VALUES_FOR_ML) {
            // A new array on each call, so changes to the result do not reach the package records.
            int[] mlPackageRoundTripTimes = new int[AMOUNT_OF_RTT_VALUES_FOR_ML];
            for (int i = 0; i < AMOUNT_OF_RTT_VALUES_FOR_ML; i++) {
                // Copies by list position, not by sequence number; with fifteen records, positions
                // zero to nine are taken and the last five are dropped.
                mlPackageRoundTripTimes[i] = mPackageRecords.get(i).getRoundTripTime();
            }
            return mlPackageRoundTripTimes;
        }

        return null;

    }

    /**
     * Null until the setter has run.
     */
    public NetworkClassificationRecord getNetworkClassificationRecord() {
        return mNetworkClassificationRecord;
    }

    /**
     * Replaces any earlier record; passing null returns the mapper to its unclassified fallback.
     */
    public void setNetworkClassificationRecord(NetworkClassificationRecord networkClassificationRecord) {
        mNetworkClassificationRecord = networkClassificationRecord;
    }


    /**
     * Collects values with no validation; any setter left uncalled leaves null in the boxed fields
     * and zero or false in the primitives.
     */
    public static class Builder {

        private String mAddress;
        private long mStartTime;
        private long mEndTime;
        private long mDuration;
        private Integer mSentPackages;
        private Integer mLostPackages;
        private Long mPackageSize;
        private Long mSpeed;
        private Integer mPackagesCorrupted;
        private Integer mMinRoundTripTime;
        private Integer mMaxRoundTripTime;
        private Integer mAvgRoundTripTime;
        private Double mStandardDeviation;
        private List<Integer> mJitter;
        private Float mPackageLoss;
        private boolean mContainsError;
        private int mSpeedTestOrder;
        private List<PackageRecord> mPackageRecords;
        private List<SpeedTestError> mSpeedTestErrors;
        private SpeedTestConfig mSpeedTestConfig;


        public Builder setAddress(String address) {
            mAddress = address;
            return this;
        }

        public Builder setStartTime(long startTime) {
            mStartTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            mEndTime = endTime;
            return this;
        }

        public Builder setDuration(long duration) {
            mDuration = duration;
            return this;
        }

        public Builder setSentPackages(Integer sentPackages) {
            mSentPackages = sentPackages;
            return this;
        }

        public Builder setLostPackages(Integer lostPackages) {
            mLostPackages = lostPackages;
            return this;
        }

        public Builder setPackageSize(Long packageSize) {
            mPackageSize = packageSize;
            return this;
        }

        public Builder setSpeed(Long speed) {
            mSpeed = speed;
            return this;
        }

        public Builder setPackagesCorrupted(Integer packagesCorrupted) {
            mPackagesCorrupted = packagesCorrupted;
            return this;
        }

        public Builder setMinRoundTripTime(Integer minRoundTripTime) {
            mMinRoundTripTime = minRoundTripTime;
            return this;
        }

        public Builder setMaxRoundTripTime(Integer maxRoundTripTime) {
            mMaxRoundTripTime = maxRoundTripTime;
            return this;
        }

        public Builder setAvgRoundTripTime(Integer avgRoundTripTime) {
            mAvgRoundTripTime = avgRoundTripTime;
            return this;
        }

        public Builder setStandardDeviation(Double standardDeviation) {
            mStandardDeviation = standardDeviation;
            return this;
        }

        public Builder setJitter(List<Integer> jitter) {
            mJitter = jitter;
            return this;
        }

        public Builder setPackageLoss(Float packageLoss) {
            mPackageLoss = packageLoss;
            return this;
        }

        /**
         * Only stored; hasErrors in Result returns this flag as given and does not look at the
         * error list.
         */
        public Builder setContainsError(boolean containsError) {
            mContainsError = containsError;
            return this;
        }

        public Builder setSpeedTestOrder(int speedTestOrder) {
            mSpeedTestOrder = speedTestOrder;
            return this;
        }

        public Builder setPackageRecords(List<PackageRecord> packageRecords) {
            mPackageRecords = packageRecords;
            return this;
        }

        public Builder setSpeedTestErrors(List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        public Builder setSpeedTestConfig(SpeedTestConfig speedTestConfig) {
            mSpeedTestConfig = speedTestConfig;
            return this;
        }

        /**
         * Passes the fields in the private constructor's parameter order. Several neighbours share
         * a type, such as the three long times or the Integer round-trip values, so swapped
         * arguments would still compile and silently mix values.
         */
        public IcmpUdpRoundTripRecord build() {
            return new IcmpUdpRoundTripRecord(mAddress, mStartTime, mEndTime, mDuration,
                    mSentPackages, mLostPackages, mPackageSize, mSpeed, mPackagesCorrupted,
                    mMinRoundTripTime, mMaxRoundTripTime, mAvgRoundTripTime, mStandardDeviation,
                    mJitter, mPackageLoss, mContainsError, mSpeedTestOrder, mPackageRecords,
                    mSpeedTestErrors, mSpeedTestConfig);
        }
    }
}

package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.melvono.telekom.speedtest.ScanManager;
import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

/**
 * The SpeedTest object is used as a handle to a measurement that was started.
 *
 * You can use the Builder class to prepare the object.
 *
 * Use this object to cancel the measurement and retrieve the speed test mode that is running.
 * The ID set in the builder identifies the measurement when it is cancelled.
 */
public final class SpeedTest {
    /**
     * The ID passed to the scan manager when this measurement is cancelled.
     */
    private final String mId;
    private final ScanManager mScanManager;
    private final SpeedTestMode mSpeedTestMode;

    private SpeedTest(String id, ScanManager scanManager, SpeedTestMode speedTestMode) {
        mId = id;
        mScanManager = scanManager;
        mSpeedTestMode = speedTestMode;
    }

    public String getSpeedTestID() {
        return mId;
    }

    public SpeedTestMode getSpeedTestMode() {
        return mSpeedTestMode;
    }

    /**
     * Send a cancel request to this speed test.
     */
    public void cancel() {
        // Does nothing when no ScanManager was set, because the builder does not require one.
        if (mScanManager != null) mScanManager.cancelMeasurementById(mId);
    }

    public static class Builder {
        private String mId;
        private ScanManager mScanManager;
        private SpeedTestMode mSpeedTestMode;

        public Builder setId(String id) {
            mId = id;
            return this;
        }

        public Builder setScanManager(ScanManager scanManager) {
            mScanManager = scanManager;
            return this;
        }

        public Builder setSpeedTestMode(SpeedTestMode speedTestMode) {
            mSpeedTestMode = speedTestMode;
            return this;
        }

        public SpeedTest build() {
            // No field is checked, so the ID, the manager and the mode may each be null.
            return new SpeedTest(mId, mScanManager, mSpeedTestMode);
        }
    }
}

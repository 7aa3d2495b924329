/*
 * Handle for one speed test: it holds the test's id, mode, start time and the ScanManager it runs
 * on, plus a Record that can be attached afterwards. Instances are made only through the nested
 * Builder, and the handle can report elapsed time and cancel its measurement by id.
 */
package de.meldalio.speedtestwrapper;

import de.melvono.telekom.speedtest.ScanManager;
import de.meldalio.speedtestwrapper.speedtest.SpeedTestMode;
import de.meldalio.speedtestwrapper.speedtest.model.backend.Record;

public class SpeedTest {

    private ScanManager mScanManager;
    private SpeedTestMode mSpeedTestMode;
    private long mStartTime;
    private Record mRecord;
    private String mId;

    /**
     * Private so that the Builder is the only way to create a handle.
     */
    private SpeedTest(String id, ScanManager scanManager, SpeedTestMode speedTestMode, long startTime) {
        mId = id;
        mScanManager = scanManager;
        mSpeedTestMode = speedTestMode;
        mStartTime = startTime;
    }

    /**
     * The record is not set by the Builder; it stays null until this is called.
     */
    public void setRecord(Record record) {
        mRecord = record;
    }


    public String getSpeedTestID() {
        return mId;
    }

    public SpeedTestMode getSpeedTestMode() {
        return mSpeedTestMode;
    }

    public long getTimeStarted() {
        return mStartTime;
    }

    public Record getRecord() {
        return mRecord;
    }

    /**
     * Elapsed time in the unit of the start time, cast to int; start 1000 and current 4500 give
     * 3500, and a difference above Integer.MAX_VALUE wraps.
     */
    public int getDuration(long currentTimeMilli) {
        return (int) (currentTimeMilli - mStartTime);
    }

    /**
     * Cancels through the scan manager by this test's id; without a manager it does nothing.
     */
    public void cancel() {
        if (mScanManager != null) {
            mScanManager.cancelMeasurementById(mId);
        }
    }

    /**
     * Any value left unset is passed on as null, or 0 for the start time.
     */
    public static class Builder {
        private String mId;
        private ScanManager mScanManager;
        private SpeedTestMode mSpeedTestMode;
        private long mStartTime;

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

        public Builder setStartTime(long startTime) {
            mStartTime = startTime;
            return this;
        }

        public SpeedTest build() {
            return new SpeedTest(mId, mScanManager, mSpeedTestMode, mStartTime);
        }
    }
}

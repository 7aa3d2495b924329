package de.meldalio.collect.android.collector.speedtest.wrapper;

import de.meldalio.collect.models.network.speedtest.SpeedTestMode;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents a user defined test order within a single
 * speed test. You will usually create these using the Builder class.
 */
public final class CombinedTest {
    /**
     * List order is run order. Each mode appears at most once, because the builder replaces
     * entries by mode.
     */
    private final List<TestDescriptor> mTestDescriptorList;
    private final SpeedTestCallback mSpeedTestCallback;
    /**
     * The list size at the last allUiTestsAdded() call. It is 0 if that method was never called.
     * Those entries are the first ones in the list.
     */
    private final int mUiTestsCount;

    private CombinedTest(List<TestDescriptor> definitionList, SpeedTestCallback callback, int uiTestsCount) {
        // The builder's own list is stored as it is, so builder calls made after build() also
        // change this test's list.
        mTestDescriptorList = definitionList;
        mSpeedTestCallback = callback;
        mUiTestsCount = uiTestsCount;
    }

    public List<TestDescriptor> getSpeedTestDefinitionList() {
        return mTestDescriptorList;
    }

    public SpeedTestCallback getSpeedTestCallback() {
        return mSpeedTestCallback;
    }

    public int getUiTestsCount() {
        return mUiTestsCount;
    }

    /**
     * Each subclass constructor sets the mode. addOrReplace() matches on it, so it must differ
     * between descriptor kinds and directions.
     */
    public abstract static class TestDescriptor {
        SpeedTestMode mSpeedTestMode;
    }

    public static class TestRoundTripDescription extends TestDescriptor {
        private final SpeedTestCallback mSpeedTestCallback;

        /**
         * Public, unlike the other descriptor constructors. A null callback is accepted.
         */
        public TestRoundTripDescription(SpeedTestCallback callback) {
            mSpeedTestMode = SpeedTestMode.ROUND_TRIP;
            mSpeedTestCallback = callback;
        }

        public SpeedTestCallback getRoundTripTestCallback() {
            return mSpeedTestCallback;
        }
    }

    /**
     * This class contains a definition to test for latency.
     */
    public static class TestPingDescriptor extends TestDescriptor {
        private final SpeedTestCallback mSpeedTestCallback;

        TestPingDescriptor(SpeedTestCallback callback) {
            mSpeedTestMode = SpeedTestMode.LATENCY;
            mSpeedTestCallback = callback;
        }

        public SpeedTestCallback getPingTestCallback() {
            return mSpeedTestCallback;
        }
    }

    /**
     * This class contains a definition to test for bandwidth of download/upload direction using TCP.
     */
    public static class TestTcpDescriptor extends TestDescriptor {
        private final SpeedTestCallback mSpeedTestCallback;
        private final TransferDirection mDirection;

        TestTcpDescriptor(SpeedTestCallback callback, TransferDirection direction) {
            // TODO here is room for improvement and we might add parameters to the constructor to identiy the correct test mode
            mSpeedTestMode = (direction == TransferDirection.DOWNLOAD) ? SpeedTestMode.TCP_DOWNLOAD : SpeedTestMode.TCP_UPLOAD;
            mSpeedTestCallback = callback;
            mDirection = direction;
        }

        public SpeedTestCallback getTransferCallback() {
            return mSpeedTestCallback;
        }

        public TransferDirection getDirection() {
            return mDirection;
        }
    }

    /**
     * This class contains a definition to test for bandwidth of download/upload direction using the flash test.
     */
    public static class TestFlashDescriptor extends TestDescriptor {
        private final SpeedTestCallback mSpeedTestCallback;
        private final TransferDirection mDirection;

        TestFlashDescriptor(SpeedTestCallback callback, TransferDirection direction) {
            // Any direction other than DOWNLOAD, null included, maps to FLASH_UPLOAD.
            mSpeedTestMode = (direction == TransferDirection.DOWNLOAD) ? SpeedTestMode.FLASH_DOWNLOAD : SpeedTestMode.FLASH_UPLOAD;
            mSpeedTestCallback = callback;
            mDirection = direction;
        }

        public SpeedTestCallback getTransferCallback() {
            return mSpeedTestCallback;
        }

        public TransferDirection getDirection() {
            return mDirection;
        }
    }

    public static class Builder {
        private final List<TestDescriptor> mTestDescriptorList = new ArrayList<>();
        private SpeedTestCallback mSpeedTestCallback;
        private int mUiTestsCount;

        /**
         * Sign in a callback for a bandwidth measurement in download direction using TCP.
         *
         * @param callback the callback that will retrieve the downlaod test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setTcpTestDownload(SpeedTestCallback callback) {
            addOrReplace(new TestTcpDescriptor(callback, TransferDirection.DOWNLOAD));
            return this;
        }

        /**
         * Sign in a callback for a bandwidth measurement in upload direction using TCP.
         *
         * @param callback the callback that will retrieve the upload test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setTcpTestUpload(SpeedTestCallback callback) {
            addOrReplace(new TestTcpDescriptor(callback, TransferDirection.UPLOAD));
            return this;
        }

        /*
         * Do we want the user to call the flash test explicitly?
         *
         * make methods package private?
         */

        /**
         * Sign in a callback for a bandwidth measurement in download direction.
         *
         * @param callback the callback that will retrieve the download test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setFlashTestDownload(SpeedTestCallback callback) {
            addOrReplace(new TestFlashDescriptor(callback, TransferDirection.DOWNLOAD));
            return this;
        }

        /**
         * Sign in a callback for a bandwidth measurement in upload direction.
         *
         * @param callback the callback that will retrieve the upload test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setFlashTestUpload(SpeedTestCallback callback) {
            addOrReplace(new TestFlashDescriptor(callback, TransferDirection.UPLOAD));
            return this;
        }

        /**
         * Sign in a callback for a latency measurement.
         *
         * @param callback the callback that will retrieve the ping test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setPingTest(SpeedTestCallback callback) {
            addOrReplace(new TestPingDescriptor(callback));
            return this;
        }

        /**
         * Sign in the Round Trip test measurement.
         *
         * @param callback the callback that will retrieve the roundtrip test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setRoundTripTest(SpeedTestCallback callback) {
            addOrReplace(new TestRoundTripDescription(callback));
            return this;
        }

        /**
         * The combined callback will be used to extend the singular callbacks and give
         * feedback regarding the whole test.
         *
         * @param callback the callback that will retrieve the combined test progress.
         * @return the builder itself for call chaining.
         */
        public Builder setSpeedTestCallback(SpeedTestCallback callback) {
            // This callback is kept apart from the descriptor list and does not affect the order
            // or the UI count.
            mSpeedTestCallback = callback;
            return this;
        }

        /**
         * Call this method to notify the builder that all UI test were added.
         *
         * @return the builder itself for call chaining.
         */
        public Builder allUiTestsAdded() {
            // Takes a snapshot of the current size. Tests added later are not counted unless this
            // is called again.
            mUiTestsCount = mTestDescriptorList.size();
            return this;
        }

        /*
         * TODO: validate user builder input
         */

        public CombinedTest build() {
            // Nothing is validated. The callback may be null, and descriptors may carry null
            // callbacks.
            return new CombinedTest(mTestDescriptorList, mSpeedTestCallback, mUiTestsCount);
        }

        /**
         * Keeps one descriptor per mode. A replacement takes the old entry's position, so the
         * first registration of a mode fixes its place in the run order. A null callback still
         * takes a slot.
         */
        private void addOrReplace(TestDescriptor testDescriptor) {
            boolean replaced = false;
            for (int i=0; i<mTestDescriptorList.size(); i++) {
                if (mTestDescriptorList.get(i).mSpeedTestMode == testDescriptor.mSpeedTestMode) {
                    // modify entry
                    mTestDescriptorList.set(i, testDescriptor);
                    // replaced an entry
                    replaced = true;
                    break;
                }
            }
            if (!replaced) { // add a new entry
                mTestDescriptorList.add(testDescriptor);
            }
        }
    }
}

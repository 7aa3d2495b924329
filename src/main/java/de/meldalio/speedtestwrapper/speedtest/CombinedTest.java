/*
 * Bundles a configuration string with an ordered list of sub-test descriptors, each carrying the
 * callback for one kind of test. Builder collects descriptors through its set methods.
 * addOrReplace keeps at most one descriptor per SpeedTestMode and puts a repeated kind back at its
 * original position. The private constructor means CombinedTest is made only through
 * Builder.build. Each descriptor subclass derives its mode from its constructor arguments, and
 * that mode is the key that decides duplicates.
 */
package de.meldalio.speedtestwrapper.speedtest;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CombinedTest {

    private final String mTestConfiguration;
    private final List<TestDescriptor> mTestDescriptorList;

    /**
     * The list is stored by reference, not copied, so it is the same list object that the Builder
     * holds.
     */
    private CombinedTest(@NonNull String testConfiguration, @NonNull List<TestDescriptor> testDescriptorList) {
        super();

        mTestConfiguration = testConfiguration;
        mTestDescriptorList = testDescriptorList;
    }

    public String getTestConfiguration() {
        return mTestConfiguration;
    }

    /**
     * Returns the stored list itself, ordered by when each kind was first added. Changes made
     * through the returned list show up in this CombinedTest.
     */
    public List<TestDescriptor> getSpeedTestDefinitionList() {
        return mTestDescriptorList;
    }

    public static abstract class TestDescriptor {
        /**
         * Package-private and assigned by each subclass constructor. addOrReplace compares it to
         * spot a second descriptor of the same kind.
         */
        SpeedTestMode speedTestMode;
    }

    public static class TestFlashDescriptor extends TestDescriptor {
        private SpeedTestTransferCallback mTransferCallback;
        private TransferDirection mDirection;

        TestFlashDescriptor(@NonNull SpeedTestTransferCallback transferCallback, @NonNull TransferDirection direction) {
            // download maps to flashDownload. Any other direction, including null, maps to
            // flashUpload.
            speedTestMode = direction == TransferDirection.download ? SpeedTestMode.flashDownload : SpeedTestMode.flashUpload;
            mTransferCallback = transferCallback;
            mDirection = direction;
        }

        @NonNull
        public SpeedTestTransferCallback getTransferCallback() {
            return mTransferCallback;
        }

        @NonNull
        public TransferDirection getDirection() {
            return mDirection;
        }
    }

    public static class TestTcpDescriptor extends TestDescriptor {
        private SpeedTestTransferCallback mTransferCallback;
        private TransferDirection mDirection;

        TestTcpDescriptor(@NonNull SpeedTestTransferCallback transferCallback, @NonNull TransferDirection direction) {
            // Uses the same mapping to the tcp modes, so a TCP test and a flash test in the same
            // direction are kept as separate entries.
            speedTestMode = direction == TransferDirection.download ? SpeedTestMode.tcpDownload : SpeedTestMode.tcpUpload;
            mTransferCallback = transferCallback;
            mDirection = direction;
        }

        @NonNull
        public SpeedTestTransferCallback getTransferCallback() {
            return mTransferCallback;
        }

        @NonNull
        public TransferDirection getDirection() {
            return mDirection;
        }
    }

    public static class TestPingDescriptor extends TestDescriptor {
        private SpeedTestPingTestCallback mPingTestCallback;

        TestPingDescriptor(@NonNull SpeedTestPingTestCallback pingTestCallback) {
            speedTestMode = SpeedTestMode.latency;
            mPingTestCallback = pingTestCallback;
        }

        @NonNull
        public SpeedTestPingTestCallback getPingTestCallback() {
            return mPingTestCallback;
        }
    }

    public static class Builder {
        private List<TestDescriptor> mTestDescriptorList;
        private String mTestConfiguration;

        public Builder(@NonNull String testConfiguration) {
            mTestDescriptorList = new ArrayList<>();
            mTestConfiguration = testConfiguration;
        }

        /**
         * Calling a set method again for the same kind replaces the earlier callback instead of
         * adding a second test.
         */
        public Builder setTCPTestDownload(@NonNull SpeedTestTransferCallback callback) {
            addOrReplace(new TestTcpDescriptor(callback, TransferDirection.download));
            return this;
        }

        public Builder setTCPTestUpload(@NonNull SpeedTestTransferCallback callback) {
            addOrReplace(new TestTcpDescriptor(callback, TransferDirection.upload));
            return this;
        }

        public Builder setFlashTestDownload(@NonNull SpeedTestTransferCallback callback) {
            addOrReplace(new TestFlashDescriptor(callback, TransferDirection.download));
            return this;
        }

        public Builder setFlashTestUpload(@NonNull SpeedTestTransferCallback callback) {
            addOrReplace(new TestFlashDescriptor(callback, TransferDirection.upload));
            return this;
        }

        public Builder setPingTest(@NonNull SpeedTestPingTestCallback callback) {
            addOrReplace(new TestPingDescriptor(callback));
            return this;
        }

        public CombinedTest build() {
            return new CombinedTest(mTestConfiguration, mTestDescriptorList);
        }

        /**
         * Finds the first descriptor with the same mode and overwrites it in place; if none
         * matches, the new descriptor is appended. Example: TCP download a, then ping b, then TCP
         * download c gives [TCP download c, ping b].
         */
        private void addOrReplace(TestDescriptor testDescriptor) {
            boolean added = false;

            for (int i = 0; i < mTestDescriptorList.size(); i++) {
                TestDescriptor descriptor = mTestDescriptorList.get(i);

                if (descriptor.speedTestMode == testDescriptor.speedTestMode) {
                    mTestDescriptorList.set(i, testDescriptor);
                    added = true;
                    break;
                }
            }

            if (!added) {
                mTestDescriptorList.add(testDescriptor);
            }
        }
    }
}

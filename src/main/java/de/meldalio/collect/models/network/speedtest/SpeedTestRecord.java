/*
 * Gathers the results of one speed test run into a single immutable record: up to four TCP
 * transfer results, an ICMP and a UDP round-trip result, a list of errors and a trace record, each
 * serialized by Gson under a short key. The nested Builder accepts results as the common Result
 * type and files each into a slot, first by its runtime class and then by the mode in its
 * SpeedTestConfig. Any slot never filled stays null in the built record. Errors can be supplied as
 * a whole list or appended one at a time.
 */
package de.meldalio.collect.models.network.speedtest;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.ArrayList;
import java.util.List;

public final class SpeedTestRecord {

    @SerializedName("tup")
    private final TCPTransferRecord mTcpTransferRecordUp;

    @SerializedName("tdn")
    private final TCPTransferRecord mTcpTransferRecordDown;
    
    @SerializedName("tuf")
    private final TCPTransferRecord mTcpTransferRecordUpFlash;

    @SerializedName("tdf")
    private final TCPTransferRecord mTcpTransferRecordDownFlash;

    @SerializedName("icp")
    private final IcmpUdpRoundTripRecord mIcmpRoundtripRecord;

    @SerializedName("urt")
    private final IcmpUdpRoundTripRecord mUdpRoundtripRecord;

    /**
     * Holds the very list given to or created by the builder, not a copy, and stays null when no
     * error was ever added or set.
     */
    @SerializedName("err")
    private final List<SpeedTestError> mSpeedTestErrors;

    @SerializedName("trc")
    private final TraceRecord mTraceRecord;

    private SpeedTestRecord(TCPTransferRecord tcpTransferRecordUp, TCPTransferRecord tcpTransferRecordDown, TCPTransferRecord tcpTransferRecordUpFlash,
                            TCPTransferRecord tcpTransferRecordDownFlash, IcmpUdpRoundTripRecord icmpRoundtripRecord, IcmpUdpRoundTripRecord udpRoundtripRecord,
                            List<SpeedTestError> speedTestErrors, TraceRecord traceRecord) {
        mTcpTransferRecordUp = tcpTransferRecordUp;
        mTcpTransferRecordDown = tcpTransferRecordDown;
        mTcpTransferRecordUpFlash = tcpTransferRecordUpFlash;
        mTcpTransferRecordDownFlash = tcpTransferRecordDownFlash;
        mIcmpRoundtripRecord = icmpRoundtripRecord;
        mUdpRoundtripRecord = udpRoundtripRecord;
        mSpeedTestErrors = speedTestErrors;
        mTraceRecord = traceRecord;
    }

    public TCPTransferRecord getTcpTransferRecordUp() {
        return mTcpTransferRecordUp;
    }

    public TCPTransferRecord getTcpTransferRecordDown() {
        return mTcpTransferRecordDown;
    }

    public TCPTransferRecord getTcpTransferRecordUpFlash() {
        return mTcpTransferRecordUpFlash;
    }

    public TCPTransferRecord getTcpTransferRecordDownFlash() {
        return mTcpTransferRecordDownFlash;
    }

    public IcmpUdpRoundTripRecord getIcmpRoundtripRecord() {
        return mIcmpRoundtripRecord;
    }

    public IcmpUdpRoundTripRecord getUdpRoundtripRecord() {
        return mUdpRoundtripRecord;
    }

    public List<SpeedTestError> getSpeedTestErrors() {
        return mSpeedTestErrors;
    }

    public TraceRecord getTraceRecord() {
        return mTraceRecord;
    }

    public static class Builder {

        private TCPTransferRecord mTcpTransferRecordUp;

        private TCPTransferRecord mTcpTransferRecordDown;

        private TCPTransferRecord mTcpTransferRecordUpFlash;

        private TCPTransferRecord mTcpTransferRecordDownFlash;

        private IcmpUdpRoundTripRecord mIcmpRoundtripRecord;

        private IcmpUdpRoundTripRecord mUdpRoundtripRecord;

        private List<SpeedTestError> mSpeedTestErrors;

        private TraceRecord mTraceRecord;

        /**
         * Routes by class, then mode: a TCPTransferRecord with TCP_UPLOAD goes to the upload slot,
         * an IcmpUdpRoundTripRecord with ROUND_TRIP to the UDP slot. A later result with the same
         * mode replaces the earlier one. A result of any other class, a null result, or a mode
         * that does not fit its class, such as a TCPTransferRecord with LATENCY, is dropped
         * without error. The result's config and its type must be non-null, because the switch
         * reads them directly.
         */
        public Builder addSpeedTestResult(Result speedTestResult) {
            if (speedTestResult instanceof TCPTransferRecord) {
                TCPTransferRecord tcpTransferRecord = (TCPTransferRecord) speedTestResult;
                switch (tcpTransferRecord.getSpeedTestConfig().getType()) {
                    case TCP_DOWNLOAD:
                        mTcpTransferRecordDown = tcpTransferRecord;
                        break;
                    case TCP_UPLOAD:
                        mTcpTransferRecordUp = tcpTransferRecord;
                        break;
                    case FLASH_DOWNLOAD:
                        mTcpTransferRecordDownFlash = tcpTransferRecord;
                        break;
                    case FLASH_UPLOAD:
                        mTcpTransferRecordUpFlash = tcpTransferRecord;
                        break;
                    default:
                        break;
                }
            } else if (speedTestResult instanceof IcmpUdpRoundTripRecord) {
                IcmpUdpRoundTripRecord icmpUdpRoundTripRecord = (IcmpUdpRoundTripRecord) speedTestResult;
                switch (icmpUdpRoundTripRecord.getSpeedTestConfig().getType()) {
                    case LATENCY:
                        mIcmpRoundtripRecord = icmpUdpRoundTripRecord;
                        break;
                    case ROUND_TRIP:
                        mUdpRoundtripRecord = icmpUdpRoundTripRecord;
                        break;
                    default:
                        break;
                }
            }
            return this;
        }

        /**
         * Replaces any list built up by addSpeedTestError; passing null discards it.
         */
        public Builder setSpeedTestErrors(List<SpeedTestError> speedTestErrors) {
            mSpeedTestErrors = speedTestErrors;
            return this;
        }

        /**
         * Creates the list on the first call, then appends; a list given earlier through
         * setSpeedTestErrors is appended to directly, so that list must allow add.
         */
        public Builder addSpeedTestError(SpeedTestError speedTestError) {
            if (mSpeedTestErrors == null) {
                mSpeedTestErrors = new ArrayList<SpeedTestError>();
            }
            mSpeedTestErrors.add(speedTestError);
            return this;
        }

        public Builder setTraceRecord(TraceRecord traceRecord) {
            mTraceRecord = traceRecord;
            return this;
        }

        /**
         * The errors list is handed over by reference, so calling addSpeedTestError on this
         * builder after build also adds to the built record's list.
         */
        public SpeedTestRecord build() {
            return new SpeedTestRecord(mTcpTransferRecordUp, mTcpTransferRecordDown, mTcpTransferRecordUpFlash,
                    mTcpTransferRecordDownFlash, mIcmpRoundtripRecord, mUdpRoundtripRecord,
                    mSpeedTestErrors, mTraceRecord);
        }
    }
}

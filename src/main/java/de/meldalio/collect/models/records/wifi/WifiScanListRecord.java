/*
 * Wraps a list of scan results that Gson writes under one key, plus a trace field that the
 * constructor leaves null.
 */
package de.meldalio.collect.models.records.wifi;

import com.google.gson.annotations.SerializedName;

import de.meldalio.collect.models.records.kpi.TraceRecord;

import java.util.List;

public final class WifiScanListRecord {
    @SerializedName("wsr")
    private final List<ScanResultRecord> mScanResultList;

    @SerializedName("trc")
    private TraceRecord mTrc;


    /**
     * Stores the list reference as given.
     */
    public WifiScanListRecord(List<ScanResultRecord> scanResultList) {
        this.mScanResultList = scanResultList;
    }
}

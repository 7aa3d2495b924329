/*
 * Models one service found by a zero-config scan, with hostname, service type, IP and TXT records,
 * serialized by Gson under short keys.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class ZeroConfigScanResult {

    @SerializedName("ip")
    private final String mIp;
    @SuppressWarnings("unused")
    @SerializedName("tre")
    private final String mTxtRecords;
    @SuppressWarnings("unused")
    @SerializedName("sty")
    private final String mType;
    @SuppressWarnings("unused")
    @SerializedName("nam")
    private final String mHostname;

    public ZeroConfigScanResult(String hostname, String type, String ip, Map<String, byte[]> txtRecords) {
        mHostname = hostname;
        mType = type;
        mIp = ip;
        // The TXT record map becomes a JSON string once, at construction. Gson writes each byte
        // array as an array of numbers and a null map as "null". getTxtRecords returns that
        // string, not the map.
        mTxtRecords = new Gson().toJson(txtRecords);
    }

    public String getIp() {
        return mIp;
    }

    public String getHostname() {
        return mHostname;
    }

    public String getType() {
        return mType;
    }

    public String getTxtRecords() {
        return mTxtRecords;
    }
}

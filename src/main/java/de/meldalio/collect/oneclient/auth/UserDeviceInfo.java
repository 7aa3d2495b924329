/*
 * JSON body for the device upload sent after each new token, pairing the configured UUID with the
 * device record object.
 */
package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

public class UserDeviceInfo {
    /**
     * UUID from the client configuration
     */
    @SerializedName("aid")
    private final String mAid;

    /**
     * Device data record
     */
    @SerializedName("dvc")
    private final Object mDeviceRecord;

    public UserDeviceInfo(String aid, Object deviceRecord) {
        mAid = aid;
        mDeviceRecord = deviceRecord;
    }
}

/*
 * Immutable payload for MessageApi. Gson writes each field under its SerializedName key, so the
 * JSON keys are crt, aid, dvc, messageType and message, whatever the Java field names are.
 */
package de.meldalio.collect.android.consumer.one;

import com.google.gson.annotations.SerializedName;

class MessageEnvelope {
    @SerializedName("crt")
    private final String mCrt;
    @SerializedName("aid")
    private final String mAid;
    @SerializedName("dvc")
    private final Object mDeviceRecord;
    @SerializedName("messageType")
    private final String mMessageType;
    @SerializedName("message")
    private final Object mMessage;

    /**
     * OneConsumer passes an RFC 3339 timestamp as crt and the result's name as messageType.
     */
    MessageEnvelope(
            String crt,
            String aid,
            Object deviceRecord,
            String messageType,
            Object message
    ) {
        this.mCrt = crt;
        this.mAid = aid;
        this.mDeviceRecord = deviceRecord;
        this.mMessageType = messageType;
        this.mMessage = message;
    }
}

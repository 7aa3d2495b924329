/*
 * Key-value pair for Gson; the value is declared Object, so Gson serializes it by its runtime
 * type, such as a string or number.
 */
package de.meldalio.collect.models.records;

import com.google.gson.annotations.SerializedName;

public final class MetadataRecord {

    @SerializedName("key")
    private final String mKey;

    @SerializedName("val")
    private final Object mValue;

    public MetadataRecord(String key, Object value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public Object getValue() {
        return mValue;
    }
}

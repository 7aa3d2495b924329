/*
 * Pairs upload and download counts for a session; the constructor takes primitives, so the boxed
 * fields are never null and the unboxing getters cannot throw.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public class SessionVolumeRecord {

    @SerializedName("upload")
    private final Long mUpload;
    @SerializedName("download")
    private final Long mDownload;

    public SessionVolumeRecord(long upload, long download) {
        mUpload = upload;
        mDownload = download;
    }

    public long getUpload() {
        return mUpload;
    }

    public long getDownload() {
        return mDownload;
    }
}

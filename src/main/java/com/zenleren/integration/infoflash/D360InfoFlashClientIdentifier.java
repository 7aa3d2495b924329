/*
 * Carries the identifier the SDK reports for InfoFlash: a capability flag, a list of blob strings,
 * a public key id and a detection type. It is built with chainable setters, passed between Android
 * components as a Parcelable, rendered to JSON, or printed through toString. The Parcel
 * constructor and writeToParcel share one field layout, and the two must stay in step.
 */
package com.zenleren.integration.infoflash;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Models the SDK client identifier communicated with the internal InfoFlash service.
 */
@SuppressWarnings("unused")
public class D360InfoFlashClientIdentifier implements Parcelable {

    /**
     * Defaults to false, so an identifier built with the no-arg constructor reports itself as not
     * InfoFlash-capable until the flag is set.
     */
    private boolean mInfoFlashCapable = false;
    private List<String> mBlob;
    private String mPublicKeyId;
    private String mDetectionType;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360InfoFlashClientIdentifier> CREATOR = new Creator<D360InfoFlashClientIdentifier>() {
        @Override
        public D360InfoFlashClientIdentifier createFromParcel(Parcel in) {
            return new D360InfoFlashClientIdentifier(in);
        }

        @Override
        public D360InfoFlashClientIdentifier[] newArray(int size) {
            return new D360InfoFlashClientIdentifier[size];
        }
    };

    public D360InfoFlashClientIdentifier(){ }

    /**
     * Reads back what writeToParcel wrote, in the same order: a one-element boolean array, then a
     * two-element string array holding the detection type and then the public key id, then the
     * blob list. The array sizes here must equal the lengths that were written, because Parcel
     * rejects a length mismatch when it reads into a preallocated array.
     */
    private D360InfoFlashClientIdentifier(Parcel in) {
        boolean[] booleans = new boolean[1];
        in.readBooleanArray(booleans);
        mInfoFlashCapable = booleans[0];

        String[] strings = new String[2];
        in.readStringArray(strings);
        mDetectionType = strings[0];
        mPublicKeyId = strings[1];
        // readList appends into the list it is given, so a fresh empty list is created before
        // reading.
        mBlob = new ArrayList<>();
        in.readList(mBlob, List.class.getClassLoader());
    }

    public boolean isInfoFlashCapable() {
        return mInfoFlashCapable;
    }

    public D360InfoFlashClientIdentifier setInfoFlashCapable(boolean infoFlashCapable) {
        mInfoFlashCapable = infoFlashCapable;
        return this;
    }

    public List<String> getBlob() {
        return mBlob;
    }

    public D360InfoFlashClientIdentifier setBlob(List<String> blob) {
        mBlob = blob;
        return this;
    }

    public String getPublicKeyId() {
        return mPublicKeyId;
    }

    public D360InfoFlashClientIdentifier setPublicKeyId(String publicKeyId) {
        mPublicKeyId = publicKeyId;
        return this;
    }

    public String getDetectionType() {
        return mDetectionType;
    }

    public D360InfoFlashClientIdentifier setDetectionType(String detectionType) {
        mDetectionType = detectionType;
        return this;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("infoFlashCapable", isInfoFlashCapable());
        json.put("blob", getBlob());
        json.put("publicKeyId", getPublicKeyId());
        json.put("detectionType", getDetectionType());
        return json;
    }

    /**
     * Joins the blob with ", " inside parentheses, so ["a", "b", "c"] prints as "(a, b, c)" and a
     * null or empty blob prints as "()"; the capability flag is shown as yes or no.
     */
    @Override
    public String toString() {
        final StringBuilder blobBuilder = new StringBuilder();
        blobBuilder.append("(");
        final List<String> blob = getBlob();
        if (blob != null && !blob.isEmpty()) {
            blobBuilder.append(blob.get(0));
            for (String blobEntry : blob.subList(1, blob.size())) {
                blobBuilder.append(", ").append(blobEntry);
            }
        }
        blobBuilder.append(")");
        return String.format("D360InfoFlashClientIdentifier=[infoFlashCapable: %s, blob: %s, publicKeyId: %s, detectionType: %s]",
                isInfoFlashCapable() ? "yes" : "no",
                blobBuilder.toString(),
                getPublicKeyId(),
                getDetectionType());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{mInfoFlashCapable});
        dest.writeStringArray(new String[]{mDetectionType, mPublicKeyId});
        dest.writeList(mBlob);
    }
}

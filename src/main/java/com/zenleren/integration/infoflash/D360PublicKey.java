/*
 * Pairs a public key with its id for InfoFlash encryption and carries the pair as JSON or as a
 * Parcelable. toString shows only the id, not the key itself.
 */
package com.zenleren.integration.infoflash;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Models the public information of the public/private key pair
 * used for encryption in the InfoFlash service.
 */
@SuppressWarnings("unused")
public class D360PublicKey implements Parcelable {

    private String mPublicKeyId;
    private String mPublicKey;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360PublicKey> CREATOR = new Creator<D360PublicKey>() {
        @Override
        public D360PublicKey createFromParcel(Parcel in) {
            return new D360PublicKey(in);
        }

        @Override
        public D360PublicKey[] newArray(int size) {
            return new D360PublicKey[size];
        }
    };

    public D360PublicKey() {

    }

    /**
     * Neither argument is checked, so either field may stay null.
     */
    public D360PublicKey(String publicKeyId, String publicKey) {
        this();
        mPublicKeyId = publicKeyId;
        mPublicKey = publicKey;
    }

    public String getPublicKeyId() {
        return mPublicKeyId;
    }

    public D360PublicKey setPublicKeyId(String publicKeyId) {
        mPublicKeyId = publicKeyId;
        return this;
    }

    public String getPublicKey() {
        return mPublicKey;
    }

    public D360PublicKey setPublicKey(String publicKey) {
        mPublicKey = publicKey;
        return this;
    }

    /**
     * Emits the keys "publicKeyId" and "publicKey"; a null field leaves its key out, because
     * org.json removes a key that is put with null.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("publicKeyId", getPublicKeyId())
                .put("publicKey", getPublicKey());
        return json;
    }

    @Override
    public String toString() {
        return String.format("D360PublicKey=[\"publicKeyId\": %s]", getPublicKeyId());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the two-element string array written by writeToParcel, id first and then key; the
     * order and the array length of two must match on both sides.
     */
    private D360PublicKey(Parcel in) {
        final String[] strings = new String[2];
        in.readStringArray(strings);
        mPublicKeyId = strings[0];
        mPublicKey = strings[1];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(new String[]{mPublicKeyId, mPublicKey});
    }

}

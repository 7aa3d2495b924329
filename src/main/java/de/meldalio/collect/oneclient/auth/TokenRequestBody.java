/*
 * JSON body of the token request; TokenProvider passes the client ID, client secret, request UID
 * and realm, which Gson serialises under the annotated keys.
 */
package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

class TokenRequestBody {
    @SerializedName("cid")
    private final String mCid;
    @SerializedName("cls")
    private final String mCls;
    @SerializedName("uid")
    private final String mUid;
    @SerializedName("rlm")
    private final String mRlm;

    TokenRequestBody(String cid, String cls, String uid, String rlm) {
        mCid = cid;
        mCls = cls;
        mUid = uid;
        mRlm = rlm;
    }
}

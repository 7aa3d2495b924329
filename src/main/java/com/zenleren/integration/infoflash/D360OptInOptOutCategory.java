/*
 * Holds one InfoFlash category: a display name, an id, the user's opt-in choice and an
 * always-opt-in flag. Fields are filled by the four-argument constructor or by chainable setters,
 * written to JSON, and carried between Android components as a Parcelable whose read and write
 * layouts mirror each other.
 */
package com.zenleren.integration.infoflash;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Models a specific InfoFlash category and groups its display and opt-in / opt-out related information.
 */
@SuppressWarnings("unused")
public class D360OptInOptOutCategory implements Parcelable {

    private String mName;
    private String mCategoryId;
    /**
     * Both flags default to false, so a category made with the no-arg constructor counts as opted
     * out and not always opted in.
     */
    private boolean mOptIn = false;
    private boolean mAlwaysOptIn = false;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360OptInOptOutCategory> CREATOR = new Creator<D360OptInOptOutCategory>() {
        @Override
        public D360OptInOptOutCategory createFromParcel(Parcel in) {
            return new D360OptInOptOutCategory(in);
        }

        @Override
        public D360OptInOptOutCategory[] newArray(int size) {
            return new D360OptInOptOutCategory[size];
        }
    };

    public D360OptInOptOutCategory() { }

    /**
     * Must read in the order writeToParcel writes: the strings name then id, then the booleans
     * optIn then alwaysOptIn. Swapping either pair mixes up the fields without any error, and the
     * array sizes must equal the written length of two.
     */
    private D360OptInOptOutCategory(Parcel in) {
        final String[] strings = new String[2];
        final boolean[] booleans = new boolean[2];
        in.readStringArray(strings);
        in.readBooleanArray(booleans);
        mName = strings[0];
        mCategoryId = strings[1];
        mOptIn = booleans[0];
        mAlwaysOptIn = booleans[1];
    }

    public D360OptInOptOutCategory(String name, String categoryId, boolean optIn, boolean alwaysOptIn) {
        this();
        mName = name;
        mCategoryId = categoryId;
        mOptIn = optIn;
        mAlwaysOptIn = alwaysOptIn;
    }

    public String getName() {
        return mName;
    }

    public D360OptInOptOutCategory setName(String name) {
        mName = name;
        return this;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public D360OptInOptOutCategory setCategoryId(String categoryId) {
        mCategoryId = categoryId;
        return this;
    }

    public boolean isOptIn() {
        return mOptIn;
    }

    public D360OptInOptOutCategory setOptIn(boolean optIn) {
        mOptIn = optIn;
        return this;
    }

    public boolean isAlwaysOptIn() {
        return mAlwaysOptIn;
    }

    public D360OptInOptOutCategory setAlwaysOptIn(boolean alwaysOptIn) {
        mAlwaysOptIn = alwaysOptIn;
        return this;
    }

    /**
     * Publishes the category id under the key "id", not "categoryId"; a null name or id leaves
     * that key out, because org.json removes a key that is put with null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", mName)
                .put("id", mCategoryId)
                .put("optIn", mOptIn)
                .put("alwaysOptIn", mAlwaysOptIn);
        return json;
    }

    @Override
    public String toString() {
        // Example output for a category named News with id 7 that is opted in:
        // D360OptInOptOutCategory[categoryName=News, categoryId=7, optIn=true, alwaysOptIn=false].
        return String.format("D360OptInOptOutCategory[categoryName=%s, categoryId=%s, optIn=%s, alwaysOptIn=%s]",
                getName(), getCategoryId(), isOptIn(), mAlwaysOptIn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeStringArray(new String[]{mName, mCategoryId});
        dest.writeBooleanArray(new boolean[]{mOptIn, mAlwaysOptIn});
    }
}

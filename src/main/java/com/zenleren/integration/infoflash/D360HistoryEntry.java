/*
 * Describes one InfoFlash campaign already shown to the user: its campaign id, category id and
 * name, subject and first display time. Values come from the four-argument constructor or from the
 * setters, each of which returns the same instance so calls can be chained, and toJson flattens
 * them into a single JSON object.
 */
package com.zenleren.integration.infoflash;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HistoryEntry is a serializable object reflecting a
 * locally stored history of InfoFlash campaigns, that were
 * already shown at least once.
 */
@SuppressWarnings("unused")
public class D360HistoryEntry implements Parcelable {

    private String mInfoFlashCampaignId;
    private String mCategoryId;
    private String mCategoryName;
    private String mSubject;
    /**
     * Time of the first display; toJson puts this Date object itself into the JSON, not a
     * formatted string or a number.
     */
    private Date mFirstDisplayedTimestamp;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360HistoryEntry> CREATOR = new Creator<D360HistoryEntry>() {
        @Override
        public D360HistoryEntry createFromParcel(Parcel in) {
            return new D360HistoryEntry(in);
        }

        @Override
        public D360HistoryEntry[] newArray(int size) {
            return new D360HistoryEntry[size];
        }
    };

    public D360HistoryEntry() {
    }

    /**
     * Sets every field except the category name, which stays null until setCategoryName is called.
     */
    public D360HistoryEntry(String infoFlashCampaignId, String categoryId, String subject, Date firstDisplayedTimestamp) {
        this();
        mInfoFlashCampaignId = infoFlashCampaignId;
        mCategoryId = categoryId;
        mSubject = subject;
        mFirstDisplayedTimestamp = firstDisplayedTimestamp;
    }

    private D360HistoryEntry(Parcel in) {

    }

    public String getInfoFlashCampaignId() {
        return mInfoFlashCampaignId;
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public String getSubject() {
        return mSubject;
    }

    public Date getFirstDisplayedTimestamp() {
        return mFirstDisplayedTimestamp;
    }

    public D360HistoryEntry setInfoFlashCampaignId(String infoFlashCampaignId) {
        mInfoFlashCampaignId = infoFlashCampaignId;
        return this;
    }

    public D360HistoryEntry setCategoryId(String categoryId) {
        mCategoryId = categoryId;
        return this;
    }

    public D360HistoryEntry setCategoryName(String categoryName) {
        mCategoryName = categoryName;
        return this;
    }

    public D360HistoryEntry setSubject(String subject) {
        mSubject = subject;
        return this;
    }

    public D360HistoryEntry setFirstDisplayedTimestamp(Date firstDisplayedTimestamp) {
        mFirstDisplayedTimestamp = firstDisplayedTimestamp;
        return this;
    }

    /**
     * Writes the five fields under their own keys; org.json removes a key when it is put with a
     * null value, so an entry built with the four-argument constructor and no setCategoryName call
     * yields JSON with no "categoryName" key at all.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("infoFlashCampaignId", getInfoFlashCampaignId())
                .put("categoryId", getCategoryId())
                .put("categoryName", getCategoryName())
                .put("subject", getSubject())
                .put("firstDisplayedTimestamp", getFirstDisplayedTimestamp());
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}

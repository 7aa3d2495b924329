/*
 * Holds an ordered list of history entries for InfoFlash campaigns already shown to the user, and
 * builds its JSON by asking each entry for its own JSON form. The list can be supplied at
 * construction or replaced later through the chainable setter, and toJson reads it through the
 * getter.
 */
package com.zenleren.integration.infoflash;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The History object represents history entries detailing an InfoFlash
 * campaign, which was already displayed once to the user.
 *
 * @see D360HistoryEntry
 */
@SuppressWarnings("unused")
public class D360History implements Parcelable {

    private List<D360HistoryEntry> mHistoryEntries;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360History> CREATOR = new Creator<D360History>() {
        @Override
        public D360History createFromParcel(Parcel in) {
            return new D360History(in);
        }

        @Override
        public D360History[] newArray(int size) {
            return new D360History[size];
        }
    };

    public D360History() {
        mHistoryEntries = new ArrayList<>();
    }

    /**
     * Calls the no-arg constructor first, then swaps its empty list for the caller's list by
     * reference, so later changes to that list show up here; passing null makes toJson throw
     * NullPointerException when it iterates.
     */
    public D360History(List<D360HistoryEntry> historyEntries) {
        this();
        mHistoryEntries = historyEntries;
    }

    private D360History(Parcel in) {
        this();
    }

    public List<D360HistoryEntry> getHistoryEntries() {
        return mHistoryEntries;
    }

    public D360History setHistoryEntries(List<D360HistoryEntry> historyEntries) {
        mHistoryEntries = historyEntries;
        return this;
    }

    /**
     * Produces {"historyEntries": [...]} with one element per entry, in list order; an empty list
     * gives an empty array, and a JSONException from any entry aborts the whole call.
     */
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONArray historyEntries = new JSONArray();
        for (D360HistoryEntry historyEntry : getHistoryEntries()) {
            historyEntries.put(historyEntry.toJson());
        }
        json.put("historyEntries", historyEntries);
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

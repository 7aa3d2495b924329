/*
 * Collects the opt-in state of every configured InfoFlash category under the fixed subscription
 * name "infoflash". It exposes the list, renders it as JSON with one object per category, derives
 * the ids of opted-in categories, and parcels the categories through a Bundle keyed by category
 * id. The list is held by reference, so a caller that passes it in or fetches it shares it with
 * this object.
 */
package com.zenleren.integration.infoflash;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The D360OptInOptOutSettings object groups all opt-in / opt-out information for
 * all categories configured for the InfoFlash service.
 */
@SuppressWarnings("unused")
public class D360OptInOptOutSettings implements Parcelable {

    public static final String SUBSCRIPTION_INFOFLASH = "infoflash";

    /**
     * Final and set from the constant, so every instance reports the subscription "infoflash".
     */
    private final String mSubscription = SUBSCRIPTION_INFOFLASH;

    private List<D360OptInOptOutCategory> mCategories;

    @SuppressWarnings("WeakerAccess")
    public static final Creator<D360OptInOptOutSettings> CREATOR = new Creator<D360OptInOptOutSettings>() {
        @Override
        public D360OptInOptOutSettings createFromParcel(Parcel in) {
            return new D360OptInOptOutSettings(in);
        }

        @Override
        public D360OptInOptOutSettings[] newArray(int size) {
            return new D360OptInOptOutSettings[size];
        }
    };

    public D360OptInOptOutSettings() {
        mCategories = new ArrayList<>();
    }

    /**
     * Rebuilds the list from the Bundle written by writeToParcel, reading each value as a
     * D360OptInOptOutCategory; a null Bundle leaves the list empty. Because the order comes from
     * the Bundle's key iteration, the rebuilt list is not guaranteed to match the order it had
     * before parceling.
     */
    private D360OptInOptOutSettings(Parcel in) {
        mCategories = new ArrayList<>();

        final Bundle bundle = in.readBundle(D360OptInOptOutCategory.class.getClassLoader());
        mCategories.clear();
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            final D360OptInOptOutCategory category = bundle.getParcelable(key);
            mCategories.add(category);
        }
    }

    /**
     * Replaces the empty list from this() with the caller's list; a null list makes toJson,
     * toString, getOptedInCategoryIds and writeToParcel throw NullPointerException.
     */
    public D360OptInOptOutSettings(List<D360OptInOptOutCategory> categories) {
        this();
        mCategories = categories;
    }

    public List<D360OptInOptOutCategory> getCategories() {
        return mCategories;
    }

    public void setCategories(List<D360OptInOptOutCategory> categories) {
        mCategories = categories;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("subscription", mSubscription);

        final JSONArray categories = new JSONArray();
        for (D360OptInOptOutCategory optInOptOutCategory : mCategories) {
            categories.put(optInOptOutCategory.toJson());
        }
        json.put("categories", categories);
        return json;
    }

    /**
     * Generates a list of opted-in category ids, by filtering for categories, which are set to
     * opt-in. Used for constructing and sending the client identifier.
     *
     * @return An Array list, containing the opted-in category ids
     */
    public ArrayList<String> getOptedInCategoryIds() {
        // Sized to the full category count as an upper bound; for categories A (opted in), B
        // (opted out) and C (opted in), the result is [A's id, C's id], in list order.
        final ArrayList<String> optInCategories = new ArrayList<>(mCategories.size());

        for (D360OptInOptOutCategory category : mCategories) {
            if (category.isOptIn()) {
                optInCategories.add(category.getCategoryId());
            }
        }
        return optInCategories;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("D360OptInOptOutSettings[")
                .append(String.format("subscription=%s, categories={", mSubscription));
        final int categoryCount = mCategories.size();
        for (int i = 0; i < categoryCount; i++) {
            builder.append(mCategories.get(i));
            if (i != categoryCount - 1) {
                builder.append(", ");
            }
        }
        builder.append("}]");
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final Bundle bundle = new Bundle();
        // Categories that share an id overwrite one another in the Bundle, so only the last one
        // with a given id survives parceling.
        for (D360OptInOptOutCategory category : mCategories) {
            bundle.putParcelable(category.getCategoryId(), category);
        }
        dest.writeBundle(bundle);
    }
}

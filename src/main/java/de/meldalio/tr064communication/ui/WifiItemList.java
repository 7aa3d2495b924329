/*
 * Wraps an ordered list of WifiItem so it can be passed as a Parcelable. Membership checks rely on
 * WifiItem.equals, so items match by SSID ignoring case and by security mode. The list is
 * parcelled as a count followed by each item.
 */
package de.meldalio.tr064communication.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public class WifiItemList implements Parcelable {

    private ArrayList<WifiItem> content;

    public WifiItemList() {
        this.content = new ArrayList<>();
    }

    public WifiItemList(final WifiItem[] networkEntries) {
        super();
        this.content = new ArrayList<>();
        // Copies the array's elements into a new list, so later changes to the array do not reach
        // this list.
        this.content.addAll(Arrays.asList(networkEntries));
    }

    public void add(final WifiItem item) {
        this.content.add(item);
    }

    public boolean contains(final WifiItem item) {
        return this.content.contains(item);
    }

    /**
     * Returns the backing list itself, so changes the caller makes alter this object.
     */
    public final ArrayList<WifiItem> getContent() {
        return this.content;
    }

    public final void setContent(final ArrayList<WifiItem> content) {
        this.content = content;
    }

    /**
     * True when every item of the other list has an equal item here by WifiItem.equals; duplicates
     * are not counted.
     */
    public boolean containsAll(final WifiItemList list) {
        return this.content.containsAll(list.getContent());
    }

    public WifiItem get(final int index) {
        return this.content.get(index);
    }

    public int size() {
        return this.content.size();
    }

    /**
     * Reads the count written by writeToParcel, then that many items with WifiItem's class loader.
     */
    public WifiItemList(final Parcel parcel) {
        this();
        final int length = parcel.readInt();
        for (int i = 0; i < length; i++) {
            this.add((WifiItem) parcel.readParcelable(WifiItem.class.getClassLoader()));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.size());
        for (int i = 0; i < this.size(); i++) {
            dest.writeParcelable(this.get(i), 0);
        }
    }

    public static final Creator<WifiItemList> CREATOR = new Creator<WifiItemList>() {
        @Override
        public WifiItemList createFromParcel(final Parcel in) {
            return new WifiItemList(in);
        }

        @Override
        public WifiItemList[] newArray(final int size) {
            return new WifiItemList[size];
        }
    };
}

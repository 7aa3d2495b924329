/*
 * Pairs a large icon URL with its bitmap. The builder reads only the bitmap and applies it only
 * when it is non-null. Setters return this for chaining.
 */
package com.zenleren.sdk.tracking.d360.notification.model;

import android.graphics.Bitmap;

public class LargeIcon {

    private String mLargeIconUrl;
    private Bitmap mLargeIcon;

    public String getLargeIconUrl() {
        return mLargeIconUrl;
    }

    public LargeIcon setLargeIconUrl(String largeIconUrl) {
        mLargeIconUrl = largeIconUrl;
        return this;
    }

    public Bitmap getLargeIcon() {
        return mLargeIcon;
    }

    public LargeIcon setLargeIcon(Bitmap largeIcon) {
        mLargeIcon = largeIcon;
        return this;
    }
}

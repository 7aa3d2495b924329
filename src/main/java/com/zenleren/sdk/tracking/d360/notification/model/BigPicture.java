/*
 * Holds the big-picture parts of a notification: a picture URL, an expanded title, summary text
 * and two bitmaps. NotificationBuilder applies big-picture styling only when the main bitmap is
 * non-null, so without that bitmap the other fields have no effect. Setters return this for
 * chaining.
 */
package com.zenleren.sdk.tracking.d360.notification.model;

import android.graphics.Bitmap;

public class BigPicture {

    private String mPictureUrl;
    private String mContentTitle;
    private String mSummaryText;

    private Bitmap mBigPictureBitmap;
    /**
     * When set, this replaces the collapsed large icon; if a LargeIcon bitmap also exists, that
     * bitmap becomes the expanded large icon instead.
     */
    private Bitmap mLargeIconPreview;

    public BigPicture() {

    }

    public String getPictureUrl() {
        return mPictureUrl;
    }

    public BigPicture setPictureUrl(String pictureUrl) {
        mPictureUrl = pictureUrl;
        return this;
    }

    public String getContentTitle() {
        return mContentTitle;
    }

    public BigPicture setContentTitle(String contentTitle) {
        mContentTitle = contentTitle;
        return this;
    }

    public String getSummaryText() {
        return mSummaryText;
    }

    public BigPicture setSummaryText(String summaryText) {
        mSummaryText = summaryText;
        return this;
    }


    public Bitmap getBigPictureBitmap() {
        return mBigPictureBitmap;
    }

    public BigPicture setBigPictureBitmap(Bitmap bigPictureBitmap) {
        mBigPictureBitmap = bigPictureBitmap;
        return this;
    }

    public Bitmap getLargeIconPreview() {
        return mLargeIconPreview;
    }

    public BigPicture setLargeIconPreview(Bitmap largeIconPreview) {
        mLargeIconPreview = largeIconPreview;
        return this;
    }
}

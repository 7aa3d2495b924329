/*
 * Model that the parsers fill, NotificationBuilder renders, and callers see through
 * D360PushNotification. Only ids and small icons above zero get shown; the id also serves as the
 * NotificationManager id and as the PendingIntent request code. The pending intent is not parsed
 * but written back by NotificationBuilder during build. Setters return this for chaining.
 */
package com.zenleren.sdk.tracking.d360.notification.model;

import android.app.PendingIntent;

import com.zenleren.sdk.D360PushNotification;

import org.json.JSONObject;

public class Notification implements D360PushNotification {

    private int mId;
    private String mTitle;
    private String mBody;
    private int mSmallIcon;
    private BigPicture mBigPicture;
    private Data mData;
    private String mChannelId;

    /**
     * The default of 0 passes the builder's "> -1" check, so a badge number of 0 is set unless a
     * negative value is given.
     */
    private int mBadge = 0;

    private PendingIntent mPendingIntent;


    /**
     * Passed to setTimeoutAfter in milliseconds; the default of 0 means no timeout is set.
     */
    private long mTimeout;

    private boolean mInbox = false;

    private LargeIcon mLargeIcon;

    public Notification() {
    }

    @Override
    public int getId() {
        return mId;
    }

    public Notification setId(int id) {
        mId = id;
        return this;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public Notification setTitle(String title) {
        mTitle = title;
        return this;
    }

    @Override
    public String getBody() {
        return mBody;
    }

    public Notification setBody(String body) {
        mBody = body;
        return this;
    }

    public int getSmallIcon() {
        return mSmallIcon;
    }

    public Notification setSmallIcon(int smallIcon) {
        mSmallIcon = smallIcon;
        return this;
    }

    /**
     * Reports the same small icon resource id under the interface's name.
     */
    @Override
    public int getIconResourceId() {
        return getSmallIcon();
    }

    public BigPicture getBigPicture() {
        return mBigPicture;
    }

    public Notification setBigPicture(BigPicture bigPicture) {
        mBigPicture = bigPicture;
        return this;
    }

    public Data getData() {
        return mData;
    }

    public Notification setData(Data data) {
        mData = data;
        return this;
    }

    @Override
    public JSONObject getPayload() {
        // Null when no Data was attached or when it holds no JSON.
        return mData != null ? mData.getData() : null;
    }

    public Notification setPendingIntent(PendingIntent pendingIntent) {
        mPendingIntent = pendingIntent;
        return this;
    }

    /**
     * Stays null until NotificationBuilder.build has run on a model that has data JSON.
     */
    @Override
    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }

    public LargeIcon getLargeIcon() {
        return mLargeIcon;
    }

    public Notification setLargeIcon(LargeIcon largeIcon) {
        mLargeIcon = largeIcon;
        return this;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    public Notification setChannelId(String channelId) {
        mChannelId = channelId;
        return this;
    }

    @Override
    public int getBadge() {
        return mBadge;
    }

    public Notification setBadge(int badge) {
        mBadge = badge;
        return this;
    }

    @Override
    public long getTimeout() {
        return mTimeout;
    }

    public Notification setTimeout(long timeout) {
        mTimeout = timeout;
        return this;
    }

    public boolean isInbox() {
        return mInbox;
    }

    public Notification setInbox(boolean inbox) {
        mInbox = inbox;
        return this;
    }

    /**
     * Used in the builder's log for rejected notifications; it leaves out the bitmaps, data and
     * pending intent.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getName());
        stringBuilder.append("{");
        stringBuilder.append("id=").append(mId).append(", ");
        stringBuilder.append("title=").append(mTitle).append(", ");
        stringBuilder.append("body=").append(mBody).append(", ");
        stringBuilder.append("smallIcon=").append(mSmallIcon).append(", ");
        stringBuilder.append("channelId=").append(mChannelId).append(", ");
        stringBuilder.append("badge=").append(mBadge).append(", ");
        stringBuilder.append("timeout=").append(mTimeout).append(", ");
        stringBuilder.append("isInbox=").append(mInbox);

        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}

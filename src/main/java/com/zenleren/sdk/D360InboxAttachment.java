package com.zenleren.sdk;

import java.net.URL;

/**
 * Inbox message attachment
 */
public class D360InboxAttachment {
    /**
     * There are no setters here, so both values stay null until code outside this class assigns
     * them.
     */
    protected String mType;
    protected URL mUrl;

    /**
     * Attachment URL
     *
     * @return attachment URL
     */
    public URL getUrl() {
        return mUrl;
    }

    /**
     * Attachment type.
     *
     * @return attachment type
     */
    public String getType() {
        return mType;
    }
}

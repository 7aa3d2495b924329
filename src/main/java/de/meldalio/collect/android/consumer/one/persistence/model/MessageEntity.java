/*
 * Immutable value that pairs a message body with a long timestamp; both are set once in the
 * constructor and only read through getters.
 */
package de.meldalio.collect.android.consumer.one.persistence.model;

public class MessageEntity {

    private final long mTimestamp;

    private final String mBody;

    public MessageEntity(long timestamp, String body) {
        this.mTimestamp = timestamp;
        this.mBody = body;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public String getBody() {
        return mBody;
    }

}

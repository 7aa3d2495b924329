package com.zenleren.sdk;

import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Abstract and Parcelable, with no parcel methods here, so concrete subclasses must supply them.
 */
public abstract class D360InboxMessage implements Parcelable {
    protected String mTitle;
    protected String mBody;
    /**
     * Starts as NONE (value 0). toString still checks for null because the field is protected and
     * can be reassigned.
     */
    protected State mState = new State();
    protected D360InboxAttachment mAttachment;
    protected long mDate;
    protected boolean mExecutable = false;
    protected JSONObject mContextualData = null;

    /**
     * Bit set in one int: READ = 1 and DELETED = 2, so 3 means read and deleted, and 0 is NONE.
     */
    public static class State {
        public static final int NONE = 0;
        public static final int READ = 1;
        public static final int DELETED = 2;

        protected int mState = NONE;

        public State() { }

        /**
         * Starts from NONE and applies both flags, e.g. (true, true) gives 3.
         */
        public State(boolean isRead, boolean isDeleted) {
            setRead(isRead);
            setDeleted(isDeleted);
        }

        /**
         * Mutates in place and returns this for chaining. Only the READ bit changes: from 2,
         * setRead(true) gives 3, and setRead(false) on 3 gives 2.
         */
        public State setRead(boolean value) {
            if (value) {
                this.mState |= READ;
            } else {
                this.mState &= ~READ;
            }

            return this;
        }

        /**
         * Only the DELETED bit changes: from 1, setDeleted(true) gives 3.
         */
        public State setDeleted(boolean value) {
            if (value) {
                this.mState |= DELETED;
            } else {
                this.mState &= ~DELETED;
            }

            return this;
        }

        public int getValue() {
            return this.mState;
        }

        public boolean isRead() {
            return (this.mState & READ) == READ;
        }

        public boolean isDeleted() {
            return (this.mState & DELETED) == DELETED;
        }

        @Override public String toString() {
            final ArrayList<String> parts = new ArrayList<>();
            parts.add(isRead() ? "read" : "unread");
            parts.add(isDeleted() ? "deleted" : "not deleted");

            return "D360InboxMessage$State[" + TextUtils.join(", ", parts) + "]";
        }
    }

    /**
     * Message title text
     *
     * @return Message title text. Can be <null>.
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * Message body text
     *
     * @return Message body text. Can be <null>.
     */
    public String getBody() {
        return mBody;
    }

    /**
     * Attachment associated with this message.
     *
     * @return attachment. If this message has no attachment, <i>null</i> will be returned.
     */
    public D360InboxAttachment getAttachment() {
        return mAttachment;
    }

    /**
     * Timestamp when this message was created.
     *
     * @return timestamp when this message was created
     */
    public long getDate() {
        return mDate;
    }

    /**
     * Current state of the message (read, unread, deleted)
     * Default value is <i>D360InboxMessage.State.NONE</i>.
     *
     * @return current state
     */
    public State getState() {
        // Returns the live State object, not a copy, so changing it changes this message's state.
        return mState;
    }

    /**
     * Determines if this message has predefined action
     *
     * @return <i>true</i> if message can be executed, <i>false</i> otherwise. Use <i>executeMessage()</i> to execute inbox message,
     * @see com.zenleren.sdk.D360InboxService#executeMessage(D360InboxMessage, D360InboxService.OnMessageCompletionListener) D360InboxService.executeMessage(D360InboxMessage, D360InboxService.OnMessageCompletionListener)
     */
    public boolean isExecutable() {
        return mExecutable;
    }

    /**
     * Get arbitrary data associated with this Inbox message
     *
     * @return data associated with this message. Can be <i>null</i>.
     */
    public JSONObject getContextualData() {
        return mContextualData;
    }

    /**
     * Shows only whether an attachment exists, not its URL. Contextual data is added only when
     * present.
     */
    @Override public String toString() {
        final ArrayList<String> parts = new ArrayList<>();
        parts.add("Title=" + mTitle);
        parts.add("Body=" + mBody);

        if (mState != null) {
            parts.add("State=" + mState.toString());
        }

        parts.add("Date=" + mDate);
        parts.add("hasAttachment=" + String.valueOf(mAttachment != null));
        parts.add("hasAction=" + mExecutable);

        if (mContextualData != null) {
            parts.add("contextualData=" + mContextualData.toString());
        }

        return "D360InboxMessage[" + TextUtils.join(", ", parts) + "]";
    }
}

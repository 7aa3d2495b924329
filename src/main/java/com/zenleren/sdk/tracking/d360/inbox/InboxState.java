/*
 * Creates a message state from a raw stored integer, by copying another state's read and deleted
 * flags, or with the parent's default.
 */
package com.zenleren.sdk.tracking.d360.inbox;

import com.zenleren.sdk.D360InboxMessage;

public class InboxState extends D360InboxMessage.State {

    public InboxState() {
    }

    public InboxState(int state) {
        this.mState = state;
    }

    public InboxState(D360InboxMessage.State state) {
        this.setRead(state.isRead());
        this.setDeleted(state.isDeleted());
    }
}

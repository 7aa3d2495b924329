/*
 * Callback contract: two methods take one inbox message, and the third takes a list.
 */
package com.zenleren.sdk;

import java.util.List;

public interface D360InboxServiceDelegate {
    void didReceiveInboxMessage(D360InboxMessage message);

    void didUpdateInboxMessage(D360InboxMessage message);

    void didRemoveInboxMessages(List<D360InboxMessage> messages);
}

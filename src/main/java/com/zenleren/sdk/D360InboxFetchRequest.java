/*
 * Holds a read filter and a delete filter for an inbox fetch, with three preset factories. The
 * class has no setters, so the filters stay as set by the constructor.
 */
package com.zenleren.sdk;

/**
 * Read and delete filters used when fetching inbox messages.
 */
public class D360InboxFetchRequest {
    public enum ReadFilter {
        ANY,
        READ,
        NOT_READ
    }

    public enum DeleteFilter {
        ANY,
        DELETED,
        NOT_DELETED
    }

    private ReadFilter mReadFilter = ReadFilter.ANY;
    private DeleteFilter mDeleteFilter = DeleteFilter.ANY;

    /**
     * Both arguments overwrite the ANY defaults; a null argument is stored as null because nothing
     * checks it.
     */
    public D360InboxFetchRequest(ReadFilter readFilter, DeleteFilter deleteFilter) {
        mReadFilter = readFilter;
        mDeleteFilter = deleteFilter;
    }

    public ReadFilter getReadFilter() {
        return mReadFilter;
    }

    public DeleteFilter getDeleteFilter() {
        return mDeleteFilter;
    }

    /**
     * Both inboxRequest and unreadInboxRequest exclude deleted messages; only unreadInboxRequest
     * also restricts by read state.
     */
    static public D360InboxFetchRequest inboxRequest() {
        return new D360InboxFetchRequest(ReadFilter.ANY, DeleteFilter.NOT_DELETED);
    }

    static public D360InboxFetchRequest unreadInboxRequest() {
        return new D360InboxFetchRequest(ReadFilter.NOT_READ, DeleteFilter.NOT_DELETED);
    }

    /**
     * Picks deleted messages whether read or not.
     */
    static public D360InboxFetchRequest trashRequest() {
        return new D360InboxFetchRequest(ReadFilter.ANY, DeleteFilter.DELETED);
    }
}

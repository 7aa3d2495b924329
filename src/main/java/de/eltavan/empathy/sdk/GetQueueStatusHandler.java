package de.eltavan.empathy.sdk;

/**
 * Queue callbacks for a position change with its new waiting time, and for a full status snapshot
 * of a group.
 */
public interface GetQueueStatusHandler
{
    void onQueueStatusChanged(int position, int newWaitingTime);
    void onQueueStatusUpdate(String group, int position, int customersAhead);
}

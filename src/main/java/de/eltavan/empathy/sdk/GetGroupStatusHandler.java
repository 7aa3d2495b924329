package de.eltavan.empathy.sdk;

/**
 * Reports agent counts for a group: available, on a call and total.
 */
public interface GetGroupStatusHandler
{
    void onGroupStatusUpdate(String group, int availableAgents, int onCallAgents, int totalAgents);
}

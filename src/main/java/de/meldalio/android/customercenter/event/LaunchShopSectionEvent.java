/*
 * Carries the integer id of the current list for the shop section.
 */
package de.meldalio.android.customercenter.event;

public class LaunchShopSectionEvent {
    public int currentListId;

    public LaunchShopSectionEvent(int currentListId) {
        this.currentListId = currentListId;
    }
}

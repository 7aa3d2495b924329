/*
 * Carries a MoreMenuItem to launch and an optional visibleItem string. The one-argument
 * constructor leaves visibleItem null.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.data.MoreMenuItem;

@SuppressWarnings("PublicField")
public class LaunchMoreMenuItemEvent {
    public MoreMenuItem moreMenuItem;
    public String visibleItem;

    public LaunchMoreMenuItemEvent(MoreMenuItem moreMenuItem) {
        this.moreMenuItem = moreMenuItem;
    }

    public LaunchMoreMenuItemEvent(MoreMenuItem moreMenuItem, String visibleItem) {
        this.moreMenuItem = moreMenuItem;
        this.visibleItem = visibleItem;
    }
}

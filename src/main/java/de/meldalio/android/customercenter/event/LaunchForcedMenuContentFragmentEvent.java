/*
 * Event carrying the menu item whose content is to be opened; the item is stored exactly as
 * passed, with no null check.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.data.MenuItem;

public class LaunchForcedMenuContentFragmentEvent {

    public MenuItem menuItem;

    public LaunchForcedMenuContentFragmentEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}

/*
 * Event carrying a menu item to launch; the constructor leaves launchAsSubFragment false until a
 * caller assigns it.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.persistence.data.MenuItem;

public class LaunchMenuItemEvent {

    public MenuItem menuItem;
    public boolean launchAsSubFragment;

    public LaunchMenuItemEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}

/*
 * Carries the MenuContentFragment instance to launch as content, set by the only constructor.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.MenuContentFragment;

@SuppressWarnings("PublicField")
public class LaunchContentFragmentEvent {
    public MenuContentFragment contentFragment;

    public LaunchContentFragmentEvent(MenuContentFragment fragment) {
        this.contentFragment = fragment;
    }
}

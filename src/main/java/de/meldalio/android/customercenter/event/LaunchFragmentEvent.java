/*
 * Requests showing a MenuContentFragment, with optional sub-fragment placement, a tag and
 * backwards animation. Each constructor fills only some of these, so the rest stay null or false.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.view.MenuContentFragment;

@SuppressWarnings("PublicField")
public class LaunchFragmentEvent {
    public MenuContentFragment fragment;
    public boolean launchAsSubFragment;
    public String tag;
    public boolean backwardsAnimated;

    public LaunchFragmentEvent(MenuContentFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The parameter is named updatePrimaryContent but is stored unchanged in launchAsSubFragment.
     */
    public LaunchFragmentEvent(MenuContentFragment fragment, boolean updatePrimaryContent) {
        this.fragment = fragment;
        this.launchAsSubFragment = updatePrimaryContent;
    }

    public LaunchFragmentEvent(MenuContentFragment fragment, boolean launchAsSubFragment, String tag) {
        this.fragment = fragment;
        this.launchAsSubFragment = launchAsSubFragment;
        this.tag = tag;
    }

    /**
     * This form differs from the tag form only by the type of its third argument. A null literal
     * there selects the String overload, since null cannot be a boolean.
     */
    public LaunchFragmentEvent(MenuContentFragment fragment, boolean launchAsSubFragment, boolean backwardsAnimated) {
        this.fragment = fragment;
        this.launchAsSubFragment = launchAsSubFragment;
        this.backwardsAnimated = backwardsAnimated;
    }
}

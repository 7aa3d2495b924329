/*
 * Backs one entry of the left menu for data binding: the observable fields hold the badge text,
 * selection, badge visibility, visibility and an alternative icon for the layout to read, while
 * the click handlers turn a tap into navigation. Each handler records a tracking event and posts a
 * launch event on the default EventBus, so a subscriber there performs the actual screen change.
 * Only showMenuItem with a param builds fragments itself.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import android.view.View;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.event.LaunchContentFragmentEvent;
import de.meldalio.android.customercenter.event.LaunchMenuItemEvent;
import de.meldalio.android.customercenter.persistence.data.MenuItem;
import de.meldalio.android.customercenter.view.MessagesFragment;
import de.meldalio.android.customercenter.view.RecommendationsFragment;

public class LeftMenuItemViewModel extends AbstractItemViewModel {
    /**
     * Starts as an empty string, so a bound text view shows nothing until a count is set.
     */
    public ObservableField<String> notificationCount = new ObservableField<>("");
    public ObservableBoolean isSelected = new ObservableBoolean();
    public ObservableBoolean showNotificationCount = new ObservableBoolean();
    public ObservableBoolean isVisible = new ObservableBoolean();
    public ObservableInt alternativeIcon = new ObservableInt();

    public MenuItem menuItem;

    public LeftMenuItemViewModel(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public void onMenuItemClick(View view) {
        App.getModule().getTrackingManager().trackMenuEvent(menuItem);
        EventBus.getDefault().post(new LaunchMenuItemEvent(menuItem));
    }

    /**
     * Works like the one-argument handler, but the posted event also carries whether the target
     * should open as a sub-fragment.
     */
    public void onMenuItemClick(View view, boolean launchAsSubFragment) {
        App.getModule().getTrackingManager().trackMenuEvent(menuItem);

        LaunchMenuItemEvent launchMenuItemEvent = new LaunchMenuItemEvent(menuItem);
        launchMenuItemEvent.launchAsSubFragment = launchAsSubFragment;
        EventBus.getDefault().post(launchMenuItemEvent);
    }

    /**
     * Tracks under the given name instead of the menu item, so the recorded name need not match
     * the item that is launched.
     */
    public void onMenuItemClick(View view, boolean launchAsSubFragment, String trackingName) {
        App.getModule().getTrackingManager().trackEvent(trackingName);

        LaunchMenuItemEvent launchMenuItemEvent = new LaunchMenuItemEvent(menuItem);
        launchMenuItemEvent.launchAsSubFragment = launchAsSubFragment;
        EventBus.getDefault().post(launchMenuItemEvent);
    }

    public void showMenuItem(MenuItem item, String param, boolean launchAsSubFragment) {
        // A non-null param bypasses the menu launch and builds a content fragment directly:
        // RECOMMENDATIONS gets a RecommendationsFragment, and every other item gets a
        // MessagesFragment, both created with param and true. This branch tracks nothing and does
        // not use launchAsSubFragment.
        if (param != null) {
            if (item == MenuItem.RECOMMENDATIONS) {
                RecommendationsFragment fragment = RecommendationsFragment.newInstance(param, true);
                EventBus.getDefault().post(new LaunchContentFragmentEvent(fragment));
            } else {
                MessagesFragment fragment = MessagesFragment.newInstance(param, true);
                EventBus.getDefault().post(new LaunchContentFragmentEvent(fragment));
            }
        } else {
            App.getModule().getTrackingManager().trackMenuEvent(item);

            LaunchMenuItemEvent launchMenuItemEvent = new LaunchMenuItemEvent(item);
            launchMenuItemEvent.launchAsSubFragment = launchAsSubFragment;
            EventBus.getDefault().post(launchMenuItemEvent);
        }
    }
}

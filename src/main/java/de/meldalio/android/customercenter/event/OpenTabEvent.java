/*
 * Carries the MainActivityViewModel.TabbarState that names which tab to open, stored directly from
 * the constructor argument.
 */
package de.meldalio.android.customercenter.event;

import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

@SuppressWarnings("PublicField")
public class OpenTabEvent {
    public MainActivityViewModel.TabbarState tabbarState;

    public OpenTabEvent(MainActivityViewModel.TabbarState tabbarState) {
        this.tabbarState = tabbarState;
    }
}

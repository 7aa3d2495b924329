/*
 * Shows the troubleshooting menu under the More tab, titled from a string resource and tracked
 * under a fixed view id. onCreateView builds a DslMenuViewModel, registers it with the base
 * fragment and the binding, and starts its update. An optional LaunchTroubleshootingMenuEvent
 * passed to newInstance is replayed in onViewCreated as a click on its target, so the menu can
 * open directly at one entry. Back always returns to a new TabbarMoreFragment through the event
 * bus instead of using the base back handling.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.TrackingManager;
import de.meldalio.android.customercenter.databinding.FragmentTroubleshootingMenuBinding;
import de.meldalio.android.customercenter.event.LaunchFragmentEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchTroubleshootingMenuEvent;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.DslMenuViewModel;

public class TroubleshootingMenuFragment extends MenuContentFragment {
    /**
     * Pending launch target, applied once and then cleared.
     */
    public LaunchTroubleshootingMenuEvent menuEvent;
    private boolean hasDslMenuEvent = false;

    public static TroubleshootingMenuFragment newInstance() {
        return new TroubleshootingMenuFragment();
    }

    public static TroubleshootingMenuFragment newInstance(LaunchTroubleshootingMenuEvent event) {
        TroubleshootingMenuFragment fragment = new TroubleshootingMenuFragment();
        fragment.menuEvent = event;

        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.more_menu_item_title_troubleshooting);
    }

    /**
     * A null lastViewId also yields the fixed id, so the first visit is always tracked.
     */
    @Override
    protected String getTrackingViewId() {
        // Setting tracking id to null if the lastViewId was the same to avoid tracking the same id twice.
        return TrackingManager.lastViewId != null && TrackingManager.lastViewId.equals("kundencenter-app.meineservices.hilfe_bei_stoerung") ? null : "kundencenter-app.meineservices.hilfe_bei_stoerung";
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.MORE;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTroubleshootingMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_troubleshooting_menu, container, false);

        // Kept only in a local variable; onViewCreated reaches the model through the inherited
        // viewModel field, cast to DslMenuViewModel.
        final DslMenuViewModel dslMenuViewModel = new DslMenuViewModel();
        setViewModel(dslMenuViewModel);
        binding.setViewModel(dslMenuViewModel);
        dslMenuViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the menu is bound before the click. menuEvent is nulled so a
        // later rebuild of the view does not replay it, while an event without a targetId is kept
        // and never applied.
        if (menuEvent != null && viewModel != null && menuEvent.targetId != null) {
            ((DslMenuViewModel) viewModel).onClick(menuEvent.targetId);
            menuEvent = null;
            hasDslMenuEvent = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        // The press is always consumed by returning true, so the base class never handles it.
        EventBus.getDefault().post(new LaunchFragmentEvent(new TabbarMoreFragment(), false, true));
        return true;
    }
}

/*
 * Closable error screen in the speedtest flow, with no related tab and no title header. It binds a
 * new SpeedtestErrorViewModel. While resumed, it is subscribed to the default EventBus with sticky
 * delivery and refreshes the view model's energy-saver flags; it unsubscribes on pause. The view
 * model turns button clicks into events that come back here. Close returns to the "SpeedtestStart"
 * entry and pops once more. The energy-saver event opens the system battery saver settings. Retake
 * returns to "SpeedtestStart" with the last argument true.
 */
package de.meldalio.android.customercenter.speedtest;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SpeedtestErrorFragmentBinding;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class SpeedtestErrorFragment extends MenuContentFragment {

    private SpeedtestErrorViewModel speedtestErrorViewModel;

    public SpeedtestErrorFragment() {
        super();
    }

    public static SpeedtestErrorFragment newInstance() {
        return new SpeedtestErrorFragment();
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SpeedtestErrorFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedtest_error_fragment, container, false);
        speedtestErrorViewModel = new SpeedtestErrorViewModel();
        binding.setViewmodel(speedtestErrorViewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sticky registration delivers any pending sticky event of a subscribed type at once.
        // startUpdate runs on every resume, so returning from the settings screen re-checks the
        // saver state.
        EventBus.getDefault().registerSticky(this);
        speedtestErrorViewModel.startUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so events are handled only while the fragment
        // is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onClosePressed() {
        handleClose();
        return true;
    }

    /**
     * Back behaves exactly like close, and returning true marks the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        handleClose();
        return true;
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    public void onEventMainThread(SpeedtestCloseEvent event) {
        handleClose();
    }

    /**
     * Settings.ACTION_BATTERY_SAVER_SETTINGS was added in API level 22.
     */
    public void onEventMainThread(SpeedtestGoToEnergySaverEvent event) {
        Intent batterySaverIntent = new Intent();
        batterySaverIntent.setAction(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        startActivity(batterySaverIntent);
    }

    public void onEventMainThread(SpeedtestRetakeEvent event) {
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), true);
    }

    /**
     * After going back to the "SpeedtestStart" entry, this pops one further back stack entry.
     */
    private void handleClose() {
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), false);
        getFragmentManager().popBackStack();
    }

    @Override
    public boolean isSubFragment() {
        return false;
    }


    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }
}

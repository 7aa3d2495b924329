/*
 * Screen that shows a finished speed test through a SpeedtestResultViewModel, which is created in
 * onCreateView and refreshed with startUpdate on every resume. While resumed it listens on
 * EventBus. A retake event goes back to the "SpeedtestStart" fragment, a recents event pushes the
 * recents list with a fade, and a close event leaves the same way the back and close buttons do.
 */
package de.meldalio.android.customercenter.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SpeedtestResultFragmentBinding;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class SpeedtestResultFragment extends MenuContentFragment {
    private SpeedtestResultViewModel speedtestResultViewModel;

    public static SpeedtestResultFragment newInstance() {
        return new SpeedtestResultFragment();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SpeedtestResultFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedtest_result_fragment, container, false);
        speedtestResultViewModel = new SpeedtestResultViewModel();
        binding.setViewmodel(speedtestResultViewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only between onResume and onPause, so events posted while another screen is
        // on top are not handled here.
        EventBus.getDefault().register(this);

        speedtestResultViewModel.startUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onClosePressed() {
        // user wants to leave view
        handleClose();
        return true;
    }

    /**
     * Back never steps to the previous screen directly; it takes the same route as close.
     */
    @Override
    public boolean onBackPressed() {
        // user wants to leave view
        handleClose();
        return true;
    }

    // Events
    public void onEventMainThread(SpeedtestRetakeEvent event) {
        // Unlike handleClose, no extra back-stack pop follows, and true is passed where
        // handleClose passes false.
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), true);
    }

    public void onEventMainThread(SpeedtestRecentsEvent event) {
        // The recents screen opens on top of this one and is added to the back stack.
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestRecentsFragment.newInstance(), getFragmentManager(), true);
    }

    public void onEventMainThread(SpeedtestCloseEvent event) {
        handleClose();
    }

    // Handling
    private void handleClose() {
        // Returns to the start screen's entry, then pops one more entry off the back stack.
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), false);
        getFragmentManager().popBackStack();
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        // Not a sub-fragment, unlike the recents screen.
        return false;
    }
}

/*
 * Closable screen shown while the speedtest runs. It binds a new SpeedtestMeasuringViewModel both
 * to the layout and as the fragment's view model. On each resume it subscribes to the default
 * EventBus with sticky delivery and calls startUpdate, which starts the test the first time and
 * re-posts the next-screen event once the test has finished. Sticky next-screen and error events
 * are removed on receipt and open the result or error fragment. Close events and the close button
 * return to "SpeedtestStart" and pop once more, while back only returns to "SpeedtestStart".
 */
package de.meldalio.android.customercenter.speedtest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SpeedtestMeasuringFragmentBinding;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class SpeedtestMeasuringFragment extends MenuContentFragment {

    private SpeedtestMeasuringViewModel speedtestMeasuringViewModel;

    /**
     * Both the sticky replay on registration and the post from startUpdate can deliver
     * SpeedtestNextScreenEvent within one resumed period. This flag makes sure the result fragment
     * is shown at most once per period.
     */
    private boolean nextScreenShown;

    public SpeedtestMeasuringFragment() {
        super();
    }

    public static SpeedtestMeasuringFragment newInstance() {
        return new SpeedtestMeasuringFragment();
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
        SpeedtestMeasuringFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedtest_measuring_fragment, container, false);
        speedtestMeasuringViewModel = new SpeedtestMeasuringViewModel();
        binding.setViewmodel(speedtestMeasuringViewModel);
        setViewModel(speedtestMeasuringViewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().registerSticky(this);
        speedtestMeasuringViewModel.startUpdate();
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
        // Reset so that the next-screen event can open the result fragment again after a later
        // resume.
        nextScreenShown = false;
    }

    @Override
    public boolean onClosePressed() {
        handleClose();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Unlike close, back does not pop the extra entry after reaching "SpeedtestStart".
        FragmentUtil.goBackToFragmentWithTag("SpeedtestStart", getFragmentManager(), false);
        return true;
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    public void onEventMainThread(SpeedtestNextScreenEvent e) {
        // Removing the sticky copy first stops a later registerSticky from replaying it.
        EventBus.getDefault().removeStickyEvent(e);
        if (nextScreenShown) {
            return;
        }
        nextScreenShown = true;
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestResultFragment.newInstance(), getFragmentManager(), true);
    }

    public void onEventMainThread(SpeedtestShowErrorScreen e) {
        EventBus.getDefault().removeStickyEvent(e);
        // No guard applies here, so each received error event adds another error fragment.
        FragmentUtil.showFragmentAndAddToBackStackFadeOnly(SpeedtestErrorFragment.newInstance(), getFragmentManager(), true);
    }

    public void onEventMainThread(SpeedtestCloseEvent event) {
        handleClose();
    }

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

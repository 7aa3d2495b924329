/*
 * Shows a speedometer test screen titled "Tacho-Test", bound to a fresh SpeedmeterViewModel. The
 * fragment starts random value generation in onResume and stops it in onPause and again in
 * onDestroy. It is not a sub-fragment and reports no tracking view id.
 */
package de.meldalio.android.customercenter.speedmetertest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.SpeedmeterFragmentBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;

public class SpeedmeterFragment extends MenuContentFragment {

    /**
     * Created in onCreateView; the lifecycle callbacks below assume it already exists.
     */
    private SpeedmeterViewModel speedmeterTestViewModel;

    public SpeedmeterFragment() {
        super();
    }

    public static SpeedmeterFragment newInstance() {
        return new SpeedmeterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SpeedmeterFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.speedmeter_fragment, container, false);
        speedmeterTestViewModel = new SpeedmeterViewModel();
        binding.setViewmodel(speedmeterTestViewModel);

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        speedmeterTestViewModel.stopGeneratingRandomValues();
    }

    @Override
    public void onResume() {
        super.onResume();

        speedmeterTestViewModel.startGeneratingRandomValues();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stopping a second time after onPause is harmless, because stopGeneratingRandomValues
        // returns early once the timer is null.
        speedmeterTestViewModel.stopGeneratingRandomValues();
    }


    @Override
    public boolean isSubFragment() {
        return false;
    }


    @Override
    public String getFragmentTitle() {
        return "Tacho-Test";
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }
}

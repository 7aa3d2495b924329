/*
 * Shows the home WLAN speed page as a closable sub-screen with no title header, tab or tracking
 * id, backed by a SpeedHomeWifiViewModel. Unlike the router screens, the view model is created
 * only on the first onCreateView and is reused when the view is rebuilt. It is therefore released
 * in onDestroy, when the fragment itself goes away, rather than with the view. Back presses go to
 * the view model once it exists.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentSpeedHomeWifiBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.SpeedHomeWifiViewModel;

public class SpeedHomeWifiFragment extends MenuContentFragment {

    private SpeedHomeWifiViewModel viewModel;
    private int currentPageId = 0;

    public static SpeedHomeWifiFragment newInstance(int currentPageId) {
        SpeedHomeWifiFragment fragment = new SpeedHomeWifiFragment();
        fragment.currentPageId = currentPageId;
        return fragment;
    }

    /**
     * Leaves the page id at 0 and clears the inherited launchAsSubFragment flag, which the page-id
     * variant leaves untouched; isSubFragment still returns true either way.
     */
    public static SpeedHomeWifiFragment newInstance() {
        SpeedHomeWifiFragment fragment = new SpeedHomeWifiFragment();
        fragment.launchAsSubFragment = false;
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }


    @Override
    public boolean onBackPressed() {
        // Unlike the router screens, no thread reset follows; the press is consumed whenever a
        // view model exists.
        if (this.viewModel != null) {
            this.viewModel.onBackButtonClicked();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSpeedHomeWifiBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_speed_home_wifi, container, false);
        // Reuse keeps the view model and its state across view rebuilds, while startUpdate still
        // runs on every rebuild.
        if(this.viewModel == null) {
           this.viewModel = new SpeedHomeWifiViewModel(currentPageId);
        }
        setViewModel(this.viewModel);
        binding.setViewModel(this.viewModel);
        this.viewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (this.viewModel != null) this.viewModel.onDestroy();
        super.onDestroy();
    }
}

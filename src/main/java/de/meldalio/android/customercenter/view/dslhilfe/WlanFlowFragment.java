package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentWlanFlowBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.WlanFlowViewModel;

/**
 * Hosts one page of the Wi-Fi setup flow, chosen by the id given to newInstance.
 */
public class WlanFlowFragment extends MenuContentFragment {

    private int currentPageId = 0;
    private WlanFlowViewModel viewModel;

    /**
     * The page id is set only in this field. The saved copy in onSaveInstanceState is read
     * back when the view is recreated.
     */
    public static WlanFlowFragment newInstance(int currentPageId) {
        WlanFlowFragment fragment = new WlanFlowFragment();
        fragment.currentPageId = currentPageId;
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
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWlanFlowBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wlan_flow, container, false);
        if (savedInstanceState != null) {
            currentPageId = savedInstanceState.getInt("currentPageId", currentPageId);
        }
        // Each view creation builds a fresh view model that starts at currentPageId.
        this.viewModel = new WlanFlowViewModel(currentPageId);
        setViewModel(this.viewModel);
        binding.setViewModel(this.viewModel);
        this.viewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPageId", currentPageId);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, even when no view model exists yet. The view model is reset
        // right after it handles back.
        if (this.viewModel != null) {
            this.viewModel.onBackButtonClicked();
            this.viewModel.reset();
        }

        return true;
    }

    // Reset also runs here, once the page leaves the flow (back, or the flow closed), and not when
    // the next page covers it: that page's WLAN check is the one pending then.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(this.viewModel != null) this.viewModel.reset();
    }
}

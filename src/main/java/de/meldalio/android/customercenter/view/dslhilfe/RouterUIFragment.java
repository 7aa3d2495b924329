/*
 * Shows a router UI page as a closable sub-screen with no title header, tab or tracking id, backed
 * by a RouterUIViewModel built from the page id given to newInstance. onCreateView inflates the
 * binding, creates the view model, registers it with the base fragment and the binding, then
 * starts its update. Resume, back presses and view teardown are passed to that view model only
 * once it exists, so before the first onCreateView they fall through or do nothing.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterUiBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUIViewModel;

public class RouterUIFragment extends MenuContentFragment {
    public static final String TAG = RouterUIFragment.class.getName();
    private RouterUIViewModel viewModel;
    /**
     * Page index handed to the view model; it stays 0 unless newInstance sets it.
     */
    private int currentPageId = 0;

    public static RouterUIFragment newInstance(int currentPageId) {
        RouterUIFragment fragment = new RouterUIFragment();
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
    public boolean isClosableFragment() { return true; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRouterUiBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_ui, container, false);
        // A fresh view model for every created view, so nothing carries over from an earlier view;
        // the old one was reset in onDestroyView.
        this.viewModel = new RouterUIViewModel(currentPageId);
        setViewModel(this.viewModel);
        binding.setViewModel(this.viewModel);
        this.viewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        // The view model hears the resume before the base class does.
        if (this.viewModel != null) this.viewModel.onResume();
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Whenever a view model exists the press is consumed: the view model takes the back step,
        // then its threads are reset; only before onCreateView does the base class decide.
        if (this.viewModel != null) {
            this.viewModel.onBackButtonClicked();
            this.viewModel.resetThreads();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(this.viewModel != null) this.viewModel.reset();
    }
}

/*
 * Shows a router update page as a closable sub-screen with no title header, tab or tracking id,
 * backed by a RouterUpdateViewModel created from the page id passed to newInstance. onCreateView
 * builds the binding, wires a new view model into the base fragment and the layout, and starts its
 * update. Unlike the router UI screen, resume is left to the base class, and view teardown calls
 * resetThreads on the view model instead of reset.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterUpdateBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateViewModel;

public class RouterUpdateFragment extends MenuContentFragment {
    public static final String TAG = RouterUpdateFragment.class.getName();
    private RouterUpdateViewModel viewModel;
    private int currentPageId = 0;

    public static RouterUpdateFragment newInstance(int currentPageId) {
        RouterUpdateFragment fragment = new RouterUpdateFragment();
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
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRouterUpdateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_update, container, false);
        // Created anew each time the view is built, using the page id that newInstance stored (0
        // by default).
        this.viewModel = new RouterUpdateViewModel(currentPageId);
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
    public boolean onBackPressed() {
        // Whenever a view model exists the press is consumed: it handles the back step, then its
        // threads are reset; before onCreateView the base class handles it.
        if (this.viewModel != null) {
            this.viewModel.onBackButtonClicked();
            this.viewModel.resetThreads();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers teardown of a fragment whose view model was never created.
        if(this.viewModel != null) this.viewModel.resetThreads();
    }
}

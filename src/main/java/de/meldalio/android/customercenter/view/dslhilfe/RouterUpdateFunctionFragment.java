/*
 * Shows the router update function page as a closable sub-screen with no title header, tab or
 * tracking id. newInstance stores a RouterUpdatedListener and a page id, and onCreateView passes
 * both to a new RouterUpdateFunctionViewModel, wires it into the base fragment and the binding,
 * and starts its update. Whatever the view model reports through the listener reaches the caller
 * that built this fragment. No back handling is overridden, so back presses go to the base class,
 * and the view model is reset when the view is destroyed.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterUpdateFunctionBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterUpdateFunctionViewModel;

public class RouterUpdateFunctionFragment extends MenuContentFragment {
    public static final String TAG = RouterUpdateFunctionFragment.class.getName();
    private RouterUpdateFunctionViewModel viewModel;
    /**
     * Handed unchanged to the view model; it stays null when the fragment is built without
     * newInstance.
     */
    private RouterUpdatedListener routerUpdatedListener;
    private int currentPageId = 0;

    public static RouterUpdateFunctionFragment newInstance(RouterUpdatedListener routerUpdatedListener, int currentPageId) {
        RouterUpdateFunctionFragment fragment = new RouterUpdateFunctionFragment();
        fragment.routerUpdatedListener = routerUpdatedListener;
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
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRouterUpdateFunctionBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_update_function, container, false);
        // A new view model for each created view, so the listener and page id are read from the
        // fields at that moment.
        this.viewModel = new RouterUpdateFunctionViewModel(routerUpdatedListener, currentPageId);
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
    public void onDestroyView() {
        super.onDestroyView();
        if (this.viewModel != null) this.viewModel.reset();
    }
}

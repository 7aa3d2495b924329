/*
 * Hosts one page of the router setup flow, passing the page id to a RouterSetupViewModel that is
 * rebuilt on each onCreateView. Back marks the view model as back-pressed, lets it navigate, then
 * cancels its threads. onResume forwards to the view model before the base class. onStop resets
 * the view model only when the fragment is being removed or the activity is finishing, so a page
 * that is merely hidden keeps its state.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterSetupBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSetupViewModel;

public class RouterConfigurationFragment extends MenuContentFragment {

    /**
     * Page passed to the view model; 1 and 4 are the only pages with a tracking id.
     */
    private int currentPageId;
    private RouterSetupViewModel viewModel;

    public static RouterConfigurationFragment newInstance(final int currentPageId) {
        final RouterConfigurationFragment routerFragment = new RouterConfigurationFragment();
        routerFragment.currentPageId = currentPageId;
        return routerFragment;
    }

    public static RouterConfigurationFragment newInstance() {
        final RouterConfigurationFragment routerFragment = new RouterConfigurationFragment();
        // The no-argument factory starts at page 1, which maps to the selection tracking id.
        routerFragment.currentPageId = 1;
        routerFragment.launchAsSubFragment = false;
        return routerFragment;
    }

    @Override
    public boolean onBackPressed() {
        if (viewModel != null) {
            // The flag is set before onBackButtonClicked runs, so it is already true during that
            // call; threads are cancelled only after navigation.
            viewModel.isBackPressed = true;
            viewModel.onBackButtonClicked();
            viewModel.cancelThreads();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected String getTrackingViewId() {
        // Example: page 1 gives the selection id, page 4 the router id, and every other page gives
        // null.
        switch (currentPageId) {
            case 1:
                return "kundencenter-app.dsl.ucre.auswahl";
            case 4:
                return "kundencenter-app.dsl.ucre.router";
            default:
                return null;
        }
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentRouterSetupBinding routerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_setup, container, false);

        viewModel = new RouterSetupViewModel(currentPageId);
        setViewModel(viewModel);

        routerBinding.setViewModel(viewModel);
        // update resources
        viewModel.startUpdate();
        return routerBinding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public void onResume() {
        // The view model is resumed before the base class; it stays null until onCreateView has
        // run.
        if (viewModel != null) {
            viewModel.onResume();
        }
        super.onResume();
    }

    // Reset once the page leaves (covered by the next page, back, or the flow closed) or the app
    // closes, as soon as it stops: the next page starts its checks later, so they are not
    // cancelled. onCreateView builds a fresh view model anyway.
    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null && (isRemoving() || requireActivity().isFinishing())) {
            viewModel.reset();
        }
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
    public String getFragmentTitle() {
        return "";
    }
}

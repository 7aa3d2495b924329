/*
 * Shows the home-network page of the router setup, whose view model is told whether to start its
 * progress right away. The start flag travels two ways: newInstance writes it to the shared static
 * startProgress and to the fragment's arguments. onCreateView prefers the arguments, which Android
 * keeps across fragment re-creation, and falls back to the static value. Back and onDestroyView
 * both reset the view model's threads, so background work is stopped whether the user leaves or
 * the view is torn down.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterHomenetworkBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterHomenetworkViewModel;

public class RouterHomenetworkFragment extends MenuContentFragment {

    public static final String TAG = RouterHomenetworkFragment.class.getName();
    /**
     * Static, so it is shared by all instances. Every newInstance call overwrites it; each
     * instance also keeps its own value in its arguments, which onCreateView reads.
     */
    public static boolean startProgress = false;
    /**
     * Key under which each instance stores its own start flag in its arguments.
     */
    private static final String ARG_START_PROGRESS = "startProgress";
    private RouterHomenetworkViewModel viewModel;

    public static RouterHomenetworkFragment newInstance(boolean startProgress) {
        final RouterHomenetworkFragment homenetworkFragment = new RouterHomenetworkFragment();
        RouterHomenetworkFragment.startProgress = startProgress;
        final Bundle args = new Bundle();
        args.putBoolean(ARG_START_PROGRESS, startProgress);
        homenetworkFragment.setArguments(args);
        return homenetworkFragment;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final FragmentRouterHomenetworkBinding homenetworkBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_homenetwork, container, false);

        final Bundle args = getArguments();
        // Example: newInstance(true) then newInstance(false) leaves the static false, but the
        // first fragment still reads true from its arguments. The static value is used only when
        // there are no arguments or the key is missing.
        final boolean start = args != null ? args.getBoolean(ARG_START_PROGRESS, startProgress) : startProgress;
        viewModel = new RouterHomenetworkViewModel(start);
        setViewModel(viewModel);
        homenetworkBinding.setViewModel(viewModel);

        // update resources
        viewModel.startUpdate();

        return homenetworkBinding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onBackPressed() {
        if (viewModel != null) {
            // Navigation runs first, then the threads are reset; once the view model exists, back
            // is always consumed.
            viewModel.onBackButtonClicked();
            viewModel.resetThreads();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Threads are reset after the base cleanup each time the view goes, also after back has
        // already reset them.
        super.onDestroyView();
        if (this.viewModel != null) {
            this.viewModel.resetThreads();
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

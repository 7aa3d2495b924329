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
     * Static, so it is shared by all instances. Every newInstance call overwrites it, and
     * onCreateView reads whatever value the most recent call left.
     */
    public static boolean startProgress = false;
    private RouterHomenetworkViewModel viewModel;

    public static RouterHomenetworkFragment newInstance(boolean startProgress) {
        final RouterHomenetworkFragment homenetworkFragment = new RouterHomenetworkFragment();
        RouterHomenetworkFragment.startProgress = startProgress;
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

        viewModel = new RouterHomenetworkViewModel(startProgress);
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
            viewModel.onBackButtonClicked();
            // Threads are reset after the view model handles back, and again when the view is
            // destroyed.
            viewModel.resetThreads();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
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

/*
 * Hosts the router search page of the setup flow. It hands a password-tested callback, a page id,
 * a search context and optional QR-code content to RouterSearchViewModel. The two factories differ
 * only in the QR-code map. onCreateView picks the four-argument constructor when the map is
 * present and the three-argument one otherwise. All inputs are plain fields set by the factories,
 * and back lets the view model navigate and then resets it.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterSearchBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterSearchViewModel;

import java.util.HashMap;

public class RouterSearchFragment extends MenuContentFragment {

    public static final String TAG = RouterSearchFragment.class.getName();
    private int currentPageId;
    /**
     * Not called here; it is only handed on to the view model.
     */
    private RouterPasswordTestedListener routerPasswordTestedListener;
    private RouterSearchViewModel viewModel;
    private RouterSearchViewModel.RouterSearchContext searchContext;
    /**
     * QR-code key-value content; null selects the view-model constructor without it.
     */
    private HashMap<String, String> qrCodeContent;

    public static RouterSearchFragment newInstance(final RouterPasswordTestedListener listener, final int currentPageId, final RouterSearchViewModel.RouterSearchContext searchContext) {
        final RouterSearchFragment searchFragment = new RouterSearchFragment();
        searchFragment.currentPageId = currentPageId;
        searchFragment.routerPasswordTestedListener = listener;
        searchFragment.searchContext = searchContext;
        return searchFragment;
    }

    public static RouterSearchFragment newInstance(final RouterPasswordTestedListener listener, final int currentPageId, final RouterSearchViewModel.RouterSearchContext searchContext, final HashMap<String, String> qrCodeContent) {
        final RouterSearchFragment searchFragment = new RouterSearchFragment();
        searchFragment.currentPageId = currentPageId;
        searchFragment.routerPasswordTestedListener = listener;
        searchFragment.searchContext = searchContext;
        searchFragment.qrCodeContent = qrCodeContent;
        return searchFragment;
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
        final FragmentRouterSearchBinding searchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_search, container, false);

        // Example: built by the first factory, qrCodeContent is null and the three-argument
        // constructor runs; an empty but non-null map still takes the four-argument path.
        if (this.qrCodeContent != null) {
            viewModel = new RouterSearchViewModel(routerPasswordTestedListener, currentPageId, searchContext, qrCodeContent);
        } else {
            viewModel = new RouterSearchViewModel(routerPasswordTestedListener, currentPageId, searchContext);
        }
        setViewModel(viewModel);
        searchBinding.setViewModel(viewModel);
        // update resources
        viewModel.startUpdate();

        return searchBinding.getRoot();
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
            // Navigation runs before reset; once the view model exists, the event is always
            // consumed.
            viewModel.onBackButtonClicked();
            viewModel.reset();
            return true;
        }
        return super.onBackPressed();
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

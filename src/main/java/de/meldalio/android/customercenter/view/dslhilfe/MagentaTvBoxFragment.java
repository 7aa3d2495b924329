/*
 * Hosts one page of the TV box setup flow. The page is chosen by the id given to newInstance and
 * handed to MagentaTvBoxViewModel in onCreateView. Back goes to the view model whenever one
 * exists, and onDestroy tells the view model before the base class runs. The no-argument factory
 * leaves the page id at 0 and clears launchAsSubFragment.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentMagentaTvBoxBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.MagentaTvBoxViewModel;

public class MagentaTvBoxFragment extends MenuContentFragment {

    /**
     * Page shown by the view model; it is 0 after the no-argument factory, and only 2 maps to a
     * tracking id.
     */
    private int currentPageId;
    private MagentaTvBoxViewModel viewModel;

    public static MagentaTvBoxFragment newInstance(final int currentPageId) {
        final MagentaTvBoxFragment magentaFragment = new MagentaTvBoxFragment();
        magentaFragment.currentPageId = currentPageId;
        return magentaFragment;
    }

    public static MagentaTvBoxFragment newInstance() {
        final MagentaTvBoxFragment magentaFragment = new MagentaTvBoxFragment();
        // Inherited flag; the one-argument factory leaves it at its inherited value.
        magentaFragment.launchAsSubFragment = false;
        return magentaFragment;
    }

    @Override
    public boolean onBackPressed() {
        // After onCreateView, the view model handles back and the event is always consumed; before
        // that, the base class decides.
        if (viewModel != null) {
            viewModel.onBackButtonClicked();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    protected String getTrackingViewId() {
        // Example: page 2 gives the selection id, and pages 0, 1 or any other give null.
        switch (currentPageId) {
            case 2:
                return "kundencenter-app.dsl.ucre.auswahl";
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
        final FragmentMagentaTvBoxBinding magentaBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_magenta_tv_box, container, false);

        viewModel = new MagentaTvBoxViewModel(currentPageId);
        setViewModel(viewModel);

        magentaBinding.setViewModel(viewModel);
        // update resources
        viewModel.startUpdate();

        return magentaBinding.getRoot();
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
    public void onDestroy() {
        if (viewModel != null) {
            // The view model is told first and the base class second; it is null if the view was
            // never created.
            viewModel.onDestroy();
        }
        super.onDestroy();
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

/*
 * Shows one router cabling step of a checklist, passing the finish page, checklist id and step
 * from newInstance to RouterCabelingViewModel. Its only factory clears launchAsSubFragment, yet
 * the fragment reports itself as a sub fragment, and back is left to the base class. A fresh view
 * model is built and started on every onCreateView.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.FragmentRouterCabelingBinding;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.dslhilfe.RouterCabelingViewModel;

public class RouterCabelingFragment extends MenuContentFragment {

    private RouterCabelingViewModel viewModel;
    /**
     * Page id forwarded unchanged to the view model as its first argument.
     */
    private int finishPageId;
    private int checklistId;
    /**
     * Filled from the checklistSteps argument and passed on as the step value.
     */
    private int checklistStep;

    public static RouterCabelingFragment newInstance(final int finishPageId, final int checklistId, final int checklistSteps) {
        final RouterCabelingFragment cabelingFragment = new RouterCabelingFragment();
        // Cleared for every instance, since this is the only factory.
        cabelingFragment.launchAsSubFragment = false;
        cabelingFragment.checklistId = checklistId;
        cabelingFragment.checklistStep = checklistSteps;
        cabelingFragment.finishPageId = finishPageId;
        return cabelingFragment;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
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
        final FragmentRouterCabelingBinding cabelingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_router_cabeling, container, false);

        // The argument order is finish page, checklist id, then step, matching how the factory
        // stored them.
        viewModel = new RouterCabelingViewModel(finishPageId, checklistId, checklistStep);
        setViewModel(viewModel);

        cabelingBinding.setViewModel(viewModel);
        // update resources
        viewModel.startUpdate();

        return cabelingBinding.getRoot();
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

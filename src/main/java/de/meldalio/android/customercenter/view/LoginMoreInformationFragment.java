/*
 * Shows a closable login information screen by inflating a data-bound layout and attaching a fresh
 * view model to it. The newInstance factory stores whether the screen runs as a sub-fragment in
 * the inherited launchAsSubFragment flag, and isSubFragment reports that flag back. The close
 * action pops the fragment back stack, while the back action returns false and leaves the press
 * unconsumed.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.LoginMoreInformationFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.LoginMoreInformationViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class LoginMoreInformationFragment extends MenuContentFragment {

    public static LoginMoreInformationFragment newInstance(boolean isSubFragment) {
        LoginMoreInformationFragment moreInformationFragment = new LoginMoreInformationFragment();
        // The flag is kept only in the field and not in an arguments bundle, so a fragment
        // recreated by the system through the default constructor reports false.
        moreInformationFragment.launchAsSubFragment = isSubFragment;
        return moreInformationFragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.login_info_fragment_title);
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    @Override
    public boolean isSubFragment() {
        return launchAsSubFragment;
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final LoginMoreInformationFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_more_information_fragment, container, false);
        // The view model goes only to the binding and not through setViewModel, so the inherited
        // viewModel field stays null and onDestroyView has nothing to terminate.
        LoginMoreInformationViewModel viewModel = new LoginMoreInformationViewModel();

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.login.info";
    }

    @Override
    public boolean onClosePressed() {
        // Closing is handled by popping the top back-stack entry, and the method returns true
        // rather than the base default of false.
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}

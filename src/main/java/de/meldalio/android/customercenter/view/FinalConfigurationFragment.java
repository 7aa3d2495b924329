/*
 * Shows the last step of a setup flow for the SetupType it was created with. It is a stand-alone,
 * closable sub-page without a title header. The setup type travels in both a field and the
 * fragment arguments: the field covers a fresh instance, and the arguments cover an instance
 * rebuilt by the system, so onCreateView can always find it. Each onCreateView creates a new
 * FinalConfigurationViewModel, registers it with the base class, binds it to the layout and starts
 * its update.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.databinding.FragmentFinalConfigurationBinding;
import de.meldalio.android.customercenter.viewmodel.FinalConfigurationViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class FinalConfigurationFragment extends MenuContentFragment {
    private static final String ARG_SETUP_TYPE = "setupType";
    private SetupManager.SetupType setupType;
    private FinalConfigurationViewModel viewModel;

    /**
     * setupType is kept in this field and in the arguments, so only this factory sets it.
     */
    public static FinalConfigurationFragment newInstance(SetupManager.SetupType setupType) {
        FinalConfigurationFragment fragment = new FinalConfigurationFragment();
        fragment.setupType = setupType;
        Bundle args = new Bundle();
        args.putSerializable(ARG_SETUP_TYPE, setupType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed and forwarded to the view model's third-button handler. Before
        // the view exists, viewModel is null and back just returns true.
        if (viewModel != null) {
            viewModel.onClickEvent.onThirdButtonClick();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentFinalConfigurationBinding binding = DataBindingUtil.inflate(inflater, R
                .layout.fragment_final_configuration, container, false);
        // After the system recreates the fragment, the field set by newInstance is gone, so the
        // type is read back from the serialized arguments.
        if (setupType == null && getArguments() != null) {
            setupType = (SetupManager.SetupType) getArguments().getSerializable(ARG_SETUP_TYPE);
        }
        // A new view model is created and started on every view creation, replacing the one held
        // before.
        viewModel = new FinalConfigurationViewModel(setupType);
        setViewModel(viewModel);
        binding.setViewModel(viewModel);
        viewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public void onResume () {
        super.onResume();
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }


    @Override
    public String getFragmentTitle() {
        return "";
    }

    @Override
    public boolean showTitleHeader() {
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public boolean isStandAloneFragment() {return true;}

    @Override
    public boolean isClosableFragment() {return true;}
}

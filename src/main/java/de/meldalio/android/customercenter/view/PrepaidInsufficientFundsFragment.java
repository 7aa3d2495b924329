/*
 * Shows an information screen for a prepaid contract whose credit is insufficient. The
 * ContractType travels as a Gson JSON string in the fragment arguments: newInstance writes it, and
 * onCreateView reads it back to build the view model that the layout binds to.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.PrepaidInsufficientFundsDialogBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.PrepaidInsufficientFundsViewModel;

/**
 * Shows a message when the prepaid credit is insufficient.
 */
public class PrepaidInsufficientFundsFragment extends MenuContentFragment {

    /**
     * This class's own field, which is not passed to setViewModel; it is set in onCreateView and
     * used only for the binding.
     */
    private PrepaidInsufficientFundsViewModel viewModel;
    private static final String ARG_CONTRACT_TYPE = "contractType";

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    /**
     * Android recreates fragments through a public no-argument constructor and restores their
     * arguments, which is why the contract type is kept in the arguments bundle rather than in a
     * constructor parameter.
     */
    public PrepaidInsufficientFundsFragment() {
    }

    public static PrepaidInsufficientFundsFragment newInstance(ContractType contractType) {

        PrepaidInsufficientFundsFragment fragment = new PrepaidInsufficientFundsFragment();
        //pass through the contractType
        Bundle args = new Bundle();
        // Serialising to JSON stores the ContractType in the bundle as a plain string.
        args.putString(ARG_CONTRACT_TYPE, new Gson().toJson(contractType));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTrackingViewId() {
        return null;
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean isClosableFragment() {
        return false;
    }

    @Override
    public String getFragmentTitle() {
        // The title is a fixed string rather than a string resource.
        return "Information";
    }

    /**
     * Needs the arguments set by newInstance; without them getArguments is null and this method
     * throws a NullPointerException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the contract from the fragment arguments when the view is created.
        viewModel = new PrepaidInsufficientFundsViewModel(
                new Gson().fromJson(getArguments().getString(ARG_CONTRACT_TYPE), ContractType.class));
        PrepaidInsufficientFundsDialogBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.prepaid_insufficient_funds_dialog, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }
}

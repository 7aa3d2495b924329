/*
 * Shows one pass for a contract and lets the user book it. newInstance stores the contract's
 * repository id and the pass code as arguments. onCreateView builds the pass detail view model
 * from them, restores its order state from saved state, and attaches the event handler and view
 * model to the binding. It then registers the view model with the menu content base and starts the
 * update. The order state is written back in onSaveInstanceState, and the fragment listens on the
 * event bus only while resumed.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.PassDetailFragmentBinding;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.PassDetailViewModel;

public class PassDetailFragment extends MenuContentFragment {

    private static final String ARG_CONTRACT_ID = "contractId";
    private static final String ARG_PASS_CODE = "passCode";

    public static final String KEY_IS_SUCCESS = "key_is_success";

    private PassDetailViewModel passDetailViewModel;

    @Override
    public String getFragmentTitle() {
        return this.getString(R.string.application_item_buy_speed_on_button_text);
    }

    public static PassDetailFragment newInstance(ContractType contract, String passCode) {
        PassDetailFragment myFragment = new PassDetailFragment();
        Bundle args = new Bundle();
        // Only the contract's repository id is kept, so the view model receives an id rather than
        // the contract object.
        args.putLong(ARG_CONTRACT_ID, contract.repositoryId);
        args.putString(ARG_PASS_CODE, passCode);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Get DataBinding of layout
        PassDetailFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.pass_detail_fragment, container, false);
        // Create view model for layout
        passDetailViewModel = new PassDetailViewModel(this, getArguments().getLong(ARG_CONTRACT_ID), getArguments().getString(ARG_PASS_CODE));
        // restore pass order state
        if (savedInstanceState != null) {
            // The saved order state is applied before binding and startUpdate run, so both already
            // work with the restored state.
            passDetailViewModel.passOrderState.set((PassDetailViewModel.PassOrderState) savedInstanceState.getSerializable(KEY_IS_SUCCESS));
        }
        // set view model for defined binding
        binding.setEventHandler(new PassDetailEventHandler(getActivity(), passDetailViewModel));
        binding.setViewModel(passDetailViewModel);
        // add this fragment for menu content fragment handling
        setViewModel(passDetailViewModel);
        // start update after view creation
        passDetailViewModel.startUpdate();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // The view model is created in onCreateView, so state can only be saved once a view has
        // been created.
        if (passDetailViewModel != null) {
            outState.putSerializable(KEY_IS_SUCCESS, passDetailViewModel.passOrderState.get());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so events reach this fragment
        // only while it is resumed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onClosePressed() {
        // Closing returns to the start tab through an event and reports the press as handled.
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        return true;
    }

    /**
     * @see MenuContentFragment#isClosableFragment()
     */
    @Override
    public boolean isClosableFragment() {
        return true;
    }

    /**
     * @see MenuContentFragment#isSubFragment()
     */
    @Override
    public boolean isSubFragment() {
        return true;
    }

    /**
     * @see MenuContentFragment#onBackPressed()
     */
    @Override
    public boolean onBackPressed() {
        boolean consumed = passDetailViewModel.isSpeenOnBookingConfirmed;
        boolean resetFromFailure = passDetailViewModel.resetFromFailure();
        // The back press is consumed only when the view model reports a reset from failure;
        // otherwise false is returned.
        if(resetFromFailure) return true;
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.verbrauch_und_kosten.speedon_volumen_buchen.passdetails";
    }
}

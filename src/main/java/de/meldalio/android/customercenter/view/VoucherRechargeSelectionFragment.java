/*
 * Screen for choosing how to recharge one contract. The contract goes into the arguments Bundle as
 * Gson JSON, next to the sub-fragment and deep-link flags, and onCreateView parses it back to
 * build the view model. The fragment is registered with the EventBus only between onResume and
 * onPause, so onEventMainThread receives VoucherReloadSelectionEvent only while the screen is in
 * front. When the view model shows a message, back posts that event, and the handler swaps this
 * screen for a fresh instance with the same arguments. Close and back choose their destinations
 * from the stored arguments.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.backend.dds.parsertypes.ContractType;
import de.meldalio.android.customercenter.databinding.VoucherRechargeSelectionFragmentBinding;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.event.VoucherReloadSelectionEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeSelectionViewModel;

public class VoucherRechargeSelectionFragment extends MenuContentFragment {

    VoucherRechargeSelectionViewModel voucherRechargeSelectionViewModel;
    private static final String ARG_CONTRACT_JSON = "json";
    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    private static final String ARG_FROM_DEEPLINK = "fromDeeplink";

    public VoucherRechargeSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no deep-link entry, and Bundle.getBoolean then yields false, so onBackPressed treats
     * such screens as not opened from a deep link.
     */
    public static VoucherRechargeSelectionFragment newInstance(ContractType contractType, boolean isSubFragment) {
        VoucherRechargeSelectionFragment fragment = new VoucherRechargeSelectionFragment();

        // Gson turns a null contract into the string "null", and onClosePressed tests for exactly
        // that string.
        String jsonContract = new Gson().toJson(contractType);

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        args.putString(ARG_CONTRACT_JSON, jsonContract);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Same as the two-argument factory, but it also records whether the screen was opened from a
     * deep link.
     */
    public static VoucherRechargeSelectionFragment newInstance(ContractType contractType, boolean isSubFragment, boolean fromDeeplink) {
        VoucherRechargeSelectionFragment fragment = new VoucherRechargeSelectionFragment();

        String jsonContract = new Gson().toJson(contractType);

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        args.putBoolean(ARG_FROM_DEEPLINK, fromDeeplink);
        args.putString(ARG_CONTRACT_JSON, jsonContract);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Relies on the arguments that the factories or the reload handler set. For the stored "null"
     * string Gson returns null, so the view model can receive a null contract.
     */
    private ContractType getArgContract() {
        String jsonContract = getArguments().getString(ARG_CONTRACT_JSON);
        return new Gson().fromJson(jsonContract, ContractType.class);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_recharge_voucher);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isSubFragment() {
        // Read from the arguments, unlike the field-based flag in the sibling fragments.
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        VoucherRechargeSelectionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.voucher_recharge_selection_fragment,container, false);
        ContractType argContract = getArgContract();
        // A fresh view model with a newly parsed contract is built each time the view is created.
        voucherRechargeSelectionViewModel = new VoucherRechargeSelectionViewModel(argContract);
        binding.setViewModel(voucherRechargeSelectionViewModel);
        setViewModel (voucherRechargeSelectionViewModel);

        voucherRechargeSelectionViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        // showHeaderSpinner is static on AbstractViewModel and so shared across screens; it is
        // cleared when this one leaves the foreground.
        AbstractViewModel.showHeaderSpinner.set(false);
        // Paired with the register call in onResume, so the fragment never stays subscribed while
        // paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // greenrobot EventBus finds onEventMainThread by its name and delivers
        // VoucherReloadSelectionEvent to it on the main thread.
        EventBus.getDefault().register(this);
        // Clears any loading state left over from before the pause. onCreateView has already
        // created the view model by the time onResume runs.
        voucherRechargeSelectionViewModel.isLoading.set(false);
    }

    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".schliessen");
        // The string "null" means the screen was built without a contract. The More tab screen
        // then replaces the back stack; in every other case an OpenTabEvent for START is posted.
        if("null".equals(getArguments().getString(ARG_CONTRACT_JSON))) {
            TabbarMoreFragment fragment = TabbarMoreFragment.newInstanceWithoutTrackView();
            FragmentUtil.showFragmentAndClearBackStackAnimated(fragment, getFragmentManager());
        } else {
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        }
        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".zurueck");
        // There are three outcomes. If a message is shown, the reload event is posted and the
        // press is consumed. If the screen came from a deep link, the More screen replaces the
        // back stack. Otherwise false returns the press to default handling.
        if (getViewModel().showMessage.get()) {
            // This fragment receives the event itself, because it is registered while resumed.
            EventBus.getDefault().post(new VoucherReloadSelectionEvent());
            return true;
        } else {
            if (getArguments().getBoolean(ARG_FROM_DEEPLINK)) {
                TabbarMoreFragment fragment = TabbarMoreFragment.newInstanceWithoutTrackView();
                FragmentUtil.showFragmentAndClearBackStackAnimated(fragment, getFragmentManager());
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    /**
     * The new instance is given the same Bundle object, not a copy, so contract and flags carry
     * over unchanged into the replacement screen.
     */
    public void onEventMainThread(VoucherReloadSelectionEvent event) {
        Fragment fragment = new VoucherRechargeSelectionFragment();
        fragment.setArguments(getArguments());
        FragmentUtil.showFragmentNoBackStack(fragment , getFragmentManager(), false);
    }

    @Override
    protected String getTrackingViewId() {
        // Tracking prefix used by both close and back, for example
        // "kundencenter-app.aufladen_weiche.schliessen".
        return "kundencenter-app.aufladen_weiche";
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

}

/*
 * Screen where the user picks the number to recharge. onCreateView binds a new
 * VoucherRechargeNumberSelectionViewModel, registers it with the base class and starts its update.
 * Close logs a tracking event and posts an OpenTabEvent, and its target tab depends on the static
 * LaunchVoucherRechargeSelectionFragmentEvent.fromDashboard flag. Because another class sets that
 * flag, this screen's close target depends on how the user arrived. Back only logs a tracking
 * event and returns false.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.VoucherRechargeNumberSelectionFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchVoucherRechargeSelectionFragmentEvent;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeNumberSelectionViewModel;

public class VoucherRechargeNumberSelectionFragment extends MenuContentFragment {

    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    VoucherRechargeNumberSelectionViewModel voucherRechargeSelectionViewModel;

    public VoucherRechargeNumberSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the sub-fragment flag in the inherited field on this instance, not in the arguments
     * Bundle.
     */
    public static VoucherRechargeNumberSelectionFragment newInstance(boolean launchAsSubFragment) {
        VoucherRechargeNumberSelectionFragment fragment = new VoucherRechargeNumberSelectionFragment();
        fragment.launchAsSubFragment = launchAsSubFragment;
        return fragment;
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
        return launchAsSubFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        VoucherRechargeNumberSelectionFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.voucher_recharge_number_selection_fragment,container, false);
        // Unlike the information screen, this view model is built without a reference to the
        // fragment.
        voucherRechargeSelectionViewModel = new VoucherRechargeNumberSelectionViewModel();
        binding.setViewModel(voucherRechargeSelectionViewModel);
        setViewModel (voucherRechargeSelectionViewModel);

        // The view model is bound to the layout and registered with the base class before its
        // update starts.
        voucherRechargeSelectionViewModel.startUpdate();

        return binding.getRoot();
    }

    /**
     * Reads the static flag when close is pressed rather than when the fragment is created. Set
     * means START and unset means MORE.
     */
    private Object getClosePressedEvent() {
        if (LaunchVoucherRechargeSelectionFragmentEvent.fromDashboard) {
            return new OpenTabEvent(MainActivityViewModel.TabbarState.START);
        } else {
            return new OpenTabEvent(MainActivityViewModel.TabbarState.MORE);
        }
    }

    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".schliessen");
        // The OpenTabEvent subscriber does the tab switch; returning true marks the close as
        // handled.
        EventBus.getDefault().post(getClosePressedEvent());
        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".zurueck");
        // False hands the press on to default back handling after the tracking event.
        return false;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    protected String getTrackingViewId() {
        // Both handlers append to this ID, for example
        // "kundencenter-app.msisdn_fuer_aufladen_auswaehlen.zurueck".
        return "kundencenter-app.msisdn_fuer_aufladen_auswaehlen";
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

}

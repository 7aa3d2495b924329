/*
 * Shows a static information screen about voucher recharging. onCreateView inflates a data-bound
 * layout, builds a view model that is handed this fragment, binds it to the layout, registers it
 * with the base class and starts its update. The close and back handlers each log a tracking event
 * made from getTrackingViewId plus a suffix. Close then pops the back stack itself, while back
 * leaves navigation to the caller.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.VoucherRechargeInformationFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeInformationViewModel;

public class VoucherRechargeInformationFragment extends MenuContentFragment {

    VoucherRechargeInformationViewModel voucherRechargeInformationViewModel;

    public VoucherRechargeInformationFragment() {
        // Required empty public constructor
    }

    /**
     * Writes the sub-fragment flag straight into the inherited field, so the flag lives on this
     * instance only and is not put into the arguments Bundle.
     */
    public static VoucherRechargeInformationFragment newInstance(boolean launchAsSubFragment) {
        VoucherRechargeInformationFragment fragment = new VoucherRechargeInformationFragment();
        fragment.launchAsSubFragment = launchAsSubFragment;
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.fragment_title_recharge_voucher_information);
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

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        VoucherRechargeInformationFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.voucher_recharge_information_fragment,container, false);
        // A new view model is created on every view creation and replaces any earlier one held in
        // the field.
        voucherRechargeInformationViewModel = new VoucherRechargeInformationViewModel(this);
        binding.setViewModel(voucherRechargeInformationViewModel);
        setViewModel (voucherRechargeInformationViewModel);
        voucherRechargeInformationViewModel.startUpdate();

        return binding.getRoot();
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean onClosePressed() {
        // Logs "kundencenter-app.aufladen.information.schliessen", then pops the back stack to
        // leave this screen; returning true marks the press as handled.
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".schliessen");
        getFragmentManager().popBackStack();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent(getTrackingViewId() + ".zurueck");
        // Returning false leaves the back press to the caller's default handling; this method only
        // adds the tracking event.
        return false;
    }

    @Override
    protected String getTrackingViewId() {
        return "kundencenter-app.aufladen.information";
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

}

/*
 * Shows the voucher recharge screen, driven by a VoucherRechargeViewModel. The launch event is
 * stored as Gson JSON in the arguments and is turned back into an object to build the view model.
 * This happens in newInstance, and again in onCreateView if the field is still empty, as after the
 * framework rebuilds the fragment. Other code can hand over a newer event through the static
 * eventData field; onResume applies it to the view model once and then clears it. While resumed,
 * the fragment is registered on the default EventBus for the return-to-selection event. Close and
 * back presses record tracking events chosen from the view model's state.
 */
package de.meldalio.android.customercenter.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.VoucherRechargeFragmentBinding;
import de.meldalio.android.customercenter.event.LaunchChargePrepaidEvent;
import de.meldalio.android.customercenter.event.VoucherReturnToSelectionEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;
import de.meldalio.android.customercenter.viewmodel.VoucherRechargeViewModel;

public class VoucherRechargeFragment extends MenuContentFragment {
    private static final String ARG_IS_SUBFRAGMENT = "isSubFragment";
    private static final String ARG_CONTRACT_JSON = "json";

    /**
     * Static and shared by all instances. newInstance clears it, and the next onResume consumes
     * it.
     */
    public static LaunchChargePrepaidEvent eventData;
    public VoucherRechargeViewModel voucherRechargeViewModel;

    public static VoucherRechargeFragment newInstance(LaunchChargePrepaidEvent data, boolean isSubFragment) {
        VoucherRechargeFragment fragment = new VoucherRechargeFragment();

        // Serializing the event lets it travel in the arguments Bundle.
        String contractJson = new Gson().toJson(data);
        eventData = null;

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_SUBFRAGMENT, isSubFragment);
        args.putString(ARG_CONTRACT_JSON, contractJson);
        fragment.setArguments(args);

        // Must run after setArguments, because init reads the JSON back from the arguments.
        fragment.init();

        return fragment;
    }

    private LaunchChargePrepaidEvent getArgEventData() {
        String eventDataJson = getArguments().getString(ARG_CONTRACT_JSON);

        // Each call builds a new object from the JSON, separate from the event passed to
        // newInstance.
        return new Gson().fromJson(eventDataJson, LaunchChargePrepaidEvent.class);
    }

    public void init()
    {
        voucherRechargeViewModel = new VoucherRechargeViewModel(this, getArgEventData());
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
    protected String getTrackingViewId() {
        // Relies on voucherRechargeViewModel having been built, either by newInstance or by
        // onCreateView.
        return voucherRechargeViewModel.trackingViewId;
    }

    @Override
    public boolean isSubFragment() {
        return getArguments().getBoolean(ARG_IS_SUBFRAGMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VoucherRechargeFragmentBinding voucherRechargeFragmentBinding
                = DataBindingUtil.inflate(inflater, R.layout.voucher_recharge_fragment, container, false);

        // Null when the fragment was built without newInstance, as happens on recreation. The
        // model is then rebuilt from the stored JSON.
        if (voucherRechargeViewModel == null) {
            init();
        }
        voucherRechargeFragmentBinding.setViewModel(voucherRechargeViewModel);
        setViewModel(voucherRechargeViewModel);

        voucherRechargeViewModel.startUpdate();
        voucherRechargeViewModel.setActivity(getActivity());

        return voucherRechargeFragmentBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers on every resume, which pairs with the unregister in onPause.
        EventBus.getDefault().register(this);

        if (eventData != null) {
            // Clearing the field right after use means the handed-over event is applied only once.
            voucherRechargeViewModel.setEventData(eventData);
            eventData = null;
        }
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        return MainActivityViewModel.TabbarState.NONE;
    }

    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent(voucherRechargeViewModel.eventIdClose);
        // Posts the view model's start-page event and returns true to mark the close as handled.
        EventBus.getDefault().post(voucherRechargeViewModel.getLaunchStartpageEvent());
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // While a message is showing, the back press is consumed and nothing else happens.
        // Otherwise the tracking id depends on useCustomNumber, and returning false lets the
        // default back handling continue.
        if (viewModel.showMessage.get()) {
            return true;
        } else {
            String event;
            if(voucherRechargeViewModel.useCustomNumber.get()){
                event = "kundencenter-app.vouchercode_und_msisdn.zurueck";
            } else {
                event = "kundencenter-app.nur_vouchercode.zurueck";
            }
            App.getModule().getTrackingManager().trackEvent(event);

            return false;
        }
    }

    public void onEventMainThread(VoucherReturnToSelectionEvent event) {
        // Returns along the back stack to the fragment stored under
        // VoucherRechargeSelectionFragment's full class name.
        FragmentUtil.goBackToFragmentWithTag(VoucherRechargeSelectionFragment.class.getName(), getFragmentManager(), true);
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }
}

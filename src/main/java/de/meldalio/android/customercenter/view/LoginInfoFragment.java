/*
 * A login prompt that changes with the Mode it was created for. The mode is stored in the
 * arguments as its ordinal and turned back into an enum with fromOrdinal, so saved arguments
 * depend on the enum's declaration order. onCreateView copies the mode into a field, which the
 * tab, closability, sub-page and close-tracking logic read afterwards. getTrackingViewId reads the
 * arguments directly instead. Close tracks a mode-specific cancel event and opens the start tab.
 * Back tracks the same event; contracts and orders mode then return to the more tab, and the
 * others fall back to the base class.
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
import de.meldalio.android.customercenter.databinding.LoginInfoFragmentBinding;
import de.meldalio.android.customercenter.event.OpenTabEvent;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.LoginInfoViewModel;
import de.meldalio.android.customercenter.viewmodel.MainActivityViewModel;

public class LoginInfoFragment extends MenuContentFragment {
    private static final String ARG_MODE = "login_info_fragment_mode";
    /**
     * Null until onCreateView runs; methods that switch on it expect it to be set by then.
     */
    private LoginInfoViewModel.Mode loginInfoViewModelMode;

    public static LoginInfoFragment newInstance(LoginInfoViewModel.Mode mode) {
        LoginInfoFragment fragment = new LoginInfoFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode.ordinal());
        fragment.setArguments(args);
        return fragment;
    }
    public static LoginInfoFragment newInstance() {
        // Uses NORMAL mode when the caller gives none.
        return newInstance(LoginInfoViewModel.Mode.NORMAL);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.login_info_fragment_title);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public MainActivityViewModel.TabbarState getRelatedTab() {
        // Contracts and orders belong to the more tab and invoices to the bill tab; NORMAL and any
        // other mode map to no tab.
        switch (loginInfoViewModelMode) {
            case CONTRACTS:
                return MainActivityViewModel.TabbarState.MORE;
            case INVOICES:
                return MainActivityViewModel.TabbarState.BILL;
            case ORDERS:
                return MainActivityViewModel.TabbarState.MORE;
            case NORMAL:
            default:
                return MainActivityViewModel.TabbarState.NONE;
        }
    }

    @Override
    public boolean isClosableFragment() {
        // Only the plain NORMAL prompt can be closed.
        return loginInfoViewModelMode == LoginInfoViewModel.Mode.NORMAL;
    }

    @Override
    protected String getTrackingViewId() {
        // Reads the mode from the arguments, so it works even before onCreateView has set the
        // field.
        LoginInfoViewModel.Mode currentModus = LoginInfoViewModel.Mode.fromOrdinal(getArguments().getInt(ARG_MODE));
        switch (currentModus) {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege";
            case INVOICES:
                return "kundencenter-app.login.rechnungen";
            case ORDERS:
                return "kundencenter-app.login.auftraege";
            case NORMAL:
            default:
                return "kundencenter-app.login.zum_telekom_login";
        }
    }

    @Override
    public boolean isSubFragment() {
        // Contracts and orders appear as sub-pages; invoices and NORMAL do not.
        return loginInfoViewModelMode == LoginInfoViewModel.Mode.ORDERS || loginInfoViewModelMode == LoginInfoViewModel.Mode.CONTRACTS;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LoginInfoFragmentBinding binding = DataBindingUtil.inflate(inflater, R
                .layout.login_info_fragment, container, false);
        // Sets the field here, before the view model that shows the mode-specific content is
        // created.
        loginInfoViewModelMode = LoginInfoViewModel.Mode.fromOrdinal(getArguments().getInt(ARG_MODE));
        binding.setViewModel(new LoginInfoViewModel(loginInfoViewModelMode));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the spinner flag held statically on AbstractViewModel, which affects the header for
        // whatever reads that flag, not just this fragment.
        AbstractViewModel.showHeaderSpinner.set(false);
    }

    @Override
    public boolean onClosePressed() {
        App.getModule().getTrackingManager().trackEvent(getCloseTrackingPixel());
        // Close always leads to the start tab, whatever the mode.
        EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.START));
        return true;
    }

    @Override
    public boolean onBackPressed() {
        App.getModule().getTrackingManager().trackEvent(getCloseTrackingPixel());
        // Back from contracts or orders returns to the more tab, which those modes belong to, and
        // the event is consumed; other modes let the base class decide.
        if (loginInfoViewModelMode == LoginInfoViewModel.Mode.CONTRACTS || loginInfoViewModelMode == LoginInfoViewModel.Mode.ORDERS) {
            EventBus.getDefault().post(new OpenTabEvent(MainActivityViewModel.TabbarState.MORE));
            return true;
        } else {
            return super.onBackPressed();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The cancel event for each mode is its tracking view id followed by ".abbrechen".
     */
    private String getCloseTrackingPixel() {
        switch (loginInfoViewModelMode) {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege.abbrechen";
            case INVOICES:
                return "kundencenter-app.login.rechnungen.abbrechen";
            case ORDERS:
                return "kundencenter-app.login.auftraege.abbrechen";
            case NORMAL:
            default:
                return "kundencenter-app.login.zum_telekom_login.abbrechen";
        }
    }

    @Override
    public String getMenuTrackingId() {
        return "kundencenter-app.willkommen.menue";
    }
}

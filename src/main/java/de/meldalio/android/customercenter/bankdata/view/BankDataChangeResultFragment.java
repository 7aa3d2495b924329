/*
 * Shows the outcome of a bank data change and sends the user on from it. The return code name
 * stored in the arguments picks the tracking view id and the events sent on close and back.
 * openedFromMoreMenu picks whether leaving clears the back stack to the More tab or to the
 * contracts screen. onCreateView hands the code, title, message and flag to
 * BankDataChangeResultViewModel. While the fragment is resumed, three EventBus events return it to
 * the new bank info screen or the More tab, or open a web page.
 */
package de.meldalio.android.customercenter.bankdata.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.bankdata.event.BankDataReturnToNewBankDataEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataReturnToStartEvent;
import de.meldalio.android.customercenter.bankdata.event.BankDataToWebCenterEvent;
import de.meldalio.android.customercenter.bankdata.viewmodel.BankDataChangeResultViewModel;
import de.meldalio.android.customercenter.databinding.BankdataChangeResultFragmentBinding;
import de.meldalio.android.customercenter.persistence.data.HelpContext;
import de.meldalio.android.customercenter.util.FragmentUtil;
import de.meldalio.android.customercenter.util.ShareUtil;
import de.meldalio.android.customercenter.view.ContractsFragment;
import de.meldalio.android.customercenter.view.MenuContentFragment;
import de.meldalio.android.customercenter.view.TabbarMoreFragment;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

public class BankDataChangeResultFragment extends MenuContentFragment {

    /**
     * These are the argument keys. The code is stored as the enum constant's name, which the code
     * checks below compare against.
     */
    private static final String ARG_ERRORCODE = "errorCode";
    private static final String ARG_ERRORTITLE = "errorTitle";
    private static final String ARG_ERRORMESSAGE = "errorMessage";
    private static final String ARG_OPENED_FROM_MORE_MENU = "openedFromMoreMenu";

    /**
     * Kept in a field and in the arguments. It chooses between the More tab and the contracts
     * screen as the target of close and back.
     */
    private boolean openedFromMoreMenu;

    /**
     * The code, title and message are stored only when a return code is given. With a null code
     * every code check returns false and it is tracked as a confirmation; openedFromMoreMenu is
     * stored either way.
     */
    public static BankDataChangeResultFragment newInstance(ErrorResponseCode returnCode, String titleErrorMessage, String errorMessage, boolean opendedFromeMoreMenu) {
        BankDataChangeResultFragment fragment = new BankDataChangeResultFragment();
        Bundle arguments = new Bundle();
        if (returnCode != null) {
            arguments.putString(ARG_ERRORCODE, returnCode.name());
            arguments.putString(ARG_ERRORTITLE, titleErrorMessage);
            arguments.putString(ARG_ERRORMESSAGE, errorMessage);
        }
        arguments.putBoolean(ARG_OPENED_FROM_MORE_MENU, opendedFromeMoreMenu);
        fragment.setArguments(arguments);
        fragment.openedFromMoreMenu = opendedFromeMoreMenu;
        return fragment;
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.bankdata_fragment_title);
    }

    @Override
    public HelpContext getHelpContext() {
        return HelpContext.NONE;
    }

    @Override
    public boolean isClosableFragment() {
        return true;
    }

    /**
     * Tracks one event by code, checked in the order CB01, CB03, RB03. Every other code, including
     * the bypass code and no code, is tracked as a confirmation. It then clears the back stack to
     * ContractsFragment, or to the More tab when opened from the More menu, and returns true.
     */
    @Override
    public boolean onClosePressed() {
        if (isError()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehlermeldung.schliessen");
        } else if (isWarning()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_existiert.schliessen");
        } else if (isWarningRB03()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.keine_anzeige.schliessen");
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bestaetigung.schliessen");
        }

        if (!openedFromMoreMenu) {
            FragmentUtil.showFragmentAndClearBackStackAnimated(ContractsFragment.newInstance(), getFragmentManager());
        } else {
            FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
        }
        return true;
    }

    /**
     * Uses the same code order as close, but checks the bypass code before the confirmation
     * fallback, so each code maps to exactly one view id.
     */
    @Override
    protected String getTrackingViewId() {
        if (isError()) {
            return "kundencenter-app.bankdaten_aendern.change_bank_data-fehler-cb01";
        } else if (isWarning()) {
            return "kundencenter-app.bankdaten_aendern.bankverbindung_existiert-fehler-cb03";
        } else if (isWarningRB03()) {
            return "kundencenter-app.bankdaten_aendern.bankverbindung_existiert-fehler-rb03";
        } else if (isBypassEcareBugs()) {
            return "kundencenter-app.bankdaten_aendern.fehler.bypassEcareBugs";
        } else {
            return "kundencenter-app.bankdaten_aendern.bestaetigung";
        }
    }

    /**
     * Tracks like onClosePressed, except that RB03 sends its back event rather than its close
     * event. When opened from the More menu it clears the back stack to the More tab and returns
     * true; otherwise the base class handles back.
     */
    @Override
    public boolean onBackPressed() {
        if (isError()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.fehlermeldung.schliessen");
        } else if (isWarning()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bankverbindung_existiert.schliessen");
        } else if (isWarningRB03()) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.keine_anzeige.zurueck");
        } else {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.bankdaten_aendern.bestaetigung.schliessen");
        }

        if (openedFromMoreMenu) {
            FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without arguments all three values stay null. With arguments a missing key gives "", so
        // a fragment made with a null return code passes empty strings to the view model.
        String errorCode = null;
        String titleErrorMessage = null;
        String errorMessage = null;
        if (getArguments() != null) {
            errorCode = getArguments().getString(ARG_ERRORCODE, "");
            titleErrorMessage = getArguments().getString(ARG_ERRORTITLE, "");
            errorMessage = getArguments().getString(ARG_ERRORMESSAGE, "");
            // Falls back to the value set by newInstance when the key is absent.
            openedFromMoreMenu = getArguments().getBoolean(ARG_OPENED_FROM_MORE_MENU, openedFromMoreMenu);
        }

        BankdataChangeResultFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.bankdata_change_result_fragment, container, false);

        BankDataChangeResultViewModel viewModel = new BankDataChangeResultViewModel(errorCode, titleErrorMessage, errorMessage, openedFromMoreMenu);

        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so the handlers below run only while this
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pops back to the entry tagged with BankDataNewBankInfoFragment's class name, which is the
     * tag the contracts and existing-infos screens use when they add that fragment.
     */
    public void onEventMainThread(BankDataReturnToNewBankDataEvent event) {
        FragmentUtil.goBackToFragmentWithTag(BankDataNewBankInfoFragment.class.getName(), getFragmentManager(), true);
    }

    /**
     * Clears the back stack to the More tab whatever openedFromMoreMenu holds.
     */
    public void onEventMainThread(BankDataReturnToStartEvent event) {
        FragmentUtil.showFragmentAndClearBackStackAnimated(TabbarMoreFragment.newInstanceWithoutTrackView(), getFragmentManager());
    }

    /**
     * Opens a fixed web page through ShareUtil's tracked browser dialog.
     */
    public void onEventMainThread(BankDataToWebCenterEvent event) {
        ShareUtil.openBrowserWithDialogTracked(getContext(), "https://www.provider.example/kundencenter/persoenliche-daten", getFragmentManager(), null, null, null);
    }

    @Override
    public boolean isSubFragment() {
        return true;
    }

    @Override
    public boolean isStandAloneFragment() {
        return false;
    }

    /**
     * Reads the code from the arguments on every call instead of caching it. A missing key
     * defaults to "", which matches none of the codes.
     */
    private boolean isError() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_ERRORCODE, "").equals("CB01");
        } else {
            return false;
        }
    }

    private boolean isWarning() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_ERRORCODE, "").equals("CB03");
        } else {
            return false;
        }
    }

    private boolean isWarningRB03() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_ERRORCODE, "").equals("RB03");
        } else {
            return false;
        }
    }

    /**
     * Compares against the bypass constant's toString, while the other checks compare against
     * literal code names.
     */
    private boolean isBypassEcareBugs() {
        if (getArguments() != null) {
            return getArguments().getString(ARG_ERRORCODE, "").equals(ErrorResponseCode.BANKDATA_BYPASS_ECARE_BUGS.toString());
        } else {
            return false;
        }
    }
}

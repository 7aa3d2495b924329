/*
 * Backs a login info screen whose icon, headline, deeplink target and tracking names all follow
 * the Mode given at construction. OnContinueClick disables the button as a guard against parallel
 * logins and tracks the tap. It stores the remember-login choice, primes DeepLinkManager for
 * contracts, invoices or orders, and posts a sticky LoginToTbsRequestEvent. A LoginResultEvent
 * that is not a success clears the deeplink and re-enables the button. startUpdate restores the
 * button and checkbox from the stored preference.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.net.Uri;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.DeepLinkV2;
import de.meldalio.android.customercenter.event.LaunchLoginMoreInformationFragmentEvent;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.LoginToTbsRequestEvent;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;

public class LoginInfoViewModel extends AbstractViewModel
{
    /**
     * Written to TbsLoginModel on continue; reloaded from it by startUpdate and after a failed
     * login.
     */
    public ObservableBoolean CheckboxIsChecked = new ObservableBoolean();
    /**
     * Starts true and doubles as the login guard: it is false from a continue tap until a failed
     * result or the next startUpdate.
     */
    public ObservableBoolean LoginButtonEnabled = new ObservableBoolean(true);
    public int iconResourceId;
    public int headLineId;
    /**
     * Fixed at construction; selects the deeplink and the four tracking names.
     */
    private final Mode currentMode;

    /**
     * Icon and headline ids are copied out of the mode as plain ints for the layout to bind.
     */
    public LoginInfoViewModel(Mode startMode)
    {
        super();
        this.iconResourceId = startMode.iconResourceId;
        this.headLineId = startMode.titleResourceId;
        this.currentMode = startMode;
    }

    // Enum is used for differentiating Messages with a title and some text
    // and different sets of tracking data
    public enum Mode
    {
        NORMAL(R.drawable.ic_unlock_graphical, R.string.login_info_header),
        CONTRACTS(R.drawable.ic_contract_graphical, R.string.contracts_not_logged_in_info_text),
        INVOICES(R.drawable.ic_invoice_graphical, R.string.bills_not_logged_in_info_text),
        ORDERS(R.drawable.ic_clipboard_graphical, R.string.orders_not_logged_in_info_text);

        public int iconResourceId;
        public int titleResourceId;

        Mode(int icon, int title)
        {
            this.iconResourceId = icon;
            this.titleResourceId = title;
        }

        /**
         * An ordinal of 4 or more yields null instead of a constant; for example, 2 gives INVOICES
         * and 4 gives null.
         */
        public static Mode fromOrdinal(int ordinal)
        {
            if (Mode.values().length <= ordinal)    //ordinal not valid
            {
                return null;
            }

            return Mode.values()[ordinal];
        }
    }


    public void OnContinueClick(View v)
    {
        if (LoginButtonEnabled.get())
        {
            // we don't want to allow several login requests at the same time
            LoginButtonEnabled.set(false);
        }
        else
        {
            // login is already running, so return and don't repeat this part
            return;
        }


        // Tracked after the guard, so it fires once per accepted login attempt, not on repeated
        // taps.
        App.getModule().getTrackingManager().trackEvent(getContinueTrackingPixel());

        // Remember preference for future logins
        TbsLoginModel.setShouldRememberLogin(CheckboxIsChecked.get());

        // Track the checked checkbox
        if (CheckboxIsChecked.get())
        {
            App.getModule().getTrackingManager().trackEvent(getCheckboxTrackingPixel());
        }

        // perform the separate initializations for the deeplinks: contracts, invoices and orders
        switch (currentMode)
        {
            case CONTRACTS:
                // The target is stored before the login is triggered; a failed login result clears
                // it again in onEventBackgroundThread.
                DeepLinkManager.getInstance(App.getModule().getAppContext()).initialize(Uri.parse("tsa://v2/" + DeepLinkV2.vertraege.toString()));
                break;
            case INVOICES:
                // Only the invoices link adds the noMaintenanceCheck query parameter.
                DeepLinkManager.getInstance(App.getModule().getAppContext()).initialize(Uri.parse("tsa://v2/" + DeepLinkV2.rechnungen.toString() + "?noMaintenanceCheck"));
                break;
            case ORDERS:
                DeepLinkManager.getInstance(App.getModule().getAppContext()).initialize(Uri.parse("tsa://v2/" + DeepLinkV2.auftraege.toString()));
            default:
            case NORMAL:
                break;
        }

        // Trigger TBS Login
        EventBus.getDefault().postSticky(new LoginToTbsRequestEvent());
    }


    /**
     * Only toggles the observable; the preference is stored when continue is tapped.
     */
    public void OnCheckboxClick(View v)
    {
        CheckboxIsChecked.set(!CheckboxIsChecked.get());
    }

    /**
     * Any result other than the two success values counts as a failure here. After a success the
     * button stays disabled until startUpdate runs.
     */
    public void onEventBackgroundThread(final LoginResultEvent event)
    {
        if (event.result == TbsLoginModel.Result.SUCCESS_NEW_USER_LOGGED_IN
                || event.result == TbsLoginModel.Result.SUCCESS_USER_UNCHANGED)
        {
            // nothing to do on a successful login
        }
        else
        {
            // delete the stored deeplink because in any case this one should not be used anymore
            DeepLinkManager.getInstance(App.getModule().getAppContext()).clearDeeplink();

            // in any other case, make sure that it's possible to re-run the login
            LoginButtonEnabled.set(true);

            // reset the checkbox to the stored preference
            CheckboxIsChecked.set(TbsLoginModel.getShouldRememberLogin());
        }
    }

    /**
     * Tracks the tap, then posts an event that opens the more-information screen.
     */
    public void OnMoreInfoClick(View v)
    {
        App.getModule().getTrackingManager().trackEvent(getMoreInfoTrackingPixel());
        EventBus.getDefault().post(new LaunchLoginMoreInformationFragmentEvent());
    }

    public void OnRegisterClick(View v)
    {
        App.getModule().getTrackingManager().trackEvent(getRegisterTrackingPixel());
        // The registration URL comes from AppProperties and is handed to an external browser
        // through an event.
        EventBus.getDefault().post(new OpenExternalBrowserEvent(AppProperties.getInstance().getRegisterNewAccountUrl()));
    }

    @Override
    public void startUpdate()
    {
        // Resets both controls, so a screen coming back after an earlier attempt starts enabled
        // and shows the stored remember-login choice.
        LoginButtonEnabled.set(true);
        CheckboxIsChecked.set(TbsLoginModel.getShouldRememberLogin());
    }

    /**
     * Each of the four tracking helpers maps CONTRACTS, INVOICES and ORDERS to their own event
     * name, and NORMAL or any other value to the general login name.
     */
    private String getContinueTrackingPixel()
    {
        switch (currentMode)
        {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege.weiter_zum_login";
            case INVOICES:
                return "kundencenter-app.login.rechnungen.weiter_zum_login";
            case ORDERS:
                return "kundencenter-app.login.auftraege.weiter_zum_login";
            default:
            case NORMAL:
                return "kundencenter-app.login.zum_telekom_login.weiter_zum_login";
        }
    }

    private String getCheckboxTrackingPixel()
    {
        switch (currentMode)
        {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege.eingeloggt_bleiben";
            case INVOICES:
                return "kundencenter-app.login.rechnungen.eingeloggt_bleiben";
            case ORDERS:
                return "kundencenter-app.login.auftraege.eingeloggt_bleiben";
            default:
            case NORMAL:
                return "kundencenter-app.login.zum_telekom_login.eingeloggt_bleiben";
        }
    }

    private String getMoreInfoTrackingPixel()
    {
        switch (currentMode)
        {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege.info_eingeloggt_bleiben";
            case INVOICES:
                return "kundencenter-app.login.rechnungen.info_eingeloggt_bleiben";
            case ORDERS:
                return "kundencenter-app.login.auftraege.info_eingeloggt_bleiben";
            default:
            case NORMAL:
                return "kundencenter-app.login.zum_telekom_login.info_eingeloggt_bleiben";
        }
    }

    private String getRegisterTrackingPixel()
    {
        switch (currentMode)
        {
            case CONTRACTS:
                return "kundencenter-app.login.vertraege.login_erstellen";
            case INVOICES:
                return "kundencenter-app.login.rechnungen.login_erstellen";
            case ORDERS:
                return "kundencenter-app.login.auftraege.login_erstellen";
            default:
            case NORMAL:
                return "kundencenter-app.login.zum_telekom_login.login_erstellen";
        }
    }


}

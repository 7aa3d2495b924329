/*
 * Drives a consent screen that sends one request to a server and shows its result. init copies
 * HTML texts and the version from a KekConfiguration into observable fields for binding.
 * onStartButtonClicked runs only after setApproved(true), while no request is pending and when the
 * user is not anonymous; it then raises the header spinner and calls KekModel.sendKekRequest. The
 * answer comes back as UpdateKekResultEvent on the main thread, which lowers the spinner and
 * publishes a success or failure AMessage through aMessageViewModel and showMessage. init must run
 * before setPopup and onStartButtonClicked, since both read what it stores.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.text.Html;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.KekConfiguration;
import de.meldalio.android.customercenter.event.ShowHintDialogEvent;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.UpdateKekResultEvent;
import de.meldalio.android.customercenter.model.KekModel;
import de.meldalio.android.customercenter.model.RecommendationsModel;
import de.meldalio.android.customercenter.model.SharedPreferencesModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.persistence.types.AMessage;
import de.meldalio.android.customercenter.ui.listener.AMessageActionListener;
import de.meldalio.android.customercenter.util.DeveloperPreferenceUtil;

public class KekRequestViewModel extends AbstractViewModel
{
    /**
     * Set only by init; setPopup reads its popups map, so calling setPopup before init would fail.
     */
    private KekConfiguration configuration;
    /**
     * Gate for the start button: clicks do nothing until setApproved(true) has been called.
     */
    public ObservableBoolean approved = new ObservableBoolean();

    // indicates if the last request has failed
    public boolean IsInFailedMode = false;

    public ObservableField<CharSequence> headLine = new ObservableField<>();
    /**
     * The benefit fields start as the empty string via fromHtml(null), so bound views show empty
     * text before init; the other fields start with no value.
     */
    public ObservableField<CharSequence> benefit1 = new ObservableField<>(fromHtml(null));
    public ObservableField<CharSequence> benefit2 = new ObservableField<>(fromHtml(null));
    public ObservableField<CharSequence> benefit3 = new ObservableField<>(fromHtml(null));
    public ObservableField<CharSequence> benefit4 = new ObservableField<>(fromHtml(null));
    public ObservableField<CharSequence> copyText = new ObservableField<>();
    public ObservableField<CharSequence> buttonText = new ObservableField<>();
    public ObservableField<CharSequence> kekVersion = new ObservableField<>();

    // kek version from the configuration, sent along with the request
    private String kekVersionString;

    @Override
    public void startUpdate()
    {
        // Lowering the spinner also clears the in-flight guard that onStartButtonClicked checks.
        showHeaderSpinner.set(false);
    }

    public void init(KekConfiguration config)
    {
        this.configuration = config;
        headLine.set(fromHtml(config.headLine));
        benefit1.set(fromHtml(config.benefit1));
        benefit2.set(fromHtml(config.benefit2));
        benefit3.set(fromHtml(config.benefit3));
        benefit4.set(fromHtml(config.benefit4));
        copyText.set(fromHtml(config.copyText));
        buttonText.set(fromHtml(config.buttonText));

        kekVersionString = config.kekVersion;

        // The version is shown only when the developer preference is on, default false; otherwise
        // it is set to "" so no earlier value stays visible.
        if (DeveloperPreferenceUtil.getDeveloperPreferenceBoolean(R.string.pref_key_kek_version_visible, false))
        {
            kekVersion.set(kekVersionString);
        }
        else
        {
            kekVersion.set("");
        }
    }


    private CharSequence fromHtml(String html)
    {
        // A missing configuration text (null) becomes "" rather than being passed to
        // Html.fromHtml.
        return html == null ? "" : Html.fromHtml(html);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateKekResultEvent event)
    {
        // Events without a server answer are ignored, so the spinner and IsInFailedMode keep their
        // current values.
        if (!event.answerReceivedFromServer)
        {
            return;
        }

        IsInFailedMode = false;

        showHeaderSpinner.set(Boolean.FALSE);

        AMessage aMessage = new AMessage();

        // Handle response
        if (event.headLine == null)
        {
            // A null headline in the result means success: approval is stored, recommendations are
            // reset and the texts come from resources rather than from the event.
            SharedPreferencesModel.setKekApproved(true);
            RecommendationsModel.reset();
            aMessage.setIconResourceId(R.drawable.ic_voluntarily_graphical);
            aMessage.setTitleResourceId(R.string.kek_result_ok_headline);
            aMessage.setMessageResourceId(R.string.kek_result_ok_copytext);
            aMessage.setAMessageActionListener(new AMessageActionListener()
            {
                @Override
                public void onNeutralButton()
                {
                    // Closing the success dialog resets recommendations again and simulates a
                    // header back press to leave the screen.
                    RecommendationsModel.reset();
                    EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.bestaetigung.schliessen");
                }
            });
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.bestaetigung");
        }
        else
        {
            // On failure the headline and copy text come from the server; the flag stays true
            // until the dialog is closed or another answer arrives.
            IsInFailedMode = true;

            aMessage.setIconResourceId(R.drawable.ic_error_graphical);
            aMessage.setTitle(event.headLine);
            aMessage.setMessage(event.copyText);

            App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.fehlgeschlagen");
            aMessage.setAMessageActionListener(new AMessageActionListener()
            {
                @Override
                public void onNeutralButton()
                {
                    IsInFailedMode = false;
                    RecommendationsModel.reset();
                    EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.fehlgeschlagen.schliessen");
                }
            });
        }
        // Both branches share this button text; the message is stored first and showMessage then
        // makes it visible.
        aMessage.setNeutralButtonTextResourceId(R.string.kek_result_button);
        aMessageViewModel.getCurrentMessage().set(aMessage);
        showMessage.set(true);
    }

    public void onStartButtonClicked(View view)
    {
        // Tracked on every click, even when one of the guards below returns early.
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.anmelden");

        if (!approved.get())
        {
            return;
        }

        // The spinner doubles as the in-flight flag, so a second click during a request is
        // ignored.
        if (showHeaderSpinner.get())
        {
            return;
        }

        if (TbsLoginModel.anonymousUserLoggedIn())
        {
            // no interaction with the server should take place, if the user is not logged in
            return;
        }

        // Set before sending so that any later click returns above; the result handler lowers it
        // again.
        showHeaderSpinner.set(true);

        KekModel.sendKekRequest(kekVersionString);
    }


    /**
     * Looks up the key in the configuration popups and posts a hint dialog with entry 0 as title
     * and entry 1 as text. It returns true if a dialog was posted, false if the key is absent.
     */
    public boolean setPopup(String key)
    {
        boolean popupShown = false;
        String[] popupTranslations = configuration.popups.get(key);
        if (null != popupTranslations)
        {
            ShowHintDialogEvent event = new ShowHintDialogEvent();
            event.dialogTitle = Html.fromHtml(popupTranslations[0]);
            event.dialogText = Html.fromHtml(popupTranslations[1]);
            event.closeButton = "OK";
            EventBus.getDefault().post(event);
            popupShown = true;
        }
        return popupShown;
    }

    /**
     * The tracking event fires on every call, whether approval is being granted or withdrawn.
     */
    public void setApproved(boolean approved)
    {
        this.approved.set(approved);

        App.getModule().getTrackingManager().trackEvent("kundencenter-app.infoservice.einverstanden");
    }
}

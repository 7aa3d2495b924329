/*
 * Turns one stored offer into bindable text fields and decides, when its action button is tapped,
 * where the offer's latest click URL leads. The constructor copies display data from the offer and
 * keeps the offer's hash code. The click handler uses that hash code to ask the parent
 * OffersViewModel for the current click URL. The handler takes one path: a Kek40 event for the
 * matching placement, a deep link, an external or in-app browser for http URLs, or a generic view
 * intent otherwise. It then records a tracking event for message and recommendation offers.
 */
package de.meldalio.android.customercenter.viewmodel.itemviewmodel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.AppProperties;
import de.meldalio.android.customercenter.application.dialogsystem.Dialog;
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel;
import de.meldalio.android.customercenter.event.OpenExternalBrowserEvent;
import de.meldalio.android.customercenter.event.ShowKek40Event;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.persistence.types.Offer;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.OffersViewModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;

import java.util.HashMap;
import java.util.Map;

public class OfferItemViewModel extends AbstractItemViewModel {

    /**
     * Shared instance built with the no-argument constructor, so its view model, offer and text
     * fields stay null and its ints stay zero.
     */
    public static OfferItemViewModel ERROR_VIEW = new OfferItemViewModel();

    private OffersViewModel viewModel;
    private Offer offer;
    private OffersViewModel.OffersType offerType;

    public String bannerUrl;
    public String impressionCallbackUrl;
    public String contentTitle;
    public String contentDescription;
    public String contentAction;
    /**
     * Hash code of the source offer, used as the key for looking up the latest click URL in the
     * parent view model.
     */
    public int offerHash;
    public int image;
    /**
     * Neither constructor sets this; it is compared with the configured Kek40 placement at click
     * time, and while it is null the URL branches run.
     */
    public String placement;
    private String offerTags;

    public OfferItemViewModel() {
        super();
    }

    public OfferItemViewModel(OffersViewModel viewModel, Offer offer, OffersViewModel.OffersType type) {
        super();
        this.viewModel = viewModel;
        this.offer = offer;
        this.bannerUrl = offer.getBannerUrl();
        this.impressionCallbackUrl = offer.getImpressionCallbackUrl();
        this.contentTitle = offer.getContentTitle();
        // The description arrives as HTML; converting it and calling toString keeps only its plain
        // text for binding.
        this.contentDescription = TextUtils.fromHtml(offer.getContentDescription()).toString();
        this.contentAction = offer.getContentAction();
        this.offerHash = offer.hashCode();
        this.offerTags = offer.getTags();
        this.offerType = type;
    }

    /**
     * Tracking runs after any navigation inside the same try, so it is skipped when the
     * external-browser branch returns early or when an ActivityNotFoundException is thrown first.
     */
    public void onActionButtonClick(View view) {
        try {
            String trackingEventLabel = null;
            Map<String, String> trackingEventData = new HashMap<>();
            String clickUrl = viewModel.getLatestClickUrl(offerHash);
            if(AppProperties.getInstance().getKek40Placement().equals(this.placement)) {
                EventBus.getDefault().post(new ShowKek40Event());
            } else {
                // With no click URL nothing is opened, but the tracking below still runs.
                if (clickUrl != null) {
                    if (clickUrlIsDeeplink(clickUrl)) {
                        DeepLinkManager.startDeeplink(clickUrl);
                    } else if (isHttpScheme(clickUrl)) {
                        // Offers whose tags include "extern" go to the external browser instead of
                        // the in-app one.
                        if (Offer.isTagInTags("extern", offerTags)) {
                            OpenExternalBrowserEvent event = new OpenExternalBrowserEvent(clickUrl);
                            EventBus.getDefault().post(event);
                            return;
                        }

                        // Fields are assigned on the shared GENERIC start point itself, so each
                        // http click overwrites the URL, empty title and SSO flag left by the
                        // previous one.
                        WebBrowserStartPoint point = WebBrowserStartPoint.GENERIC;
                        point.primaryUrl = clickUrl;
                        point.titleResourceString = "";
                        // Web SSO is used only when the offer's SSO value is exactly "PK"; with
                        // the literal on the left, a null value gives false.
                        point.useWebSSO = "PK".equals(offer.getContentSSO());

                        WebBrowserStartEvent event = new WebBrowserStartEvent(point);
                        EventBus.getDefault().post(event);
                    } else {
                        // Any other scheme, e.g. "mailto:x", goes to the system as an ACTION_VIEW
                        // intent. NEW_TASK is needed because the activity is started from the
                        // application context, not from an activity.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(clickUrl));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        App.getModule().getAppContext().startActivity(intent);
                    }

                }
            }
            // Only MESSAGE and RECOMMENDATION set a label and a title parameter; other types still
            // call trackEvent with a null label and an empty map.
            switch (offerType) {
                case MESSAGE:
                    trackingEventLabel = "kundencenter-app.meldungen.mehr-info ";
                    trackingEventData.put("meldung-titel", getTitleTrackingParam());
                    break;
                case RECOMMENDATION:
                    trackingEventLabel = "kundencenter-app.telekom-empfiehlt.px_infoservice";
                    trackingEventData.put("empfehlung-titel", getTitleTrackingParam());
                    break;
                default:
                    break;
            }
            App.getModule().getTrackingManager().trackEvent(trackingEventLabel, trackingEventData);
        } catch (ActivityNotFoundException e) {
            Dialog dialog = new Dialog();
            dialog.setTitleResourceId(R.string.messages_error_play_Store_headline);
            dialog.setMessageResourceId(R.string.messages_error_play_Store_subline);
            dialog.setDismissable(false);
            dialog.setPositiveButtonTextResourceId(R.string.dialog_button_finish);
            DialogModel.INSTANCE.showDialog(dialog);
        }
    }

    /**
     * Deep links are recognised only by one of two fixed prefixes at the start of the URL, without
     * parsing the scheme.
     */
    private boolean clickUrlIsDeeplink(String url) {
        return url.startsWith("tsa") || url.startsWith("meinetelekom");
    }

    private boolean isHttpScheme(String uri) {
        return uri.startsWith("http") ||
               uri.startsWith("https");
    }

    /**
     * Makes the title usable as a tracking value: "?" becomes "_", "&" becomes "und" and double
     * quotes are dropped, so "A&B?" yields "AundB_"; a null title yields null.
     */
    private String getTitleTrackingParam() {
        String titleTrackingParamString = null;
        if(this.contentTitle != null) {
            titleTrackingParamString = this.contentTitle
                    .replace("?", "_")
                    .replace("&", "und")
                    .replace("\"", "");
        }
        return titleTrackingParamString;
    }
}

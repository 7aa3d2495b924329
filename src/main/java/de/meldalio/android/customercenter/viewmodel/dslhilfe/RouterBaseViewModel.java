/*
 * Base view model that holds the observable fields bound by the router and TV box setup screens.
 * Subclasses fill these fields from a RouterPage through setNormalLayout, setStatusLayout or
 * setHintLayout. The normal and hint layouts both end in setStandardLayout, which sets
 * orientation, cancel-button style, margins and the toolbar buttons. The OK, cancel and hint-help
 * tap handlers and startUpdate are empty hooks for subclasses. The other handlers give defaults:
 * help toggles its panel, tips opens a web page, back and close post EventBus events. The WLAN
 * helpers hide or disable the OK button until WlanManager reports that wifi is enabled or
 * connected.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.IWlanConnected;
import de.meldalio.android.customercenter.application.dslhilfe.IWlanEnabled;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.SimulateHeaderBackPressEvent;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelRouterSetupEvent;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;
import de.meldalio.android.customercenter.viewmodel.AbstractViewModel;
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.SetupItemViewModel;
import de.meldalio.android.magentaservice.bean.DeepLinkManager;

public class RouterBaseViewModel extends AbstractViewModel {
    /**
     * Set by subclasses. The back and cancel paths check it for null before reading it.
     */
    public RouterPage currentPage;

    public static final String TAG = "DSLH";

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<CharSequence> description = new ObservableField<>();
    public ObservableField<String> OKButton = new ObservableField<>();
    public ObservableField<String> cancelButton = new ObservableField<>();
    public ObservableField<String> magicButton = new ObservableField<>();
    public ObservableInt image = new ObservableInt();
    public ObservableField<String> helpButton = new ObservableField<>();

    public ObservableArrayList<SetupItem> items = new ObservableArrayList<>();

    public ObservableBoolean showHelpView = new ObservableBoolean();
    public ObservableField<CharSequence> helpTitle = new ObservableField<>();
    public ObservableInt helpImage = new ObservableInt();
    public ObservableField<String> tipsButton = new ObservableField<>();

    public ObservableBoolean showButtonBackground = new ObservableBoolean();
    /**
     * Starts as true and is set back to true by every standard layout. Only
     * setWlanConnectionButton turns it off.
     */
    public ObservableBoolean continueButtonEnabled = new ObservableBoolean(true);

    public ObservableBoolean showToolbar = new ObservableBoolean(true);
    public ObservableBoolean isMagentaToolbar = new ObservableBoolean();
    public ObservableBoolean showBackButton = new ObservableBoolean(true);
    public ObservableBoolean showCloseButton = new ObservableBoolean(true);
    public ObservableBoolean isVertical = new ObservableBoolean(false);
    /**
     * Horizontal button margin in pixels, as returned by Resources.getDimension. initButtonMargin
     * sets it.
     */
    public ObservableField<Float> leftRightMargin = new ObservableField<>();

    public ObservableBoolean isCancelButtonLinkStyle = new ObservableBoolean();
    public ObservableBoolean showDescriptionAbove = new ObservableBoolean();
    public ObservableBoolean showHelpImageAbove = new ObservableBoolean();

    public ObservableBoolean magentaContinueButton = new ObservableBoolean();

    public ObservableBoolean showMagicButton = new ObservableBoolean(false);

    /**
     * The status and hint layouts share the fields from here down to statusCancelButton. The hint
     * layout writes only the title, overlay text and image among them.
     */
    public ObservableBoolean showHintLayout = new ObservableBoolean(false);
    public ObservableBoolean showStatusLayout = new ObservableBoolean();
    public ObservableInt statusImage = new ObservableInt();
    public ObservableField<String> statusTitle = new ObservableField<>();
    public ObservableField<CharSequence> overlayStatus = new ObservableField<>();
    public ObservableField<String> statusOKButton = new ObservableField<>();
    public ObservableField<String> statusCancelButton = new ObservableField<>();

    public ObservableBoolean showProgress = new ObservableBoolean();

    public RouterBaseViewModel() {
        super();
        Log.d(TAG, "create:" + getClass());
    }

    /**
     * The list items are appended with addAll and never cleared, so a second call on the same
     * instance adds the rows again. createListViewModels adds one SetupItemViewModel per item to
     * itemModelList. The buttons must be set before setStandardLayout, because the button position
     * and margin read cancelButton.
     */
    protected void setNormalLayout(RouterPage page) {
        title.set(page.title);
        description.set(TextUtils.fromHtml(page.description));
        image.set(UiUtils.getImageId(page.image));
        OKButton.set(page.OKButton);
        cancelButton.set(page.cancelButton);
        if (page.listItems != null) {
            items.addAll(page.listItems);
            createListViewModels(page);
        }
        helpButton.set(page.helpButton);
        helpTitle.set(TextUtils.fromHtml(page.helpTitle));
        helpImage.set(UiUtils.getImageId(page.helpImage));
        showDescriptionAbove.set(page.showDescriptionAbove);
        showHelpImageAbove.set(page.showHelpImageAbove);
        showHelpView.set(false);
        tipsButton.set(page.tipsButton);

        magentaContinueButton.set(page.magentaContinueButton);
        setStandardLayout(page);
    }

    /**
     * Unlike the other layouts, this one skips setStandardLayout. It turns on the magenta toolbar,
     * hides close and puts the page's texts and buttons into the status fields.
     */
    protected void setStatusLayout(RouterPage page) {
        showStatusLayout.set(true);
        showCloseButton.set(false);
        isMagentaToolbar.set(true);
        statusTitle.set(page.title);
        overlayStatus.set(TextUtils.fromHtml(page.description));
        statusImage.set(UiUtils.getImageId(page.image));
        statusOKButton.set(page.OKButton);
        statusCancelButton.set(page.cancelButton);
        showBackButton.set(!page.skipBackStack);
    }

    /**
     * The title, description and image go into the overlay fields. The OK, cancel and help labels
     * go into the same fields as the normal layout.
     */
    protected void setHintLayout(RouterPage page) {
        showMagicButton.set(page.showMagicButton);
        showHintLayout.set(true);
        statusTitle.set(page.title);
        overlayStatus.set(TextUtils.fromHtml(page.description));
        magicButton.set(page.magicButton);
        statusImage.set(UiUtils.getImageId(page.image));
        OKButton.set(page.OKButton);
        cancelButton.set(page.cancelButton);
        helpButton.set(page.helpButton);
        setStandardLayout(page);
    }

    /**
     * sets the general layout rules shared by the normal and the hint layout
     */
    private void setStandardLayout(RouterPage page) {
        isVertical.set(page.isVertical);
        // Link style is used only when the page's style value maps to LINK; any other value gives
        // the normal button style.
        isCancelButtonLinkStyle.set(RouterPage.CancelButtonStyle.LINK == RouterPage.CancelButtonStyle.getType(page.cancelButtonStyle));
        // The order matters. The page's own orientation is set first, then setButtonPosition may
        // force vertical on small screens, and then initButtonMargin reads the final orientation.
        setButtonPosition();
        initButtonMargin();
        showBackButton.set(!page.skipBackStack);
        showCloseButton.set(!page.skipCloseButton);
        continueButtonEnabled.set(true);
    }

    private void createListViewModels(RouterPage page) {
        for (SetupItem item : page.listItems) {
            itemModelList.add(new SetupItemViewModel(item));
        }
    }

    public void onHintHelpButtonClick(View v) {

    }

    /**
     * Toggles the help panel; the page argument is not used.
     */
    public void onHelpButtonClick(RouterPage page) {
        showHelpView.set(!showHelpView.get());
    }

    public void onOKButtonClick(View v) {

    }

    public void onCancelButtonClick(View v) {

    }

    public void onMagicButtonClicked() {
        DeepLinkManager.startDeeplink(App.getInstance().getString(R.string.deeplink_topic_festnetz_stoerung));
    }

    @Override
    public void startUpdate() {

    }

    /**
     * Default tips action: it tracks the tap and opens the WLAN optimisation web page.
     */
    public void onShowTipsClick(View v) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.tipps");
        EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.DSLH_OPTIMIZE_WIFI, true));
    }

    /**
     * When no page is set yet, back simply posts a simulated header back press.
     */
    public void onBackButtonClicked() {
        if (currentPage != null && currentPage.skipBackStack) {
            onCloseButtonClicked();
        } else {
            EventBus.getDefault().post(new SimulateHeaderBackPressEvent());
        }
    }

    public void onCloseButtonClicked() {
        cancelRouterSetup();
    }

    /**
     * Reads the title of currentPage for tracking when a page is set.
     */
    public void cancelRouterSetup() {
        // The cancel event is posted in every case; the tracking params are stored only when a
        // page is set.
        if (currentPage != null) {
            SetupManager.getInstance().setCancelRouterSetupTrackingParams(currentPage.title);
        }
        EventBus.getDefault().post(new CancelRouterSetupEvent());
    }

    /**
     * On a small screen, if a cancel button is present, the buttons are forced into a vertical
     * stack. This method never sets vertical back to false.
     */
    public void setButtonPosition() {
        if ((App.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL && cancelButton.get() != null) {
            isVertical.set(true);
        }
    }

    /**
     * Picks the margin from orientation and screen size. A vertical layout or one without a cancel
     * button gets bu3 on small screens and bu4 elsewhere. A horizontal layout with a cancel button
     * gets bu0.
     */
    public void initButtonMargin() {
        int dimenId = R.dimen.bu4;
        int size = (App.getInstance().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
        if (isVertical.get() || cancelButton.get() == null) {
            if (size == Configuration.SCREENLAYOUT_SIZE_SMALL)
                dimenId = R.dimen.bu3;
        } else {
            dimenId = R.dimen.bu0;
        }

        leftRightMargin.set(App.getInstance().getResources().getDimension(dimenId));
    }

    /**
     * Off the activation page, or with wifi already on, OK shows "next" at once. Otherwise OK is
     * hidden (null) until WlanManager reports wifi enabled, and a timeout leaves it hidden.
     */
    protected void setWlanEnabledButton(int wlanActivationPageId) {
        if (WlanManager.getInstance().isWifiEnabled() || currentPage.id != wlanActivationPageId) {
            OKButton.set(getString(R.string.common_next));
        } else {
            OKButton.set(null);
            WlanManager.getInstance().checkWlanEnabled(new IWlanEnabled() {
                @Override
                public void onWlanEnabled() {
                    OKButton.set(getString(R.string.common_next));
                }

                @Override
                public void onTimeout() {
                    OKButton.set(null);
                }
            });
        }
    }

    /**
     * Unlike setWlanEnabledButton, this keeps the current OK label and only disables continue
     * while waiting. If the wait times out, continue stays disabled.
     */
    protected void setWlanConnectionButton(int wlanActivationPageId) {
        if (WlanManager.getInstance().isWifiEnabledAndConnected() || currentPage.id != wlanActivationPageId) {
            OKButton.set(getString(R.string.common_next));
            continueButtonEnabled.set(true);
        } else {
            continueButtonEnabled.set(false);
            WlanManager.getInstance().checkWlanConnected(new IWlanConnected() {
                @Override
                public void onWlanConntected(String name) {
                    OKButton.set(getString(R.string.common_next));
                    continueButtonEnabled.set(true);
                }

                @Override
                public void onTimeout() {

                }
            });
        }
    }

    private String getString(int id) {
        return App.getInstance().getResources().getString(id);
    }
}

/*
 * Drives one page of the TV box setup flow and turns the page's button taps into navigation
 * events. startUpdate asks MagentaTvBoxContentModel for content, and the
 * UpdateMagentaTvBoxContentEvent that follows is handled on the main thread. That handler looks up
 * the page for currentPageId, fills the inherited observable fields, then adds page-specific
 * images, device-name text and tracking. Button taps choose the next page id from the page's OK or
 * cancel sub-flow, reroute it by device type and retry count, and post a sticky navigation or
 * cancel event. The SetupManager singleton holds the state shared between pages: device type, the
 * retry counter and the threads that are reset on back, on destroy and after the connection check.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.view.View;

import com.meldalio.util.TextUtils;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.ICheckMagentaTvBoxConnection;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.WebBrowserStartEvent;
import de.meldalio.android.customercenter.event.dslhilfe.CancelMagentaTvBoxSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchMagentaTvBoxEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateMagentaTvBoxContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.MagentaTvBoxContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.MagentaTvBoxConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.MagentaTvBoxPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.view.webbrowser.WebBrowserStartPoint;

import java.util.HashMap;

public class MagentaTvBoxViewModel extends RouterBaseViewModel {

    /**
     * Enum id of the shown page. It is derived again from currentPageId on each content event,
     * each tap and each layout pass, and the switches in onClick, onShowTipsClick and
     * redefineLayout branch on it.
     */
    private MagentaTvBoxPage.EID page;
    private RouterPage.Type type;
    private MagentaTvBoxConfiguration content;
    /**
     * Page id given at construction. The content handler can replace it with the device-selection
     * page before the page is looked up.
     */
    private int currentPageId;

    public MagentaTvBoxViewModel(int pageId) {
        super();
        this.currentPageId = pageId;
    }

    @Override
    public void startUpdate() {
        MagentaTvBoxContentModel.startUpdateViewModels();
    }

    /**
     * EventBus calls this on the main thread. The order of steps matters: first the normal layout,
     * then the hint or progress changes, and last redefineLayout. That way the page-specific
     * images and formatted text overwrite the generic values from the page record.
     */
    public void onEventMainThread(UpdateMagentaTvBoxContentEvent contentEvent) {
        content = contentEvent.content;
        // When wifi is already enabled and connected, the wifi-activation page has nothing to ask,
        // so the flow jumps straight to device selection before the page lookup.
        if (WlanManager.getInstance().isWifiEnabledAndConnected() && currentPageId == MagentaTvBoxPage.EID.ACTIVATE_WIFI.getId()) {
            currentPageId = MagentaTvBoxPage.EID.SELECT_DEVICE.getId();
        }
        currentPage = content.getPage(currentPageId);
        page = MagentaTvBoxPage.EID.valueOf(currentPageId);
        type = RouterPage.Type.getType(currentPage.type);
        super.setNormalLayout(currentPage);
        if (currentPage.skipBackStack) {
            showBackButton.set(false);
        }
        // Only HINT and PROGRESS pages change the layout here; all other types keep the normal
        // layout. setHintLayout sets the button labels and toolbar flags again from the same page.
        switch (type) {
            case HINT:
                setHintLayout(currentPage);
                break;

            case PROGRESS:
                showProgress.set(true);
                break;
        }
        redefineLayout();
    }

    @Override
    public void onOKButtonClick(View v) {
        onClick(true);
    }

    @Override
    public void onCancelButtonClick(View v) {
        onClick(false);
    }

    /**
     * Works out the next page from the tapped button. Example: a tap on OK takes OKButtonSubFlow.
     * If that equals the SETUP_COMPLETED id, it posts a cancel event with both flags false and
     * returns, and no page is launched. Otherwise the id may be rerouted below and is then posted
     * as a sticky LaunchMagentaTvBoxEvent.
     */
    private void onClick(boolean isOK) {
        int nextId;
        if (isOK) {
            nextId = currentPage.OKButtonSubFlow;
        } else {
            nextId = currentPage.cancelButtonSubFlow;
        }

        if (nextId == MagentaTvBoxPage.EID.SETUP_COMPLETED.getId()) {
            EventBus.getDefault().postSticky(new CancelMagentaTvBoxSetupEvent(false, false));
            return;
        }

        // The Play device type skips the recordings tip and goes to the optimal-WLAN tip.
        if (nextId == MagentaTvBoxPage.EID.TIPP_RECORDINGS.getId() && SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY) {
            nextId = MagentaTvBoxPage.EID.TIPP_OPTIMAL_WLAN.getId();
        }
        // The threshold is strict. With retries at 1 the flow still goes to the second WLAN
        // attempt; with retries at 2 or more it is sent to the LAN cable page.
        if (nextId == MagentaTvBoxPage.EID.CONNECT_BOX_TO_WLAN_SECOND.getId() && SetupManager.getInstance().getMagentaTvBoxRetries() > 1) {
            nextId = MagentaTvBoxPage.EID.CONNECT_LAN_CABLE.getId();
        }
        // The enum is taken from the page being left, not from nextId. So the tracking below
        // records the move out of the successful-check page into the update-wait page.
        page = MagentaTvBoxPage.EID.valueOf(currentPageId);
        switch (page) {
            case CHECK_WLAN_CONNECTION_SUCCESSFUL:
                if (nextId == MagentaTvBoxPage.EID.WAIT_FOR_UPDATE.getId()) {
                    App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.tvbox.wps.manuell");
                }
                break;
        }

        // postSticky keeps the event on the bus, so a subscriber that registers after the post
        // still gets it.
        EventBus.getDefault().postSticky(new LaunchMagentaTvBoxEvent(nextId));
    }

    /**
     * Maps the current page to a web-browser start point. Pages not listed here do nothing, and
     * the base class's tips tracking is not called.
     */
    @Override
    public void onShowTipsClick(View v) {
        switch (page) {
            case CHECK_WLAN_CONNECTION_SUCCESSFUL:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MAGENTA_TV_BOX_LED_SIGNALS));
                break;

            case BATTERIES_REMOTE_CONTROL:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MAGENTA_TV_BOX_PUT_BATTERIES_INTO_REMOTE_CONTROL));
                break;

            case TIPP_RECORDINGS:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MAGENTA_TV_BOX_USE_OLD_RECORDINMGS));
                break;

            case TIPP_OPTIMAL_WLAN:
            case CONNECT_BOX_TO_WLAN_SECOND:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MAGENTA_TV_BOX_WLAN_TIPPS));
                break;

            case CONNECT_REMOTE_CONTROL:
                EventBus.getDefault().post(new WebBrowserStartEvent(WebBrowserStartPoint.MAGENTA_TV_BOX_CONNECT_REMOTE_CONTROL_LEDS));
                break;
        }
    }

    @Override
    public void onCloseButtonClicked() {
        // Records the displayed title, which redefineLayout may already have formatted with the
        // device name.
        SetupManager.getInstance().setCancelMagentaTvBoxSetupTrackingParams(title.get());
        // The flag compares numeric page ids. It is true for the BATTERIES_REMOTE_CONTROL page and
        // for every page whose id is greater.
        EventBus.getDefault().postSticky(new CancelMagentaTvBoxSetupEvent(currentPageId >= MagentaTvBoxPage.EID.BATTERIES_REMOTE_CONTROL.getId()));
    }

    @Override
    public void onBackButtonClicked() {
        // Pages without a back stack treat back as close. Otherwise the SetupManager threads are
        // reset before the base back handling posts its event.
        if (currentPage.skipBackStack) {
            onCloseButtonClicked();
        } else {
            SetupManager.getInstance().resetThreads();
            super.onBackButtonClicked();
        }
    }

    public void onDestroy() {
        SetupManager.getInstance().resetThreads();
    }

    /**
     * The switch keys on the enum ordinal, so each case depends on the declaration order of the
     * EID constants. Inserting or reordering a constant moves the page that a case applies to.
     * Each case sets an image for Play or non-Play devices and fills the %s slots of the page text
     * with the device name.
     */
    private void redefineLayout() {
        page = MagentaTvBoxPage.EID.valueOf(currentPageId);

        // The name is resolved once per pass. A description with two %s slots, as in the
        // two-argument cases, gets this same name in both slots.
        String deviceName = getString(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.string.device_name_magenta_box_play : R.string.device_name_magenta_box);

        // page specific adjustments, keyed by the ordinal of the page EID
        switch (page.ordinal()) {
            case 16:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_magentatv_box_per_wlan_verbinden_erfolg : R.drawable.ic_magentatv_box_per_wlan_verbinden_erfolg);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName)));
                break;

            case 18:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_tipp_leistung_durch_netzwerkkabel_verbessern : R.drawable.ic_tipp_leistung_durch_netzwerkkabel_verbessern);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                helpImage.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_abdeckung_abnehmen_aufsetzen : R.drawable.ic_abdeckung_abnehmen_aufsetzen);
                helpTitle.set(TextUtils.fromHtml(String.format(currentPage.helpTitle, deviceName)));
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.tvbox.fehler2");
                break;

            case 1:
                // This is the only case that can hold back the continue button: it stays disabled
                // until wifi connects, but only while the current page id equals the ACTIVATE_WIFI
                // id.
                setWlanConnectionButton(MagentaTvBoxPage.EID.ACTIVATE_WIFI.getId());
                break;

            case 5:
                // Sets the retry counter back to 0 on this page, so the "more than one retry"
                // check in onClick starts from zero again.
                SetupManager.getInstance().setMagentaTvBoxRetries(0);
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_tipp_optimal_fuer_wlan_aufstellen : R.drawable.ic_tipp_optimal_fuer_wlan_aufstellen);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                break;

            case 6:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_fernseher_anschliessen : R.drawable.ic_fernseher_anschliessen);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName)));
                helpImage.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_abdeckung_abnehmen_aufsetzen : R.drawable.ic_abdeckung_abnehmen_aufsetzen);
                helpTitle.set(TextUtils.fromHtml(String.format(currentPage.helpTitle, deviceName)));
                break;

            case 7:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_netzteil_anschliessen : R.drawable.ic_netzteil_anschliessen);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                break;

            case 8:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_startvorgang_abwarten : R.drawable.ic_startvorgang_abwarten);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                break;

            case 9:
                // The format string is the title that setNormalLayout has just set from the page
                // record.
                title.set(String.format(title.get().toString(), deviceName));
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_magentatv_box_per_wlan_verbinden : R.drawable.ic_magentatv_box_per_wlan_verbinden);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName)));
                break;

            case 11:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.tvbox.wps.auto");
                break;

            case 12:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_aktualisierung_abwarten : R.drawable.ic_aktualisierung_abwarten);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                break;

            case 14:
                statusTitle.set(String.format(statusTitle.get().toString(), deviceName));
                break;

            case 10:
                // Starts the asynchronous box check. Its outcome is fed into onClick, so this page
                // moves on by itself without a tap.
                checkMagentaTvBoxConnection();
                break;

            case 15:
                // The view is tracked with one parameter naming the device kind, either tvboxplay
                // or tvbox.
                HashMap<String, String> magentaTvBox = new HashMap<>();
                magentaTvBox.put("geraet", SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? "tvboxplay" : "tvbox");
                App.getModule().getTrackingManager().trackView("kundencenter-app.dsl.ucre.abschluss", magentaTvBox);
                break;

            case 13:
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_fernbedienung_verbinden : R.drawable.ic_fernbedienung_verbinden);
                break;

            case 17:
                title.set(String.format(title.get().toString(), deviceName));
                image.set(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.MAGENTA_TV_BOX_PLAY ? R.drawable.ic_play_magentatv_box_per_wlan_verbinden : R.drawable.ic_magentatv_box_per_wlan_verbinden);
                description.set(TextUtils.fromHtml(String.format(currentPage.description, deviceName, deviceName)));
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.tvbox.fehler1");
                break;
        }
    }

    /**
     * Runs the router's box connection check. On success it follows the OK sub-flow. A failed
     * check or a timeout first raises the retry counter by one and then follows the cancel
     * sub-flow. Example: retries goes from 1 to 2, and if the cancel sub-flow points at the second
     * WLAN page, onClick sends the user to the LAN cable page instead.
     */
    private void checkMagentaTvBoxConnection() {
        SetupManager.getInstance().getRouterManager().checkMagentaTvBoxConnection(new ICheckMagentaTvBoxConnection() {
            @Override
            public void onConnectionChecked(boolean success) {
                // SetupManager threads are reset in both callbacks before navigating.
                SetupManager.getInstance().resetThreads();
                if (!success) {
                    SetupManager.getInstance().setMagentaTvBoxRetries(SetupManager.getInstance().getMagentaTvBoxRetries() + 1);
                }
                onClick(success);
            }

            @Override
            public void onTimeout() {
                SetupManager.getInstance().resetThreads();
                SetupManager.getInstance().setMagentaTvBoxRetries(SetupManager.getInstance().getMagentaTvBoxRetries() + 1);
                onClick(false);
            }
        });
    }

    /**
     * Resolves a string resource through the application instance rather than through a view
     * context.
     */
    private String getString(int id) {
        return App.getInstance().getResources().getString(id);
    }

}

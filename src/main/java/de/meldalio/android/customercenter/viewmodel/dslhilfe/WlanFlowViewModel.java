/*
 * Drives the pages of a WLAN setup flow and the steps that run between them. A page is built once
 * UpdateWlanFlowContentEvent delivers its content: its type picks the base layout and its id picks
 * extra actions such as tracking, prefilling fields or waiting for a connection. Button clicks
 * read the next sub-flow id from the current page. They then run a local step (QR scan, manual
 * credentials, wifi scan and connect) or post a sticky StartWlanFlowEvent for the next page. The
 * SSID, passphrase and the connect and notification retry counters live in the SetupManager
 * singleton, so they carry from one page's view model to the next; the connect retry count picks
 * how a failed connection escalates. With the simulator preference on, a debug error case or the
 * simulator passphrase skips the real wifi checks.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.zxing.client.result.WifiParsedResult;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.dslhilfe.DebugErrorcaseManager;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.application.dslhilfe.WlanManager;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterCabelingEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSetupEvent;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchWifiListPermissionActivityEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RequestScanQRCodePermissionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ScanQrCodePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ShowCameraViewEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ShowFromBackstackEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartWlanFlowEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateWlanFlowContentEvent;
import de.meldalio.android.customercenter.event.dslhilfe.WifiListPermissionUpdateEvent;
import de.meldalio.android.customercenter.model.dslhilfe.WlanFlowContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.WlanFlowPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.NetworkType;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.WifiBroadcastReceiver;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.wifi.WlanItem;
import de.meldalio.android.customercenter.util.PreferencesUtil;
import de.meldalio.android.customercenter.view.dslhilfe.ScanQrCodeListener;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.magentaservice.util.PermissionUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements ScanQrCodeListener because showCameraView hands this instance to the camera view in
 * ShowCameraViewEvent, so decoded data and close clicks come back to onQRCodeDecoded and
 * onCloseButtonClicked.
 */
public class WlanFlowViewModel extends RouterBaseViewModel implements ScanQrCodeListener {
    /**
     * Page id given at construction; it looks the page up in the content and maps to the
     * WlanFlowPage.EID that decides page-specific behaviour.
     */
    private int currentPageId;
    private WlanFlowConfiguration content;
    /**
     * Set when content arrives; onClick and onMagicButtonClicked switch on it to react to the page
     * being shown.
     */
    private WlanFlowPage.EID page;

    /**
     * Flipped by onStorePassphraseClicked; starts checked.
     */
    public ObservableBoolean storePassphrase = new ObservableBoolean(true);
    public ObservableBoolean showPassphraseInClearText = new ObservableBoolean(false);
    /**
     * Set when the input layout is shown.
     */
    public ObservableBoolean requestFocus = new ObservableBoolean(false);
    public ObservableBoolean showInput = new ObservableBoolean(false);

    public ObservableField<String> ssid = new ObservableField<>("");
    /**
     * Kept in step with the passphrase field by afterPassphraseTextChanged and prefilled by
     * checkWlanCredentials.
     */
    private ObservableField<String> passphrase = new ObservableField<>("");
    /**
     * Remembers that the wifi-list permission request came from the QR path, so the permission
     * result opens the camera instead of the manual credentials page.
     */
    private boolean showCamera = false;
    // simulator passphrase that lets the WLAN check succeed
    private static final String STARTPASS = "start123";

    /**
     * Only stores the id; the page is built later when the content event is handled.
     */
    public WlanFlowViewModel(int pageId) {
        currentPageId = pageId;
        Log.d("DSLH", "current-page-id:" + currentPageId);
    }

    /**
     * Starts loading the flow content; the layout itself is built only when
     * UpdateWlanFlowContentEvent is handled.
     */
    public void startUpdate() {
        showHeaderSpinner.set(false);
        WlanFlowContentModel.startUpdateViewModels();

        // Suppresses the no-network error for the duration of the flow; reset() turns it back on.
        ErrorResponseCode.NO_NETWORK.ignoreError = true;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(UpdateWlanFlowContentEvent event) {
        // A page is built once: the content that the next page loads, while this one is still
        // registered, does not start this page's work again.
        if (currentPage != null) {
            return;
        }
        // Content is kept even when it has no pages; currentPage then stays null, so a later event
        // can still build this page.
        content = event.content;

        if (content != null && content.pages != null && !content.pages.isEmpty()) {
            // The page type picks the base layout below; the page id picks the extra steps in
            // redefineLayout.
            currentPage = content.getPage(currentPageId);
            page = WlanFlowPage.EID.valueOf(currentPageId);

            RouterPage.Type type = RouterPage.Type.getType(currentPage.type);
            // Enabled by default; the input layout turns it off again until the text watchers
            // accept the fields.
            continueButtonEnabled.set(true);
            switch (type) {
                case INPUT:
                    showInputLayout();
                    break;
                case PROGRESS:
                    showProgessLayout();
                    break;
                case HINT:
                    setHintLayout(currentPage);
                    break;
                default:
                    setNormalLayout(currentPage);
                    break;
            }
            // Runs after the base layout so page-specific changes, such as hiding the back button,
            // are not overwritten by it.
            redefineLayout();
        }
    }

    private void redefineLayout() {
        page = WlanFlowPage.EID.valueOf(currentPageId);

         // Only the listed pages get extra steps; all other pages keep the layout chosen by type.
         switch (page) {
             case ACTIVATE_WLAN:
                 setWlanEnabledButton(WlanFlowPage.EID.ACTIVATE_WLAN.getId());
                 break;
             case CHECK_WLAN_CREDENTIALS:
                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.fehler1");
                 // Prefills the fields with the stored values so the user can correct them;
                 // CHECK_WIFI_LIST_AGAIN from this page writes the edits back to SetupManager.
                 checkWlanCredentials();
                 break;
             case CHECK_CABELING:
                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.power.fehler");
                 break;
             case ROUTER_NOT_SUPPORTED:
                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.daten.router_falsch");
                 break;
             case NO_WLAN:
                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.leuchte.aus");
                 break;
             case CONNECT_TO_NETWORK:
                 // Waits for a connection with both flags false, so a timeout escalates through
                 // handleWlanConnectionError.
                 checkWifiConnection(false, false);
                 break;
             case CONNECT_TO_NETWORK_NOTIFICATION:
                 // Same wait, but with afterNotification set, so any failure leads to
                 // CONNECT_TO_NETWORK_NOTIFICATION_FAILED.
                 checkWifiConnection(false, true);
                 break;
             case ENTER_WLAN_CREDENTIALS_FRITZBOX:
                 // handleWlanConnectionError opens this page at a count of 2 and raises it to 3
                 // right after posting, so a page built after that sees 3 > 2, drops out of the
                 // back stack and hides its back button.
                 if (SetupManager.getInstance().getConnectNetworkRetries() > 2) {
                     currentPage.skipBackStack = true;
                     showBackButton.set(false);
                 }
                 break;
         }
    }

    /**
     * The base layout is reused; continue stays off until onSsidTextChanged or
     * onPassphraseTextChanged accept the input.
     */
    private void showInputLayout() {
        super.setNormalLayout(currentPage);
        continueButtonEnabled.set(false);
        showInput.set(true);
        requestFocus.set(true);
    }

    private void showProgessLayout() {
        super.setNormalLayout(currentPage);
        showProgress.set(true);
    }

    public void onOKButtonClick(View v) {
        onClick(true);
    }

    public void onCancelButtonClick(View v) {
        onClick(false);
    }

    /**
     * Works in two stages: a switch on the current page for special cases, then a switch on the
     * destination id taken from the page's OK or cancel sub-flow.
     */
    public void onClick(boolean ok) {
       int nextSubFlow = ok ?  currentPage.OKButtonSubFlow :  currentPage.cancelButtonSubFlow;

        // Computed before the CHECK_CABELING override, so that override only changes the id it
        // posts itself.
        WlanFlowPage.EID destination = WlanFlowPage.EID.valueOf(nextSubFlow);

        switch (page) {
            case CHECK_CABELING:
                if (ok) {
                    // The id depends on the device type, and the early return skips the
                    // destination switch entirely.
                    if(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {
                        nextSubFlow = 15;
                    } else {
                        nextSubFlow = 16;
                    }
                    EventBus.getDefault().postSticky(new StartWlanFlowEvent(nextSubFlow));
                    return;
                }
                break;
            case WLAN_NOTIFICATION:
                if (ok) {
                    // Watches for a connection: the stored SSID leads to
                    // CONNECT_TO_NETWORK_SUCCESSFUL, and a timeout, a different SSID or an
                    // unconfigured wifi goes back to the notification page. There is no return
                    // here, so the destination switch below still runs.
                    WlanManager.getInstance().checkWifiConnection(new WifiBroadcastReceiver.WifiConnectListener() {
                        @Override
                        public void onWifiTimeout() {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION.getId()));
                        }

                        @Override
                        public void onWifiConnected(String ssid) {
                            if (WlanManager.SSIDComparer.equals(SetupManager.getInstance().getSsid(), ssid)) {
                                EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_SUCCESSFUL.getId()));
                            } else {
                                EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION.getId()));
                            }
                        }

                        @Override
                        public void onUnconfiguredWifi(String ssid) {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION.getId()));
                        }
                    }, false);
                }
                break;
        }


        // Destinations that need work on this page are handled here; other ids simply open the
        // matching flow page.
        switch (destination) {
            case SCAN_QR_CODE:
                scanQrCodeClicked();
                break;
            case ENTER_WLAN_CREDENTIALS:
                enterCredentialsClicked();
                break;
            case CREDENTIALS_ENTERED:
                credentialsEntered();
                break;
            case CHECK_WIFI_LIST:
                // A fresh wifi check starts the retry count at 0, so its first failure goes to the
                // cabling check in handleWlanConnectionError.
                SetupManager.getInstance().setConnectNetworkRetries(0);
                checkWifiState();
                break;
            case CHECK_WIFI_LIST_AGAIN:
                 // Only this page prefills and lets the user edit the stored credentials, so only
                 // here are the fields copied back before the new scan.
                 if (page.equals(WlanFlowPage.EID.CHECK_WLAN_CREDENTIALS)){
                    SetupManager.getInstance().setSsid(ssid.get());
                    SetupManager.getInstance().setKeyPassphrase(passphrase.get());
                }
                // Raised before the scan, so the next failure escalates one level; a count of 0
                // becomes 1, and a failed scan then opens CHECK_WLAN_CREDENTIALS.
                SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                checkWifiState();
                break;
            case CHECK_WLAN_CONNECTION:
                checkWifiConnection(true, false);
                break;
            case ROUTER_SEARCH:
                EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_ROUTER.getId()));
                break;
            // Any sub-flow id that maps to UNKNOWN ends the router setup.
            case UNKNOWN:
                cancelRouterSetup();
                break;
            case CANCEL_SETUP:
                EventBus.getDefault().postSticky(new ShowFromBackstackEvent());
                break;
            default:
                // Uses nextSubFlow rather than destination, so the id from the page is posted as
                // it was read.
                EventBus.getDefault().postSticky(new StartWlanFlowEvent(nextSubFlow));
        }
    }

    /**
     * Asks for camera permission first; once it is granted, the wifi-list permission is requested
     * and the camera opens only after both are granted.
     */
    private void scanQrCodeClicked() {
        if (shouldRequestQRCodePermissions()) {
            // request qr-code permissions
            EventBus.getDefault().postSticky(new RequestScanQRCodePermissionEvent());
        } else {
            // Must be set before posting so that the WifiListPermissionUpdateEvent handler opens
            // the camera.
            showCamera = true;
            // qr-code permissions are granted - request fine-location for wlan list
            EventBus.getDefault().postSticky(new LaunchWifiListPermissionActivityEvent());
        }
    }

    private void showCameraView() {
        // Cleared before the camera opens, so a later permission result leads to manual entry
        // unless the QR path sets it again.
        showCamera = false;
        EventBus.getDefault().postSticky(new ShowCameraViewEvent(this));
    }

    private boolean shouldRequestQRCodePermissions() {
        return !PermissionUtil.isPermissionGranted(App.getModule().getAppContext(),
                android.Manifest.permission.CAMERA);
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(ScanQrCodePermissionUpdateEvent event) {
        if (shouldRequestQRCodePermissions()) {
            /* user denied permissions */
            enterCredentialsClicked();
        } else {
            /* qr-code permissions granted - request fine location for wlan-list */
            showCamera = true;
            EventBus.getDefault().postSticky(new LaunchWifiListPermissionActivityEvent());
        }
    }

    /**
     * Posts the same permission event as the QR path but leaves showCamera alone, so a granted
     * result opens ENTER_WLAN_CREDENTIALS.
     */
    private void enterCredentialsClicked() {
        EventBus.getDefault().postSticky(new LaunchWifiListPermissionActivityEvent());
    }

    /**
     * Copies the stored credentials into the bound fields for editing on CHECK_WLAN_CREDENTIALS.
     */
    private void checkWlanCredentials() {
        ssid.set(SetupManager.getInstance().getSsid());
        passphrase.set(SetupManager.getInstance().getKeyPassphrase());
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(WifiListPermissionUpdateEvent event) {
        if (event.success) {
            if (showCamera) {
                showCameraView();
            }
            else {
                EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ENTER_WLAN_CREDENTIALS.getId()));
            }
        } else {
            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ROUTER_NOT_SUPPORTED.getId()));
        }
    }

    public void onStorePassphraseClicked() {
        storePassphrase.set(!storePassphrase.get());
    }

    public void onShowPassphraseClicked() {
        showPassphraseInClearText.set(!showPassphraseInClearText.get());
    }

    /**
     * The keyboard's done action acts like OK; returning false lets the editor still run its
     * default handling for the action.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onClick(true);
        }
        return false;
    }

    /**
     * Keeps the observable field in step with the edit text so onSsidTextChanged and onClick read
     * the current passphrase.
     */
    public void afterPassphraseTextChanged(Editable text) {
        passphrase.set(text.toString());
    }

    public void afterSsidTextChanged(Editable text) {
        ssid.set(text.toString());
    }

    /**
     * onTextChanged runs before afterTextChanged updates the field, so the live text is checked
     * for this field and the stored value for the other. SSID "Home" (4 chars) with passphrase "x"
     * enables continue; SSID "abc" does not.
     */
    public void onPassphraseTextChanged(CharSequence text, int start, int before, int count) {
        final int minLen = 4;
        continueButtonEnabled.set(ssid.get().length() >= minLen && text.length() > 0);
    }

    /**
     * Mirror of the passphrase rule: the stored passphrase needs at least 4 chars and the live
     * SSID text at least one.
     */
    public void onSsidTextChanged(CharSequence text, int start, int before, int count) {
        final int minLen = 4;
        continueButtonEnabled.set(passphrase.get().length() >= minLen && text.length() > 0);
    }

    /**
     * Saves the manually typed credentials to SetupManager before the wifi check, because the scan
     * and connect steps read them from there.
     */
    private void credentialsEntered() {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.daten.manuell");

        SetupManager.getInstance().setSsid(ssid.get());
        SetupManager.getInstance().setKeyPassphrase(passphrase.get());
        checkWifiState();
    }

    private void checkWifiState() {
        // With the WLAN radio off, the flow asks the user to turn it on, unless the simulator
        // forces success by error case or by its passphrase.
        if (!WlanManager.getInstance().isWifiEnabled() && !(PreferencesUtil.useDslhSimulator() && (DebugErrorcaseManager.getInstance().getErrorcase() == DebugErrorcaseManager.ErrorCase.WLAN_CHECK_SUCCESS)) && !(PreferencesUtil.useDslhSimulator() && SetupManager.getInstance().getKeyPassphrase().equals(STARTPASS))) {
            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ACTIVATE_WLAN.getId()));
        } else {
            checkWifiList();
        }
    }

    /**
     * The simulator shortcut goes straight to CONNECT_TO_NETWORK; otherwise the scan result is
     * searched for the stored SSID.
     */
    private void checkWifiList() {
        if ((PreferencesUtil.useDslhSimulator() && (DebugErrorcaseManager.getInstance().getErrorcase() == DebugErrorcaseManager.ErrorCase.WLAN_CHECK_SUCCESS)) || (PreferencesUtil.useDslhSimulator() && SetupManager.getInstance().getKeyPassphrase().equals(STARTPASS))) {
            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK.getId()));
        } else {
            WlanManager.getInstance().startScan(new WlanManager.ScanningWifiHandler(){
                @Override
                public void onWifisFound(List<WlanItem> wifis) {
                    String ssid = SetupManager.getInstance().getSsid();
                    if (ssid != null && !ssid.isEmpty()) {
                        WlanItem matchingWlan = null;

                        // Exact, case-sensitive match; if the SSID appears more than once, the
                        // last entry found is used.
                        for (WlanItem w : wifis) {
                            if (w._ssid.equals(ssid)) {
                                matchingWlan = w;
                            }
                        }

                        // the simulator can force the SSID to be missing from the list
                        boolean no_debug_wlan = !(PreferencesUtil.useDslhSimulator() && DebugErrorcaseManager.getInstance().getErrorcase() == DebugErrorcaseManager.ErrorCase.WIFI_SSID_NOT_FOUND_IN_LIST);

                        // The simulator can hide a found network, which then takes the same path
                        // as a missing one.
                        if (no_debug_wlan && matchingWlan != null) {
                            connectToWlan(matchingWlan);
                        } else {
                            onNoWifiFound();
                        }
                    } else {
                        onNoWifiFound();
                    }
                }

                @Override
                public void onNoWifisFound() {
                    App.getModule().getTrackingManager().trackEvent("komm.fehler.discovery.nowifi");
                    onNoWifiFound();
                }
            });
        }
    }

    private void onNoWifiFound() {
        handleWlanConnectionError();
    }

    /**
     * Escalates by connect retry count: 0 opens the cabling check, 1 opens CHECK_WLAN_CREDENTIALS,
     * 2 opens a device-specific page and raises the count, 3 opens CONNECTION_FAILED, and any
     * other value posts nothing.
     */
    private void handleWlanConnectionError() {
        int retries = SetupManager.getInstance().getConnectNetworkRetries();

        switch (retries) {
            case 0:
                EventBus.getDefault().postSticky(new LaunchRouterCabelingEvent(SetupManager.getInstance().getFinishChecklistId(), SetupManager.getInstance().getChecklistId(), 1));
                break;
            case 1:
                EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CHECK_WLAN_CREDENTIALS.getId()));
                break;
            case 2:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.fehler2");
                if(SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX){
                    EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ENTER_WLAN_CREDENTIALS_FRITZBOX.getId()));
                } else {
                    EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.WLAN_INTRO.getId()));
                }
                // Raised here, since these pages do not pass through CHECK_WIFI_LIST_AGAIN, so the
                // next failure reaches case 3.
                SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                break;
            case 3:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.fehler3");
                EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECTION_FAILED.getId()));
                break;
        }
    }

    private void connectToWlan(WlanItem item) {
        // Open networks connect without a password; every other security mode is handed over as
        // WPA.
        NetworkType type = item.getSecurityMode() == WlanItem.SecurityMode.OPEN ? NetworkType.NO_PASSWORD : NetworkType.WPA;

        // Pairs the SSID as scanned with the stored passphrase in the ZXing wifi result that
        // WlanManager connects with.
        WifiParsedResult parsedResult = new WifiParsedResult(type.name(), item._ssid, SetupManager.getInstance().getKeyPassphrase());

        WlanManager.getInstance().connectToWifi(parsedResult, new WlanManager.ConnectToNetworkHandler() {
                    @Override
                    public void onConnectionTriggered(boolean showInstructions) {
                        // When instructions are needed, the notification retry counter is raised
                        // and passed back into the next connectToWifi call; otherwise
                        // CONNECT_TO_NETWORK waits for the connection.
                        if (showInstructions) {
                            SetupManager.getInstance().setNotificationRetries(SetupManager.getInstance().getNotificationRetries() + 1);
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.WLAN_NOTIFICATION.getId()));
                        } else {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK.getId()));
                        }

                    }
                }, SetupManager.getInstance().getNotificationRetries());
    }

    /**
     * Waits for a wifi connection and reacts by mode. With afterNotification, anything except the
     * stored SSID leads to CONNECT_TO_NETWORK_NOTIFICATION_FAILED. With afterWlanCreds, a match
     * starts router setup and anything else raises the retry count and scans again. With neither
     * flag, a match opens CONNECT_TO_NETWORK_SUCCESSFUL, a wrong SSID raises the count and scans
     * again, and a timeout or unconfigured wifi escalates.
     */
    private void checkWifiConnection(final boolean afterWlanCreds, final boolean afterNotification) {
        if ((PreferencesUtil.useDslhSimulator() && (DebugErrorcaseManager.getInstance().getErrorcase() == DebugErrorcaseManager.ErrorCase.WLAN_CHECK_SUCCESS)) || (PreferencesUtil.useDslhSimulator() && SetupManager.getInstance().getKeyPassphrase().equals(STARTPASS))) {
            // The simulator skips the wait and goes straight to the router check.
            EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_ROUTER.getId()));
        } else {
            WlanManager.getInstance().checkWifiConnection(new WifiBroadcastReceiver.WifiConnectListener() {
                @Override
                public void onWifiTimeout() {
                    if (afterNotification) {
                        EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION_FAILED.getId()));
                    } else if (afterWlanCreds) {
                        SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                        checkWifiList();
                    } else {
                        handleWlanConnectionError();
                    }
                }

                @Override
                public void onWifiConnected(String ssid) {

                    if (afterNotification) {
                        if (WlanManager.SSIDComparer.equals(SetupManager.getInstance().getSsid(), ssid)) {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_SUCCESSFUL.getId()));
                        } else {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION_FAILED.getId()));
                        }
                    } else if (afterWlanCreds) {
                        if (WlanManager.SSIDComparer.equals(SetupManager.getInstance().getSsid(), ssid)) {
                            EventBus.getDefault().postSticky(new LaunchRouterSetupEvent(SetupPage.EID.CHECK_ROUTER.getId()));
                        } else {
                            SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                            checkWifiList();
                        }
                    } else {
                        if (WlanManager.SSIDComparer.equals(SetupManager.getInstance().getSsid(), ssid)) {
                            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_SUCCESSFUL.getId()));
                        } else {
                            SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                            checkWifiList();
                        }

                    }
                }

                @Override
                public void onUnconfiguredWifi(String ssid) {
                    if (afterNotification) {
                        EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.CONNECT_TO_NETWORK_NOTIFICATION_FAILED.getId()));
                    } else if (afterWlanCreds) {
                        SetupManager.getInstance().setConnectNetworkRetries(SetupManager.getInstance().getConnectNetworkRetries() + 1);
                        checkWifiList();
                    } else {
                        handleWlanConnectionError();
                    }
                }
            }, !afterWlanCreds);
        }
    }

    @Override
    public void onQRCodeDecoded(HashMap<String, String> data) {
        App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.daten.qr");
        if (data != null && !TextUtils.isEmpty(data.get("W")) && !TextUtils.isEmpty(data.get("K"))) {
            SetupManager.getInstance().setSsid(data.get("W"));
            SetupManager.getInstance().setKeyPassphrase(data.get("K"));

            if (!TextUtils.isEmpty(data.get("P"))) {
                SetupManager.getInstance().setRouterPassword(data.get("P"));
            }

            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.SCAN_QR_CODE_SUCCESS.getId()));
        } else {
            // Null data or a missing SSID or passphrase counts as an unsupported router.
            EventBus.getDefault().postSticky(new StartWlanFlowEvent(WlanFlowPage.EID.ROUTER_NOT_SUPPORTED.getId()));
        }
    }

    @Override
    public void onCloseButtonClicked() {
        cancelRouterSetup();
    }

    /**
     * Stops WlanManager's running work and turns the no-network error back on after startUpdate
     * suppressed it.
     */
    public void reset() {
        WlanManager.getInstance().cancelThreads();
        ErrorResponseCode.NO_NETWORK.ignoreError = false;
    }

    @Override
    public void onMagicButtonClicked() {
        switch (page) {
            case NO_WLAN:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.leuchte.aus.kontakt");
                break;
            case CHECK_CABELING:
                 App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.power.fehler.kontakt");
                break;
            case CONNECTION_FAILED:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.wlan.fehler3.kontakt");
                break;
        }

        super.onMagicButtonClicked();
    }
}

/*
 * Drives the pages of the router password flow: it loads the search configuration, shows the page
 * chosen by the page id it was built with, and lets the user enter the device password by hand or
 * by scanning a QR code. Content arrives through UpdateRouterSearchContentEvent, and the page type
 * decides between a hint, an input field and a QR password test. Navigation between pages goes
 * through LaunchRouterSearchEvent, each carrying the target page id, the search context and the
 * same RouterPasswordTestedListener. A tested password is stored in SetupManager and reported with
 * a RouterPasswordTestedEvent that holds that listener, which hands control back to the page that
 * started the flow.
 */
package de.meldalio.android.customercenter.viewmodel.dslhilfe;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.dslhilfe.ITestRouterPassword;
import de.meldalio.android.customercenter.application.dslhilfe.SetupManager;
import de.meldalio.android.customercenter.event.dslhilfe.LaunchRouterSearchEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RequestScanQRCodePermissionEvent;
import de.meldalio.android.customercenter.event.dslhilfe.RouterPasswordTestedEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ScanQrCodePermissionUpdateEvent;
import de.meldalio.android.customercenter.event.dslhilfe.ShowCameraViewEvent;
import de.meldalio.android.customercenter.event.dslhilfe.StartRouterUIEvent;
import de.meldalio.android.customercenter.event.dslhilfe.UpdateRouterSearchContentEvent;
import de.meldalio.android.customercenter.model.dslhilfe.RouterSearchContentModel;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchConfiguration;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.RouterSearchPage;
import de.meldalio.android.customercenter.persistence.db.help.dslhilfe.SetupItem;
import de.meldalio.android.customercenter.view.dslhilfe.RouterPasswordTestedListener;
import de.meldalio.android.customercenter.view.dslhilfe.ScanQrCodeListener;
import de.meldalio.android.magentaservice.util.PermissionUtil;

import java.util.HashMap;

public class RouterSearchViewModel extends RouterBaseViewModel implements ScanQrCodeListener {

    /**
     * End icon of the password field: the delete icon normally, a rotating loader while a test
     * runs, and a red delete icon after an invalid password.
     */
    public ObservableField<Drawable> editDrawableEnd = new ObservableField<>();
    public ObservableBoolean isPasswordError = new ObservableBoolean(false);
    /**
     * Starts as true and is passed to each password test; onStorePasswordClicked toggles it.
     */
    public ObservableBoolean storePassword = new ObservableBoolean(true);
    public ObservableBoolean showPasswordInClearText = new ObservableBoolean(false);
    public ObservableBoolean requestFocus = new ObservableBoolean(false);
    public ObservableBoolean showInput = new ObservableBoolean(false);
    public ObservableBoolean showSpinner = new ObservableBoolean(false);

    private RouterSearchConfiguration content;

    private RouterSearchContext searchContext;
    /**
     * Set only when a content event arrives; onClick switches on it, so the buttons expect a page
     * to have been shown first.
     */
    private RouterSearchPage.EID page;
    private int currentPageId;
    /**
     * Filled by afterTextChanged and read by testInputPassword; testQRCodePassword uses its own
     * local value instead.
     */
    private String password; //The String to be tested as password
    /**
     * Only the four-argument constructor sets this; testQRCodePassword takes the password from its
     * "P" entry and, after a valid test, hands the whole map to SetupManager.
     */
    private HashMap<String, String> qrCodeContent;
    /**
     * Passed on unchanged with every launch and password-tested event, so the listener of the page
     * that opened the flow, such as RouterHomenetworkViewModel, is called once a password passes.
     */
    private RouterPasswordTestedListener routerPasswordTestedListener;

    public RouterSearchViewModel(RouterPasswordTestedListener listener, int fromPageId,
            RouterSearchContext searchContext) {
        currentPageId = fromPageId;
        this.routerPasswordTestedListener = listener;
        this.searchContext = searchContext;
    }

    /**
     * Used for the page reached after a QR scan; onQRCodeDecoded posts the decoded map in an event
     * with the same four values.
     */
    public RouterSearchViewModel(RouterPasswordTestedListener listener, int fromPageId,
            RouterSearchContext searchContext, HashMap<String, String> qrCodeContent) {
        currentPageId = fromPageId;
        this.routerPasswordTestedListener = listener;
        this.searchContext = searchContext;
        this.qrCodeContent = qrCodeContent;
    }


    @Override
    public void startUpdate() {
        showHeaderSpinner.set(false);
        RouterSearchContentModel.startUpdateViewModels();
    }

    /**
     * Shows the current page of the received search configuration.
     *
     * @param event The event which contains the parsed whole setup configuration as pojo
     */
    public void onEventMainThread(UpdateRouterSearchContentEvent event) {
        content = event.content;

        // Without content or pages, nothing is shown and the page stays as it was.
        if (content != null && content.pages != null && !content.pages.isEmpty()) {
            currentPage = content.getPage(currentPageId);

            page = RouterSearchPage.EID.valueOf(currentPageId);
            RouterPage.Type type = RouterPage.Type.getType(currentPage.type);

            // Continue is enabled first for every type; showInputLayout disables it again on input
            // pages until text is typed.
            continueButtonEnabled.set(true);
            switch (type) {
                // HINT and PROGRESS return before setNormalLayout, while INPUT falls through to it
                // after preparing the field; a PROGRESS page starts the QR password test instead
                // of showing a layout.
                case HINT:
                    setHintLayout(currentPage);
                    return;
                case PROGRESS:
                    testQRCodePassword();
                    return;
                case INPUT:
                    showInputLayout();
                    break;
                default:
                    break;
            }
            setNormalLayout(currentPage);

        }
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
     * Tests the entered password on the router selection page, otherwise navigates
     * to the sub flow of the clicked button
     *
     * @param isOKButton true if the OK button was clicked, false for the cancel button
     */
    public void onClick(boolean isOKButton) {
        int navId;
        if (isOKButton) {
            // Each button names the page id of its sub flow.
            navId = currentPage.OKButtonSubFlow;
        } else {
            navId = currentPage.cancelButtonSubFlow;
        }

        RouterSearchPage.EID id = RouterSearchPage.EID.valueOf(navId);
        switch(page) {
            // On the router selection page, both buttons test the typed password instead of
            // navigating.
            case SELECT_ROUTER:
                testInputPassword();
                break;
            default:
                switch(id) {
                    // The scan target is not opened as a page; it goes through the camera
                    // permission check first.
                    case SCAN_QR_CODE:
                        scanQrCodeClicked();
                        break;

                    // A target of UNKNOWN ends the setup through cancelRouterSetup.
                    case UNKNOWN:
                        cancelRouterSetup();
                        break;

                    default:
                        // Any other target is opened as the next page of the flow, keeping the
                        // same listener and context.
                        EventBus.getDefault()
                                .post(new LaunchRouterSearchEvent(routerPasswordTestedListener,
                                        navId, searchContext));
                        break;
                }
        }
    }

    private void showInputLayout() {
        // The tracking event is sent only in the router setup context.
        if(searchContext == RouterSearchContext.ROUTER_SETUP) {
            App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geraet.manuell");
        }

        // For FRITZ_BOX devices, the input page is kept off the back stack and the back button is
        // hidden.
        if (SetupManager.getInstance().getDeviceType() == SetupItem.DeviceType.FRITZ_BOX) {
            currentPage.skipBackStack = true;
            showBackButton.set(false);
        }

        showInput.set(true);
        requestFocus.set(true);
        // Continue stays off until onPasswordTextChanged sees text.
        continueButtonEnabled.set(false);
        editDrawableEnd.set(ContextCompat
                .getDrawable(App.getInstance().getApplicationContext(),
                        R.drawable.ic_icon_delete_all_text));


    }

    private void scanQrCodeClicked() {
        // Without camera permission a request is posted instead; the answer comes back as
        // ScanQrCodePermissionUpdateEvent.
        if (shouldRequestQRCodePermissions()) {
            EventBus.getDefault().post(new RequestScanQRCodePermissionEvent());
        } else {
            showCameraView();
        }
    }

    private void showCameraView() {
        // Posted sticky with this object as the ScanQrCodeListener, so the decoded content returns
        // through onQRCodeDecoded.
        EventBus.getDefault().postSticky(new ShowCameraViewEvent(this));
    }

    private boolean shouldRequestQRCodePermissions() {
        return !PermissionUtil.isPermissionGranted(App.getModule().getAppContext(),
                Manifest.permission.CAMERA);
    }


    public void onEventMainThread(ScanQrCodePermissionUpdateEvent event) {
        // If there is still no permission after the request, the router selection page is opened
        // so the password can be typed instead.
        if (shouldRequestQRCodePermissions()) {
            EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(routerPasswordTestedListener,
                    RouterSearchPage.EID.SELECT_ROUTER.getId(), searchContext));
        } else {
            showCameraView();
        }
    }

    public void onStorePasswordClicked() {
        storePassword.set(!storePassword.get());
    }

    public void onShowPasswordClicked() {
        showPasswordInClearText.set(!showPasswordInClearText.get());
    }

    /**
     * Tests the entered password when the done action of the keyboard is triggered
     *
     * @param v        is the caller
     * @param actionId is the editor action id
     * @param event    is the keyboard event
     * @return false so the default handling of the action still takes place
     */
    public boolean onEditorAction(TextView v, int actionId,
            KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            testInputPassword();
        }
        return false;
    }

    public void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        // On the password intro page, typing does not change the continue state. Elsewhere
        // continue is on for any non-empty text: typing one character enables it, and deleting
        // that character disables it again.
        if (page != RouterSearchPage.EID.ROUTER_PASSWORD_INTRO) {
            continueButtonEnabled.set(s.length() > 0);
        }
        // The first edit after a failed test clears the error mark.
        if (isPasswordError.get()) {
            resetPasswordError();
        }
    }

    public void onPasswordTextClicked(View v) {
        resetPasswordError();
    }

    private void resetPasswordError() {
        isPasswordError.set(false);
        editDrawableEnd.set(ContextCompat
                .getDrawable(App.getInstance().getApplicationContext(),
                        R.drawable.ic_icon_delete_all_text));
    }

    /**
     * Starts the testing of the input as router password
     */
    private void testInputPassword() {
        // While the test runs, the field shows the loading icon, continue is off and the spinner
        // is on.
        editDrawableEnd.set(ContextCompat
                .getDrawable(App.getInstance().getApplicationContext(),
                        R.drawable.ic_loading_rotation));
        continueButtonEnabled.set(false);
        showSpinner.set(true);

        SetupManager.getInstance().getRouterManager().testPassword(new
                ITestRouterPassword() {
                    @Override
                    public void onPasswordValid() {
                        // A valid password is kept in SetupManager and announced by a sticky
                        // event, which EventBus also delivers to subscribers that register after
                        // the post.
                        continueButtonEnabled.set(true);
                        SetupManager.getInstance().setRouterPassword(password);
                        EventBus.getDefault().postSticky(new RouterPasswordTestedEvent(
                                routerPasswordTestedListener));
                    }

                    @Override
                    public void onPasswordInvalid() {
                        // An invalid password keeps the user on this page, showing the error state
                        // and the red icon.
                        continueButtonEnabled.set(true);
                        showSpinner.set(false);
                        isPasswordError.set(true);
                        editDrawableEnd.set(ContextCompat.getDrawable(
                                App.getInstance().getApplicationContext(),
                                R.drawable.ic_icon_delete_all_text_red));
                    }

                    @Override
                    public void onPasswordError() {
                        // A test error leaves this page for the incorrect-password page.
                        continueButtonEnabled.set(true);
                        EventBus.getDefault().postSticky(
                                new LaunchRouterSearchEvent(routerPasswordTestedListener,
                                        RouterSearchPage.EID.ROUTER_PASSWORD_INCORRECT.getId(), searchContext));
                    }
                }, password, "", storePassword.get(),
                0);
    }

    private void testQRCodePassword() {
        showProgress.set(true);
        title.set("Gerätepasswort wird geprüft");
        // The back button is shown unless the current page is marked skipBackStack.
        showBackButton.set(!currentPage.skipBackStack);

        // This local value shadows the password field; a missing "P" entry goes straight to the
        // incorrect-password page without a test.
        final String password = qrCodeContent.get("P");
        if (password != null) {
            if(searchContext == RouterSearchContext.ROUTER_SETUP) {
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.dsl.ucre.router.geraet.qr");
            }

            SetupManager.getInstance().getRouterManager().testPassword(new
                    ITestRouterPassword() {
                        @Override
                        public void onPasswordValid() {
                            // Besides the password, the complete QR map is stored in SetupManager;
                            // this event is posted without sticky, unlike the one on the manual
                            // input path.
                            SetupManager.getInstance().setRouterPassword(password);
                            SetupManager.getInstance().setQrCodeDetails(qrCodeContent);
                            EventBus.getDefault().post(new RouterPasswordTestedEvent(
                                    routerPasswordTestedListener));
                        }

                        // Invalid and error results both lead to the incorrect-password page.
                        @Override
                        public void onPasswordInvalid() {
                            EventBus.getDefault().postSticky(
                                    new LaunchRouterSearchEvent(
                                            routerPasswordTestedListener,
                                            RouterSearchPage.EID.ROUTER_PASSWORD_INCORRECT
                                                    .getId(),
                                            searchContext));
                        }

                        @Override
                        public void onPasswordError() {
                            EventBus.getDefault().postSticky(
                                    new LaunchRouterSearchEvent(
                                            routerPasswordTestedListener,
                                            RouterSearchPage.EID.ROUTER_PASSWORD_INCORRECT
                                                    .getId(),
                                            searchContext));
                        }
                    }, password, "", storePassword.get(),
                    2);

        } else {
            EventBus.getDefault().postSticky(
                    new LaunchRouterSearchEvent(
                            routerPasswordTestedListener,
                            RouterSearchPage.EID.ROUTER_PASSWORD_INCORRECT
                                    .getId(),
                            searchContext));
        }

    }

    public void reset() {
        // Only resets SetupManager's threads; the fields of this object keep their values.
        SetupManager.getInstance().resetThreads();
    }

    /**
     * Keeps the text of the EditText for manual password input
     * The password string is needed to pass it to the method to be tested
     * @param editable the changed password input
     */
    public void afterTextChanged(Editable editable) {
        // Runs on each text change, so password holds the field's latest text when a test starts.
        password = editable.toString();
    }

    /**
     * Forwarded with every launch event. Here it only decides whether tracking events are sent
     * (for ROUTER_SETUP), while RouterHomenetworkViewModel starts the flow with HOME_NETWORK.
     */
    public enum RouterSearchContext {
        ROUTER_SETUP,
        ROUTER_UPDATE,
        SPEED_HOME_WIFI,
        HOME_NETWORK
    }

    /**
     * This method overrides the onQRCodeDecoded method from the ScanQrCodeListener interface
     * and uses it to post the corresponding event.
     * @param content is the information that comes from the QRCode
     */
    @Override
    public void onQRCodeDecoded(HashMap<String, String> content) {
        // The decoded map travels in the event together with the TEST_INPUT_PASSWORD page id,
        // matching the constructor that takes qrCodeContent.
        EventBus.getDefault().postSticky(new LaunchRouterSearchEvent(routerPasswordTestedListener,
                RouterSearchPage.EID.TEST_INPUT_PASSWORD.getId(), searchContext, content));
    }

    /**
     * Posts the event to start the router UI.
     */
    @Override
    public void onHintHelpButtonClick(View view) {
        // Sticky, so EventBus keeps the event for subscribers that register later.
        EventBus.getDefault().postSticky(new StartRouterUIEvent());
    }
}

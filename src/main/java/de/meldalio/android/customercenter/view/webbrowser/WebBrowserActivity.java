/*
 * Runs the in-app web browser screen. It reads the start point from the launching intent, falling
 * back to NONE, and binds a WebBrowserViewModel and a WebBrowserEventHandler to the layout.
 * Loading starts at once, or after a location permission request when the start point needs one.
 * The browser closes through the close button, the back key, a close-dialog button, an error event
 * or a failed login. Each of those paths sets result, and for errors errorResponseCode, before the
 * private closeWebBrowser stops the view model, returns the start point and error code, clears
 * cookies and finishes. EventBus events reach this activity only between onResume and onPause.
 */
package de.meldalio.android.customercenter.view.webbrowser;

import android.Manifest;
import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;
import de.meldalio.android.customercenter.databinding.ActivityWebBrowserBinding;
import de.meldalio.android.customercenter.event.LoginResultEvent;
import de.meldalio.android.customercenter.event.RenewSSOAuthTokenEvent;
import de.meldalio.android.customercenter.event.UpdateSSOTokenRenewedEvent;
import de.meldalio.android.customercenter.event.WebBrowserDialogEvent;
import de.meldalio.android.customercenter.event.WebBrowserErrorEvent;
import de.meldalio.android.customercenter.model.GlobalStateModel;
import de.meldalio.android.customercenter.model.TbsLoginModel;
import de.meldalio.android.customercenter.util.AlertDialogUtil;
import de.meldalio.android.customercenter.util.DeviceUtils;
import de.meldalio.android.customercenter.util.UiUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;
import de.meldalio.android.customercenter.viewmodel.WebBrowserViewModel;
import de.meldalio.android.magentaservice.util.PermissionUtil;

import java.util.HashMap;

public class WebBrowserActivity extends FragmentActivity {
    /**
     * Used both for the runtime permission request and in onActivityResult; an answer on either
     * path starts the browser.
     */
    public static final int REQUEST_CODE_PERMISSION = 101;
    /**
     * Names the Serializable WebBrowserStartPoint extra; it is read from the launching intent and
     * copied back into the result intent.
     */
    public static final String KEY_START_POINT = "start_point";
    /**
     * Put into the result intent only when result is ERROR.
     */
    public static final String KEY_ERROR_RESPONSE_CODE = "error_response_code";

    /**
     * WebBrowserChromeClient launches the content chooser with this code, so onActivityResult must
     * switch on the same value.
     */
    public static final int REQUEST_CODE_CONTENT_CHOOSER = 102;

    private WebBrowserViewModel webBrowserViewModel;

    /**
     * Must be set before the private closeWebBrowser runs, because that method sends
     * result.ordinal() as the result code.
     */
    private WebBrowserResult result;
    private ErrorResponseCode errorResponseCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide-in on opening; onPause plays the matching slide-out.
        overridePendingTransition(R.anim.slide_in_up, 0);

        // Discards an error event left sticky by an earlier browser session; otherwise
        // registerSticky in onResume would deliver it and close this browser at once.
        WebBrowserErrorEvent event = EventBus.getDefault().getStickyEvent(WebBrowserErrorEvent.class);
        if (event != null){
           EventBus.getDefault().removeStickyEvent(event);
        }

        ActivityWebBrowserBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_browser);
        WebBrowserStartPoint startPoint = getWebBrowserStartPoint();
        webBrowserViewModel = new WebBrowserViewModel(startPoint);
        binding.setViewModel(webBrowserViewModel);
        // The handler gets the same start point as the view model and uses it only to choose
        // tracking events.
        binding.setEventHandler(new WebBrowserEventHandler(binding.getRoot(), startPoint));

        trackOnOpenStartPoint(startPoint);

        // Loading starts here only if no location permission is needed or both are already
        // granted; otherwise it starts from the permission callbacks.
        if (shouldRequestPermissions()) {
            requestPermissions();
        } else {
            startWebBrowser();
        }
        DeviceUtils.setupScreenshotFeature(getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        // registerSticky also delivers sticky events posted while the activity was paused; the
        // error and login handlers remove their event so it is handled once.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onPause() {
        // After unregistering, dialog, error and login events are not delivered until the next
        // onResume.
        EventBus.getDefault().unregister(this);
        overridePendingTransition(0, R.anim.slide_out_down);
        super.onPause();
    }

    /**
     * closeWebBrowser-Methode wird durch den Close-Button aufgerufen.
     * Diese prüft ob es einen Schliessen Dialog für den StartPoint gibt.
     * - Wenn ja, wird der Dialog angezeigt und dessen Ergebnis weiterverarbeitet. Ansonsten
     * - schließt der Webbrowser.
     */
    public void closeWebBrowser(View view) {
        UiUtils.hideKeyboard(this);
        if (getWebBrowserStartPoint().closeDialog == null) {
            // Without a close dialog, the start point's own webBrowserResult becomes the result
            // code.
            result = getWebBrowserStartPoint().webBrowserResult;
            closeWebBrowser();
        } else {
            webBrowserViewModel.showDialog.set(true);
        }
    }

    @Override
    public void onBackPressed() {
        UiUtils.hideKeyboard(this);
        // Follows the same rule as the close button; the back key never steps back in the page
        // history, which only WebBrowserEventHandler.goBack does.
        if (getWebBrowserStartPoint().closeDialog == null) {
            result = getWebBrowserStartPoint().webBrowserResult;
            closeWebBrowser();
        } else {
            //schiebt Anfrage an das ViewModel... (wenn dort showDialog==true gesetzt wird sieht der User den Dialog)
            webBrowserViewModel.showDialog.set(true);
            //...das Ergebnis kommt dann über den EventHandler zurück.
        }
    }

    //region Activity Result Handling
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both permission paths end in startWebBrowser; the chooser result is handed to the
        // callback stored by WebBrowserChromeClient.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                startWebBrowser();
                break;
            case 3:
                GlobalStateModel.doAnonymousUserLogin();
                break;
            case REQUEST_CODE_CONTENT_CHOOSER:
                onContentChooserResult(resultCode, data);
        }
    }
    //endregion


    //region handle events
    // Beim Close der Activity wird auch der passende ErrorResponseCode mitkommuniziert.
    public void onEvent(WebBrowserErrorEvent event){
        // Plain onEvent runs on the posting thread. The sticky event is removed so that a later
        // browser start does not receive it again.
        result = WebBrowserResult.ERROR;
        errorResponseCode = event.errorResponseCode;
        EventBus.getDefault().removeStickyEvent(event);
        closeWebBrowser();
    }


    public void onEvent(WebBrowserDialogEvent event) {
        // Abbrechen schließt nur den Dialog, jeder andere Button schließt den Browser.
        if (event.buttonId == R.id.browserCloseDialogCancelButton) {
            webBrowserViewModel.showDialog.set(false);
        } else {
            result = getWebBrowserStartPoint().webBrowserResult;
            closeWebBrowser();
        }
    }

    /**
     * Runs on the main thread; the renewal itself is delegated to TbsLoginModel.
     */
    public void onEventMainThread(RenewSSOAuthTokenEvent event) {
        TbsLoginModel.RenewLogin();
    }

    public void onEventMainThread(LoginResultEvent event) {
        // Removing the sticky event first consumes the result once, even though registerSticky
        // would deliver it again after a pause.
        EventBus.getDefault().removeStickyEvent(event);
        AlertDialogUtil.enableErrorMessages();

        // Renewed or not renewed is only forwarded as an UpdateSSOTokenRenewedEvent and the
        // browser stays open; every other result closes it with ERROR.
        switch (event.result) {
            case AUTH_TOKEN_RENEWED:
                EventBus.getDefault().post(new UpdateSSOTokenRenewedEvent(true));
                break;
            case AUTH_TOKEN_NOT_RENEWED:
                EventBus.getDefault().post(new UpdateSSOTokenRenewedEvent(false));
                break;
            default:
                result = WebBrowserResult.ERROR;
                // WebBrowserActivity wird geschlossen unter gleichzeitigem Setzen des ErrorResponseCodes
                errorResponseCode = ErrorResponseCode.WEBBROWSER_LOGIN_EXPIRED;
                TbsLoginModel.userJustLoggedOutFromExpiration = true;
                closeWebBrowser();
                break;
        }
    }
    //endregion

    private boolean shouldRequestPermissions() {
        // Example: a start point needing location with only coarse location granted returns true;
        // a start point without the need returns false even if nothing is granted.
        if (!getWebBrowserStartPoint().needLocationPermission) {
            return false;
        } else {
            if (!PermissionUtil.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    !PermissionUtil.isPermissionGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                return true;
            }
        }
        return false;
    }


    private void requestPermissions() {
        // Runtime permission requests exist from API 23 on; the answer arrives in
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= 23) {
            this.requestPermissions(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE_PERMISSION);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts loading whatever the request code and whether or not the permissions were
        // granted.
        startWebBrowser();
    }

    private void onContentChooserResult(int resultCode, Intent data) {
        // If no chooser callback is stored, the result is dropped.
        if (WebBrowserChromeClient.contentSelectionCallbacks != null) {
            Uri[] selectedItems = null;
            String dataString;
            // A cancelled chooser, a missing intent or no data URI leaves null, which tells the
            // WebView nothing was selected; otherwise exactly one Uri is passed on.
            if (resultCode == RESULT_OK && data != null && (dataString = data.getDataString()) != null) {
                selectedItems = new Uri[] {Uri.parse(dataString)};
            }
            // The WebView needs an answer on this callback for each chooser that onShowFileChooser
            // reported as handled.
            WebBrowserChromeClient.contentSelectionCallbacks.onReceiveValue(selectedItems);
        }
    }

    /**
     * StartPoint holen... falls keiner übergeben wurde auf NONE defaulten
     */
    private WebBrowserStartPoint getWebBrowserStartPoint() {
        // Read from the intent on every call rather than cached; a missing extra yields NONE.
        WebBrowserStartPoint startPoint = (WebBrowserStartPoint) getIntent().getSerializableExtra(KEY_START_POINT);
        if (startPoint == null) {
            startPoint = WebBrowserStartPoint.NONE;
        }
        return startPoint;
    }

    private void startWebBrowser() {
        webBrowserViewModel.startUpdate();
    }


    private void closeWebBrowser() {
        // Stops the view model before the result is built and the activity finishes.
        webBrowserViewModel.terminate();

        WebBrowserStartPoint startPoint = getWebBrowserStartPoint();
        switch (startPoint) {
            case SHOPFINDER:
                HashMap<String, String> params = new HashMap<>();
                // "true" whenever no request is needed, whether because both permissions are
                // granted or because the start point does not need location; a denied fine
                // location gives "false".
                params.put("gps_location", !shouldRequestPermissions() ? "true" : "false");
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.shopfinder.schliessen", params);
                break;
        }

        Intent returnIntent = new Intent();
        // der StartPoint wird an den Aufrufer zurückgegeben...
        returnIntent.putExtra(KEY_START_POINT, getIntent().getSerializableExtra(KEY_START_POINT));

        // Ermittelter ErrorResponseCode wird über das Intent zurückgereicht.
        if (result == WebBrowserResult.ERROR) {
            returnIntent.putExtra(KEY_ERROR_RESPONSE_CODE, errorResponseCode);
        }
        // The result code is the enum ordinal: CLOSED_BY_USER 0,
        // CLOSED_BY_USER_WITHOUT_CONTENT_CHANGE 1, ERROR 2, ADD_CONTRACT 3. Code 0 equals
        // Activity.RESULT_CANCELED, and reordering the enum changes the codes callers see.
        setResult(result.ordinal(), returnIntent);
        removeCookies();
        finish();
    }

    private void removeCookies() {
        CookieManager cookieMngr = CookieManager.getInstance();
        // CookieManager is shared by every WebView in the app, so all of their cookies are
        // removed; with a null callback the removal runs without notification.
        cookieMngr.removeAllCookies(null);
    }

    private Account getStoredAccount() {
        ApplicationPreferencesManager ApplicationPreferencesManager = de.meldalio.android.customercenter.application.ApplicationPreferencesManager.getInstance();
        return ApplicationPreferencesManager.getPrefAccount();
    }

    private void trackOnOpenStartPoint(WebBrowserStartPoint startPoint) {
        // Only SHOPFINDER is tracked on opening; other start points do nothing here.
        switch (startPoint) {
            case SHOPFINDER:
                App.getModule().getTrackingManager().trackEvent("kundencenter-app.shopfinder");
                break;
        }
    }
}

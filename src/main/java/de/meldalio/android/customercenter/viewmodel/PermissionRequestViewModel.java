/*
 * Decides what a permission request screen shows and does for one permission. The constructor maps
 * the manifest permission string to a Permission entry whose flags fix texts, buttons and
 * behaviour, and decides whether a click opens the settings instead of asking. Clicks, back
 * presses and permission results end in requestGrantFromUser, openApplicationSettingsPage or one
 * of the two terminate methods. Each of these only posts a sticky PermissionRequestActivityEvent
 * for the activity to act on. After construction, only sendUserToConfigurations and
 * continueButtonResourceId change, and only in onRequestPermissionsResult.
 */
package de.meldalio.android.customercenter.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableInt;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.event.PermissionRequestActivityEvent;
import de.meldalio.android.customercenter.view.FluidDesignActionButtonClickHandler;

public class PermissionRequestViewModel {


    /**
     * Holds the configuration for each permission. Every entry sets requestPermissionDirectly
     * true. Only COARSE and FINE use the nine-argument constructor with showRequestIndependent
     * true; all others get false. GET_ACCOUNTS alone has no cancel or back button and has header
     * id 0. LOCATION names a permission group rather than a single permission.
     */
    private enum Permission {
        GET_ACCOUNTS                  (Manifest.permission.GET_ACCOUNTS, 0,                                             R.string.permission_request_explanation_contacts,              false, false, true,  false, false),
        WRITE_EXTERNAL_STORAGE        (Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.permission_request_header_access_external_storage, R.string.permission_request_explanation_access_external_storage,  true,  true,  true,  false, false),
        CALL_PHONE                    (Manifest.permission.CALL_PHONE, R.string.permission_request_header_make_call,             R.string.permission_request_explanation_make_call,             true,  true,  true,  true,  true),
        CAMERA                        (Manifest.permission.CAMERA, R.string.permission_request_header_access_camera,             R.string.permission_request_explanation_access_camera,             true,  true,  true,  true,  true),
        RECORD_AUDIO                  (Manifest.permission.RECORD_AUDIO, R.string.permission_request_header_access_microphone,   R.string.permission_request_explanation_access_microphone,   true,  true,  true,  true,  true),
        READ_PHONE_STATE              (Manifest.permission.READ_PHONE_STATE, R.string.permission_request_header_read_phone_state,R.string.permission_request_explanation_read_phone_state,      true,  true,  true,  true,  true),
        LOCATION                      (Manifest.permission_group.LOCATION, R.string.permission_request_header_location,          R.string.permission_request_explanation_location,               true,  true,  true,  false,  true),
        COARSE                        (Manifest.permission.ACCESS_COARSE_LOCATION, R.string.permission_request_header_access_location, R.string.permission_request_explanation_access_location,     true,  true,  true,  true,  true, true),
        FINE                          (Manifest.permission.ACCESS_FINE_LOCATION, R.string.permission_request_header_access_location, R.string.permission_request_explanation_access_location, true,  true,  true,  true,  true, true);

        public String  manifestPermission; // The permission text as specified in the Manifest
        public int     headerTextResourceId;
        public int     explanationTextResourceId;

        public boolean hasCancelButton;
        public boolean hasBackButton;
        public boolean requestPermissionDirectly;
        /**
         * True for CALL_PHONE, CAMERA, RECORD_AUDIO, READ_PHONE_STATE, COARSE and FINE: a denial
         * after which a rationale may still be shown closes the screen with cancel.
         */
        public boolean cancelOnDeniedRequest;
        /**
         * Makes the settings click also post success at once, without checking the grant; false
         * only for GET_ACCOUNTS and WRITE_EXTERNAL_STORAGE.
         */
        public boolean terminateAfterConfigurationsSettings;
        public boolean showRequestIndependent; // request the permission again instead of sending the user to the settings

        Permission(String manifestPermission, int headerTextResourceId, int explanationTextResourceId,
                   boolean hasCancelButton, boolean hasBackButton, boolean requestPermissionDirectly,
                   boolean cancelOnDeniedRequest, boolean terminateAfterConfigurationsSettings, boolean showRequestIndependent) {
            this.manifestPermission = manifestPermission;
            this.headerTextResourceId = headerTextResourceId;
            this.explanationTextResourceId = explanationTextResourceId;
            this.hasCancelButton = hasCancelButton;
            this.hasBackButton = hasBackButton;
            this.requestPermissionDirectly = requestPermissionDirectly;
            this.cancelOnDeniedRequest = cancelOnDeniedRequest;
            this.terminateAfterConfigurationsSettings = terminateAfterConfigurationsSettings;
            this.showRequestIndependent = showRequestIndependent;
        }

        Permission(String manifestPermission, int headerTextResourceId, int explanationTextResourceId,
                   boolean hasCancelButton, boolean hasBackButton, boolean requestPermissionDirectly,
                   boolean cancelOnDeniedRequest, boolean terminateAfterConfigurationsSettings) {
            this.manifestPermission = manifestPermission;
            this.headerTextResourceId = headerTextResourceId;
            this.explanationTextResourceId = explanationTextResourceId;
            this.hasCancelButton = hasCancelButton;
            this.hasBackButton = hasBackButton;
            this.requestPermissionDirectly = requestPermissionDirectly;
            this.cancelOnDeniedRequest = cancelOnDeniedRequest;
            this.terminateAfterConfigurationsSettings = terminateAfterConfigurationsSettings;
            this.showRequestIndependent = false;
        }


        /**
         * Matches case-insensitively in declaration order; an unknown string throws a
         * RuntimeException, which aborts the constructor.
         */
        public static Permission fromManifestPermission(String manifestPermission) {
            for (Permission permission : Permission.values()) {
                if (permission.manifestPermission.equalsIgnoreCase(manifestPermission)) {
                    return permission;
                }
            }
            throw new RuntimeException("Could not find permission '" + manifestPermission + "'");
        }
    }


    /**
     * Copied once from the entry in the constructor; only continueButtonResourceId is observable,
     * because it alone changes later, after a denial.
     */
    public int headerTextResourceId;
    public int explanationTextResourceId;
    public ObservableInt continueButtonResourceId = new ObservableInt();
    public boolean showCancelButton;
    public boolean showBackButton;


    private Permission requestedPermission;
    private Activity activity;
    /**
     * When true and showRequestIndependent is false, a click opens the settings page instead of
     * asking again.
     */
    private boolean sendUserToConfigurations;


    public PermissionRequestViewModel(Activity activity, String manifestPermission) {
        this.requestedPermission = Permission.fromManifestPermission(manifestPermission);
        this.activity = activity;

        // Runs after requestedPermission and activity are set, since choosing the button text
        // queries the rationale state through the activity.
        setupDisplayedTexts();

        // True when the entry never requests directly or when no rationale is to be shown. Callers
        // open this screen for camera and phone only after a denial without rationale, when the
        // system would not ask again; always-request entries ignore this flag on click.
        sendUserToConfigurations = !requestedPermission.requestPermissionDirectly || shouldSendUserToConfigurations();
        showCancelButton         = requestedPermission.hasCancelButton;
        showBackButton           = requestedPermission.hasBackButton;
    }


    /**
     * GET_ACCOUNTS ignores back, LOCATION treats it as success, and every other entry treats it as
     * cancel.
     */
    public void onBackPressed() {
        switch (requestedPermission) {
            case GET_ACCOUNTS:          // Do nothing, user can't go 'back'
                break;
            case LOCATION:
                terminateActivityWithSuccessResult();
                break;
            default:
                terminateActivityWithCancelResult();   // In all other cases it is interpreted as a cancel
        }

    }


    public void onCancelPressed() {
        terminateActivityWithCancelResult();
    }


    /**
     * Finishes with success only if the permission is held now; otherwise nothing happens and the
     * screen stays.
     */
    public void checkRequestedPermission() {
        if (userHasGrantedRequestedPermission()) {
            terminateActivityWithSuccessResult();
        }
    }


    /**
     * Only the first result counts, and an empty array counts as denied. For example, CAMERA
     * denied while a rationale may still be shown gets no settings switch; since
     * cancelOnDeniedRequest is true, it cancels. LOCATION in the same case stays on screen.
     */
    public void onRequestPermissionsResult(int[] grantResults) {
        if (userHasGrantedRequestedPermission(grantResults)) {
            terminateActivityWithSuccessResult();
        } else if (shouldSendUserToConfigurations()) {
            sendUserToConfigurations = true;

            // If the user denies one of our requests, we should present a message
            // suggesting the user to go to the configurations
            if (!requestedPermission.showRequestIndependent && shouldSendUserToConfigurations()) {
                continueButtonResourceId.set(R.string.permission_request_configurations);
            } else {
                continueButtonResourceId.set(R.string.permission_request_continue);
            }

        } else if (requestedPermission.cancelOnDeniedRequest) {
            terminateActivityWithCancelResult();
        }
    }


    private void setupDisplayedTexts() {
        // The text for the button depends on if we want to ask the user for a permission
        // or if we want to send him to the configurations (can differ from call before.)
        headerTextResourceId      = requestedPermission.headerTextResourceId;
        explanationTextResourceId = requestedPermission.explanationTextResourceId;
        // Same choice as after a denial: the settings text, unless the entry always asks again or
        // a rationale may be shown.
        if (!requestedPermission.showRequestIndependent && shouldSendUserToConfigurations()) {
            continueButtonResourceId.set(R.string.permission_request_configurations);
        } else {
            continueButtonResourceId.set(R.string.permission_request_continue);
        }
    }


    private boolean userHasGrantedRequestedPermission() {
        return (ContextCompat.checkSelfPermission(activity, requestedPermission.manifestPermission) ==
                PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Index 0 suffices because requestGrantFromUser asks for a single permission.
     */
    private boolean userHasGrantedRequestedPermission(int[] grantResults) {
        return (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after a
     * permanent denial, so this returns true in both cases.
     */
    private boolean shouldSendUserToConfigurations() {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, requestedPermission.manifestPermission);
    }


    private void terminateActivityWithSuccessResult() {
        // Sticky posting keeps the latest event of this type on the bus, so a subscriber
        // registering for sticky events later still receives it.
        EventBus.getDefault().postSticky(new PermissionRequestActivityEvent(PermissionRequestActivityEvent.Action.TERMINATE_WITH_SUCCESS));
    }


    private void terminateActivityWithCancelResult() {
        EventBus.getDefault().postSticky(new PermissionRequestActivityEvent(PermissionRequestActivityEvent.Action.TERMINATE_WITH_CANCEL));
    }


    private void requestGrantFromUser() {
        EventBus.getDefault().postSticky(new PermissionRequestActivityEvent(PermissionRequestActivityEvent.Action.REQUEST_GRANT, requestedPermission.manifestPermission));
    }


    private void openApplicationSettingsPage() {
        EventBus.getDefault().postSticky(new PermissionRequestActivityEvent(PermissionRequestActivityEvent.Action.OPEN_SETTINGS_PAGE));
    }


    /**
     * Checks in order: an already granted permission finishes with success, COARSE and FINE always
     * ask again, and otherwise the flag chooses the settings page or a new request. For example,
     * CAMERA after a denial without rationale opens the settings and posts success at once, while
     * WRITE_EXTERNAL_STORAGE opens the settings and stays.
     */
    public FluidDesignActionButtonClickHandler buttonClickHandler = new FluidDesignActionButtonClickHandler() {
        @Override
        public void onApplicationButtonClick(View view) {
            if (userHasGrantedRequestedPermission()) {
                // User already gave us the permission we need
                terminateActivityWithSuccessResult();
            } else {
                if (requestedPermission.showRequestIndependent) {
                    // always request the permission directly, regardless of earlier denials
                    requestGrantFromUser();
                } else if (sendUserToConfigurations) {
                    // Send user to configurations only if we do not want to show the request dialog again
                    openApplicationSettingsPage();
                    // Some permissions finish the activity successfully after opening the settings
                    if (requestedPermission.terminateAfterConfigurationsSettings) {
                        terminateActivityWithSuccessResult();
                    }
                } else {
                    // Request permission from user (not Configurations)
                    requestGrantFromUser();
                }
            }
        }

        @Override
        public void onActionButtonClick(View view) {}  // Not used
    };
}

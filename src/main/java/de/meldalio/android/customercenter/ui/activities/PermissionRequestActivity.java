/*
 * Shows the explanation for one runtime permission and lets PermissionRequestViewModel drive the
 * flow. The model is built from the intent extra, takes back presses and grant results, and the
 * screen acts on sticky PermissionRequestActivityEvents. onEventMainThread turns each event into
 * an action: finishing with a result, showing the system permission dialog, or opening this app's
 * settings page.
 */
package de.meldalio.android.customercenter.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.databinding.PermissionRequestActivityBinding;
import de.meldalio.android.customercenter.event.PermissionRequestActivityEvent;
import de.meldalio.android.customercenter.viewmodel.PermissionRequestViewModel;

/**
 * Explains a runtime permission (extra "requested_permission") and asks for it. Returns
 * RESULT_OK when the permission was given, RESULT_CANCELED otherwise.
 */
public class PermissionRequestActivity extends AppCompatActivity {

    public static final String EXTRA_REQUESTED_PERMISSION = "requested_permission";
    private static final int REQUEST_CODE_PERMISSION = 1;

    private PermissionRequestViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new PermissionRequestViewModel(this, getIntent().getStringExtra(EXTRA_REQUESTED_PERMISSION));
        PermissionRequestActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.permission_request_activity);
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sticky registration on each resume delivers an event posted while the screen was paused,
        // for example while the permission dialog or settings page was in front; the guard avoids
        // a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
        // the permission may have been given on the settings page
        viewModel.checkRequestedPermission();
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back is left to the view model instead of finishing the screen here.
        viewModel.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults is passed on; the request code needs no check because this screen asks
        // with the single code REQUEST_CODE_PERMISSION.
        viewModel.onRequestPermissionsResult(grantResults);
    }

    public void onEventMainThread(PermissionRequestActivityEvent event) {
        // Removed first, so the same event is not delivered again on the next registerSticky in
        // onResume.
        EventBus.getDefault().removeStickyEvent(event);
        switch (event.action) {
            case TERMINATE_WITH_SUCCESS:
                setResult(RESULT_OK);
                finish();
                break;
            case TERMINATE_WITH_CANCEL:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case REQUEST_GRANT:
                ActivityCompat.requestPermissions(this, new String[]{event.requestedPermission}, REQUEST_CODE_PERMISSION);
                break;
            case OPEN_SETTINGS_PAGE:
                // Opens this app's system details page, where the user can grant the permission by
                // hand; onResume checks again on return.
                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", getPackageName(), null)));
                break;
        }
    }
}

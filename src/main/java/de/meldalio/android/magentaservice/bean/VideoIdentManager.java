/*
 * Handles the camera, microphone and phone-state permissions used for video chat, and starts the
 * video ident screen. The three permissions are checked, requested and evaluated as one group, in
 * the order RECORD_AUDIO, CAMERA, READ_PHONE_STATE.
 */
package de.meldalio.android.magentaservice.bean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import de.meldalio.android.customercenter.R;
import de.meldalio.android.customercenter.ui.activities.PermissionRequestActivity;
import de.meldalio.android.customercenter.ui.activities.VideoIdentActivity;
import de.meldalio.android.magentaservice.util.MsaLogger;

public class VideoIdentManager {

    private static final int REQUEST_CODE_PERMISSION_REQUEST_ACTIVITY = 42;
    private static final int VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE = 2;

    public VideoIdentManager() {

    }

    /**
     * Needs request code 2 and at least three results with the first three granted, matching the
     * request order; results [granted, granted, denied] give false.
     */
    public boolean userGrantedVideoChatPermissions(int requestCode, int[] grantResults) {
        return requestCode == VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE
                && grantResults.length > 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED;
    }


    public boolean shouldShowRationaleForVideoPermissions(Activity activity) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
                || ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE);
    }

    public void requestVideoChatPermissions(Fragment fragment) {
        // Before Android M permissions are granted at install time, so nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
            fragment.requestPermissions(permissions, VIDEO_CHAT__PERMISSION_GRANT_REQUEST_CODE);
        }
    }

    public void startPermissionRequestActivityForVideoChat(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), PermissionRequestActivity.class);
        // Only CAMERA is passed to the permission screen, though the chat needs all three.
        intent.putExtra("requested_permission", Manifest.permission.CAMERA);
        fragment.startActivityForResult(intent, REQUEST_CODE_PERMISSION_REQUEST_ACTIVITY);
    }

    public boolean videoChatPermissionsGranted(Activity activity){
        return (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
    }

    public void openVideoIdent(Activity activity, String transactionId, String firstName, String lastName) {
        if (activity == null) {
            MsaLogger.w("activity is null can not start video ident");
            return;
        }

        // The result comes back to the activity under request code 4920.
        VideoIdentActivity.intent(activity)
                .transactionId(transactionId)
                .firstName(firstName)
                .lastName(lastName)
                .startForResult(4920);

        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.do_nothing);
    }

}

/*
 * Answers static device questions: screen-size class, dp-to-pixel conversion, the SIM phone
 * number, telephony readiness, a front camera and power-saving state. It also sets or clears the
 * screenshot-blocking window flag from a stored preference. The private constructor keeps the
 * class from being instantiated.
 */
package de.meldalio.android.customercenter.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import de.meldalio.android.customercenter.model.SharedPreferencesModel;

public class DeviceUtils {

    private static final String LOG_TAG = DeviceUtils.class.getSimpleName();

    private DeviceUtils() {
    }

    public static boolean isMobile(Context context) {

        // Masks out the size bits of screenLayout; only small and normal count as mobile, so
        // large, xlarge and undefined return false.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return true;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return true;

            default:
                return false;
        }

    }

    public static int getDpAsPixels(Context context, float dps) {
        // Adds 0.5 before truncation to round to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (int) (dps * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getPhoneNumberFromSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = null;
        try {
            // getLine1Number may throw without phone permission or return null; in either case
            // null is returned unformatted.
            phoneNumber = tm.getLine1Number();
        }catch (Exception ex){
            // number not available, fall through with null
        }
        if (phoneNumber != null) {
            phoneNumber = StringUtils.formatPhoneNumber(phoneNumber);
        }
        return phoneNumber;
    }

    public static boolean deviceHasTelephony(Context context) {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            // no telephony feature
            return false;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Requires a phone radio and a SIM in the ready state, so an absent or locked SIM gives
        // false.
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            // no telephony because of state
            return false;
        }

        return true;
    }

    public static boolean deviceHasFrontFacingCam(Context context) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        // Uses the android.hardware.Camera API and returns at the first front-facing camera; a
        // device with no cameras gives false.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return true;
        }
        return false;
    }

    public static boolean isPowerSavingModeEnabled(Context context) {

        ContentResolver cr = context.getContentResolver();
        // Two system settings are also read, and either one equal to "1" counts as power saving.
        String powerSavingMode = Settings.System.getString(cr, "psm_switch");
        String powerSavingMode2 = Settings.System.getString(cr, "user_powersaver_enable");

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean powerSaverPresent = false;
        // PowerManager.isPowerSaveMode exists from API 21, so older devices rely only on the two
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            powerSaverPresent = pm.isPowerSaveMode();
        }

        return powerSaverPresent || ("1".equals(powerSavingMode)) || ("1".equals(powerSavingMode2));

    }

    public static void setupScreenshotFeature(Window window) {
        // if pref is enabled, clear FLAG_SECURE, otherwise set it
        if(SharedPreferencesModel.getPrefScreenshotsAllowed()){
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            Log.i("setup", "screenshots allowed");
        }else {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Log.i("setup", "screenshots denied");
        }
    }

}

/*
 * Turns PermissionUtil checks into PermissionRecord states. Activity recognition and fine location
 * map to GRANTED or DENIED, while background location combines the background check and the
 * fine-location check into ALWAYS, FOREGROUND or DENIED.
 */
package de.meldalio.collect.android.collector.context.usecase.permissions;

import android.content.Context;
import android.os.Build;

import de.meldalio.collect.android.collector.common.permission.PermissionUtil;
import de.meldalio.collect.models.records.PermissionRecord.Permissions;

import static android.os.Build.VERSION.SDK_INT;
import static de.meldalio.collect.models.records.PermissionRecord.Permissions.ALWAYS;
import static de.meldalio.collect.models.records.PermissionRecord.Permissions.DENIED;
import static de.meldalio.collect.models.records.PermissionRecord.Permissions.FOREGROUND;
import static de.meldalio.collect.models.records.PermissionRecord.Permissions.GRANTED;

public class PermissionController {

    private final Context mContext;

    public PermissionController(Context context) {
        this.mContext = context;
    }

    public Permissions getActivityRecognitionPermissionState() {
        return PermissionUtil.isActivityRecognitionGranted(mContext) ? GRANTED : DENIED;
    }

    public Permissions getForegroundLocationPermissionState() {
        return PermissionUtil.isFineLocationPermissionGranted(mContext) ? GRANTED : DENIED;
    }

    /**
     * Fine location is required as well: background granted without fine location yields DENIED,
     * and fine location alone yields FOREGROUND. Below Android Q the method returns null rather
     * than a state, so callers must handle null.
     */
    public Permissions getAccessBackgroundPermissionState() {

        boolean isGranted = PermissionUtil.isAccessBackgroundLocationGranted(mContext);
        boolean isGrantedForeground = PermissionUtil.isFineLocationPermissionGranted(mContext);

        if (SDK_INT >= Build.VERSION_CODES.Q) {
            if (isGranted && isGrantedForeground) {
                return ALWAYS;
            }
            if (isGrantedForeground) {
                return FOREGROUND;
            }
            return DENIED;
        }
        return null;
    }
}

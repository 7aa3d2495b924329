/*
 * Records three permission states and nests them in an AndroidPermissions object, so Gson writes
 * them under "aos" as "actr", "locb" and "locf". The private constructor is reached through the
 * Builder, and a state left unset stays null and is dropped from the JSON by default.
 */
package de.meldalio.collect.models.records;

import com.google.gson.annotations.SerializedName;

public class PermissionRecord {
    @SerializedName("aos")
    private final AndroidPermissions mAndroidPermissions;

    /**
     * Parameter order is activity recognition, background location, foreground location; the inner
     * object receives them in that same order.
     */
    private PermissionRecord(Permissions activityRecognitionPermission,
                             Permissions accessBackgroundLocationPermission,
                             Permissions fineLocationPermissionRecord) {
        mAndroidPermissions = new AndroidPermissions(activityRecognitionPermission, accessBackgroundLocationPermission, fineLocationPermissionRecord);
    }

    /**
     * Gson writes these as the annotated strings, so DENIED appears as "denied_by_user".
     */
    public enum Permissions {
        @SerializedName("denied_by_user")
        DENIED,
        @SerializedName("granted")
        GRANTED,
        @SerializedName("foreground")
        FOREGROUND,
        @SerializedName("always")
        ALWAYS
    }

    public static class Builder {
        private Permissions mActivityRecognitionPermission;
        private Permissions mAccessBackgroundLocationPermission;
        private Permissions mFineLocationPermission;

        public PermissionRecord.Builder setActivityRecognitionPermission(Permissions permission) {
            mActivityRecognitionPermission = permission;
            return this;
        }

        public  PermissionRecord.Builder setAccessBackgroundLocationPermission(Permissions permission) {
            mAccessBackgroundLocationPermission = permission;
            return this;
        }

        /**
         * Fills mFineLocationPermission, which ends up in the inner object's foreground field and
         * so under "locf".
         */
        public  PermissionRecord.Builder setForegroundLocation(Permissions permission) {
            mFineLocationPermission = permission;
            return this;
        }

        public PermissionRecord build() {
            return new PermissionRecord(mActivityRecognitionPermission,
                    mAccessBackgroundLocationPermission,
                    mFineLocationPermission);
        }
    }

    /**
     * Gives the JSON its "aos" nesting level; the outer class exposes no getter for it.
     */
    private final class AndroidPermissions {
        @SerializedName("actr")
        private Permissions mActivityRecognitionPermission;
        @SerializedName("locb")
        private Permissions mAccessBackgroundLocationPermission;
        @SerializedName("locf")
        private Permissions mForegroundLocation;

        /**
         * Assignment order here does not matter, but the parameter order must match the call in
         * the outer constructor.
         */
        private AndroidPermissions(Permissions activityRecognitionPermission, Permissions accessBackgroundLocationPermission, Permissions foregroundLocationPermission) {
            mAccessBackgroundLocationPermission = accessBackgroundLocationPermission;
            mForegroundLocation = foregroundLocationPermission;
            mActivityRecognitionPermission = activityRecognitionPermission;

        }
    }
}

/*
 * Holds a placement name plus start and end times as strings of epoch seconds, and checks the
 * current time against them.
 */
package de.meldalio.android.customercenter.backend.d360dialog.pushtypes;

import com.meldalio.util.LogUtils;

import java.util.Date;

public class PushMessagePlacement {
    public String Placement;
    public String EndTime;
    public String StartTime;

    /**
     * Returns true while the current time is earlier than StartTime; a StartTime that is missing
     * or not numeric is logged and also gives true.
     */
    public boolean timeIsBefore() {
        long timeNow = new Date().getTime() / 1000;
        try {
            if (timeNow < Long.parseLong(StartTime)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
        return true;
    }

    /**
     * Returns true once the current time is past EndTime, and a time equal to EndTime still gives
     * false; an EndTime that cannot be parsed is logged and gives true.
     */
    public boolean timeIsLater() {
        long timeNow = new Date().getTime() / 1000;
        try {
            if (timeNow <= Long.parseLong(EndTime)) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            LogUtils.logError(ex);
        }
        return true;
    }
}

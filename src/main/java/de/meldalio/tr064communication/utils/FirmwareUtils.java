package de.meldalio.tr064communication.utils;

import android.text.TextUtils;

import de.meldalio.tr064communication.device.base.NetworkBaseDevice;
import de.meldalio.tr064communication.device.router.FritzBoxRouter;
import de.meldalio.tr064communication.device.router.GenericRouter;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.service.firmware.CpeEntry;
import de.meldalio.tr064communication.service.firmware.FirmwareList;

import org.apache.commons.lang3.StringUtils;

/**
 * Utility methods for handling all firmware issues (like comparing firmware versions)
 *
 */
public class FirmwareUtils {

    public final static String TAG = FirmwareUtils.class.getName();

    /**
     * Find the firmware entry matching the device's model name
     * @return matching CpeEntry or null
     */
    public static CpeEntry getLatestFirmwareVersion(NetworkBaseDevice device, FirmwareList firmwareList) {
        if (null == device || TextUtils.isEmpty(device.getFriendlyName()) || null == firmwareList) {
            return null;
        }

        for (CpeEntry entry : firmwareList.getEntries()) {
            // filter device type
            LogUtils.logDebugMessage(TAG, "compare: " + entry.getModelName() + " with " + device.getFriendlyName());
            if (TextUtils.equals(entry.getModelName(), device.getFriendlyName())) {
                return entry;
            }
        }

        return null;
    }

    /**
     * represents the type of the firmware version
     */
    public enum FirmwareVersionType {
        OLD,
        NEW,
        FRITZBOX, // Fritz!Box versions, compared as plain numbers
        SHORT,
        UNKNOWN // invalid
    }

    /**
     * Determine which firmware version schema we found
     *
     * @param firmware given firmware in one way or another
     * @return FirmwareVersionType which enum fits this kind of firmware input
     */
    private static FirmwareVersionType detectFirmwareVersionType(String firmware) {
        int dotCount = StringUtils.countMatches(firmware, ".");
        if (((firmware.length() == 16) && ((dotCount == 4) || (dotCount == 3))) || ((firmware.length() == 15) && (dotCount == 2))) {
            return FirmwareVersionType.NEW;
        } else if ((firmware.length() == 17) && (dotCount == 3)) {
            return FirmwareVersionType.OLD;
        } else if ((firmware.length() == 8) && (dotCount == 2)) {
            return FirmwareVersionType.SHORT;
        }

        return FirmwareVersionType.UNKNOWN;
    }

    /**
     * Checks if there is a newer firmware available
     *
     * @param router our current router
     * @return boolean if new firmware available or not. if there were any problems, return false
     */
    public static boolean isFirmwareUpdateAvailable(GenericRouter router) {
        boolean ret = false;

        if ((null == router) || TextUtils.isEmpty(router.getFriendlyName()) || (null == router.status) || (null == router.status.firmwareVersion)
                || (null == router.status.remoteFirmware)) {
            return false;
        }

        // check remote firmware version
        CpeEntry remote = router.status.remoteFirmware;
        if (TextUtils.isEmpty(remote.getFirmwareVersion().toFullString())) {
            return false;
        }

        String firmwareRemoteString = remote.getFirmwareVersion().toFullString();
        FirmwareVersion remoteFirmwareVersion = remote.getFirmwareVersion();

        String firmwareLocalString = router.status.firmwareVersion.toFullString();

        FirmwareVersionType local_fftype;
        FirmwareVersionType remote_fftype;

        if (router instanceof FritzBoxRouter) {
            // Fritz!Box versions are compared as plain numbers
            remote_fftype = FirmwareVersionType.FRITZBOX;
            local_fftype = FirmwareVersionType.FRITZBOX;
        } else {
            // Detect version types ... we want to compare old with old and new with new
            remote_fftype = detectFirmwareVersionType(firmwareRemoteString);
            local_fftype = detectFirmwareVersionType(firmwareLocalString);
        }

        // report if we found a firmware issue
        if ((FirmwareVersionType.UNKNOWN == remote_fftype) || (FirmwareVersionType.UNKNOWN == local_fftype)) {
            LogUtils.logDebugMessage(TAG, "  --> firmware syntax unknown");
            return ret;
        }

        if (remote_fftype == FirmwareVersionType.NEW && local_fftype == FirmwareVersionType.OLD) {
            String s = firmwareRemoteString.replaceFirst("\\.", "0");

            StringBuilder sb = new StringBuilder(s);
            int idx = s.indexOf(".") + 1;
            sb.insert(idx, "0");
            remoteFirmwareVersion = new FirmwareVersion(sb.toString());
        } else if (local_fftype == FirmwareVersionType.NEW && remote_fftype == FirmwareVersionType.OLD) {
            String s = firmwareLocalString.replaceFirst("\\.", "0");

            StringBuilder sb = new StringBuilder(s);
            int idx = s.indexOf(".") + 1;
            sb.insert(idx, "0");
            firmwareLocalString = sb.toString();
        } else if (((local_fftype == FirmwareVersionType.FRITZBOX) && (remote_fftype == FirmwareVersionType.FRITZBOX))
                || ((remote_fftype == FirmwareVersionType.SHORT) && (local_fftype == FirmwareVersionType.SHORT))) {
            // compare the versions as numbers without dots
            try {
                int localVersion = Integer.parseInt(firmwareLocalString.replaceAll("\\.", ""));
                int remoteVersion = Integer.parseInt(firmwareRemoteString.replaceAll("\\.", ""));

                if (remoteVersion > localVersion) {
                    ret = true;
                } else {
                    ret = false;
                }
            } catch (NumberFormatException e) {
                ret = false;
            }

            return ret;
        }

        LogUtils.logDebugMessage(TAG, "--> compare: " + remoteFirmwareVersion.toString() + " with " + firmwareLocalString);
        if (remoteFirmwareVersion.compareWith(new FirmwareVersion(firmwareLocalString)) == 0) {
            ret = true;
            LogUtils.logDebugMessage(TAG, "  --> new firmware found");
        } else {
            ret = false;
            LogUtils.logDebugMessage(TAG, "  --> no new firmware found");
        }

        return ret;
    }


    /**
     * Sets the router's firmware version from its info and updates whether a firmware upgrade is available
     *
     * @param router generic router with filled firmware. pass the router to update the firmware Data
     */
    public static void setFirmwareData(GenericRouter router) {
        if ((router.info != null) && (router.status != null)) {
            router.status.firmwareVersion = new FirmwareVersion(TextUtils.isEmpty(router.info.getSoftwareVersion()) ? "0.0.0" : router.info.getSoftwareVersion());
            router.status.firmwareUpgradeAvailable = isFirmwareUpdateAvailable(router);
        }
    }

}

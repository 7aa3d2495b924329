/*
 * Groups the router's runtime state: DHCP, network, backup dates, firmware versions, security and
 * smart-home status. Sub-objects are built eagerly when the class is constructed.
 * installedFirmwareIsSupported compares the installed version against the minimum version.
 * routerDataRestored tests the last restore date against a twelve-hour window. SmartHomeStatus
 * parses text case-insensitively and falls back to UNKNOWN.
 */
package de.meldalio.tr064communication.model.base;

import android.text.TextUtils;

import de.meldalio.tr064communication.domain.Access;
import de.meldalio.tr064communication.domain.FirmwareVersion;
import de.meldalio.tr064communication.model.NetworkModel;
import de.meldalio.tr064communication.service.firmware.CpeEntry;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class RouterStatus
        implements Serializable {

    public Access access;
    public RouterDhcp routerDhcp = new RouterDhcp();
    public NetworkModel networkModel = new NetworkModel();
    public BackupAndRestore backupAndRestore = new BackupAndRestore();
    public boolean firmwareUpgradeAvailable;
    public boolean firmwareUpgradeInProgress;
    public CpeEntry remoteFirmware;
    /**
     * The RouterSecurity constructor fetches the DAO instances through ApplicationContext, so that
     * context must be available before a RouterStatus is created.
     */
    public RouterSecurity security = new RouterSecurity();
    public FirmwareVersion firmwareVersion;
    public FirmwareVersion minFirmwareVersion;
    private String logFileContent;
    private boolean easysupportEnabled;
    public SmartHomeStatus smartHomeStatus = SmartHomeStatus.UNKNOWN;
    private String tonlineUsername;

    public boolean isEasysupportEnabled() {
        return easysupportEnabled;
    }

    public void setEasysupportEnabled(boolean easysupportEnabled) {
        this.easysupportEnabled = easysupportEnabled;
    }

    public Access getAccess() {
        return access;
    }

    public void setAccess(Access access) {
        this.access = access;
    }

    public String getLogFileContent() {
        return logFileContent;
    }

    public void setLogFileContent(String logFileContent) {
        this.logFileContent = logFileContent;
    }

    public FirmwareVersion getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(FirmwareVersion firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Each call wraps the string in a new FirmwareVersion and replaces the old one.
     */
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = new FirmwareVersion(firmwareVersion);
    }

    public FirmwareVersion getMinFirmwareVersion() {
        return minFirmwareVersion;
    }

    public void setMinFirmwareVersion(String minFirmwareVersion) {
        this.minFirmwareVersion = new FirmwareVersion(minFirmwareVersion);
    }

    /**
     * Returns false only when a non-empty minimum version is set, an installed version is set, and
     * compareWith returns 0. If either version is missing, or the minimum is empty, the firmware
     * counts as supported.
     */
    public boolean installedFirmwareIsSupported() {
        return !(minFirmwareVersion != null && !TextUtils.isEmpty(minFirmwareVersion.toFullString())
                && firmwareVersion != null && minFirmwareVersion.compareWith(firmwareVersion) == 0);
    }

    public String getTonlineUsername() {
        return tonlineUsername;
    }

    public void setTonlineUsername(String tonlineUsername) {
        this.tonlineUsername = tonlineUsername;
    }

    public boolean hasTonlineUsername() {
        return !TextUtils.isEmpty(tonlineUsername) && !tonlineUsername.contains("@setup");
    }

    public enum SmartHomeStatus
            implements Serializable {
        ENABLED("Enabled"), DISABLED("Disabled"), ACTIVE("Active"), ERROR("Error"), UNKNOWN("Unknown");

        private final String value;

        SmartHomeStatus(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return value;
        }

        /**
         * Compares against the display strings ignoring case, so "active" yields ACTIVE. Null or
         * unmatched text yields UNKNOWN.
         */
        public static SmartHomeStatus getValue(String smartHomeStatus) {
            for (SmartHomeStatus status : SmartHomeStatus.values()) {
                if (status.toString().equalsIgnoreCase(smartHomeStatus))
                    return status;
            }

            return SmartHomeStatus.UNKNOWN;
        }
    }

    /**
     * Returns true only if the last restore lies strictly between twelve hours ago and now. A null
     * date or a future date gives false. For example, a restore three hours ago gives true and one
     * thirteen hours ago gives false.
     */
    public boolean routerDataRestored() {
        boolean restored = false;

        if (backupAndRestore.lastRestoreDate != null) {

            Calendar c = Calendar.getInstance();
            //noinspection MagicConstant
            c.add(Calendar.HOUR, -12);
            Date twelveHoursBack = c.getTime();

            if (backupAndRestore.lastRestoreDate.after(twelveHoursBack)
                    && backupAndRestore.lastRestoreDate.before(new Date()))
                restored = true;
        }

        return restored;
    }

    /**
     * Non-static inner class: each instance keeps a reference to its enclosing RouterStatus, so
     * serializing it also serializes that RouterStatus.
     */
    public class BackupAndRestore implements Serializable {
        private Date lastRestoreDate;
        private Date lastBackupDate;

        public BackupAndRestore() {
        }

        public Date getLastRestoreDate() {
            return lastRestoreDate;
        }

        public void setLastRestoreDate(Date lastRestoreDate) {
            this.lastRestoreDate = lastRestoreDate;
        }

        public Date getLastBackupDate() {
            return lastBackupDate;
        }

        public void setLastBackupDate(Date lastBackupDate) {
            this.lastBackupDate = lastBackupDate;
        }
    }
}

/*
 * Holds the router's descriptive strings and uptime, plus a free-form string map that callers
 * merge entries into. Several boolean checks look at single characters of the provisioning code
 * and require it to be exactly 15 characters long; any other length makes them false.
 * isFactoryResetted is the exception: it treats null or empty as reset. The serial is handed out
 * trimmed.
 */
package de.meldalio.tr064communication.model.base;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RouterInfo
        implements Serializable {
    private String modelName;
    private String modelDescription;
    private String serial;
    private String manufacturerOUI;
    private String manufacturerName;
    private String softwareVersion;
    private String provisioningCode;
    /**
     * -1 means the uptime has not been set yet.
     */
    private long routerUpTime = -1;
    private String productClass;
    private String hardwareVersion;
    private String specVersion;
    /**
     * getDataCollection returns this map itself, so changes made by callers show up here.
     */
    private HashMap<String, String> dataCollection = new HashMap<String, String>();

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(String description) {
        this.modelDescription = description;
    }

    /**
     * Trims surrounding whitespace only when the serial is non-null; null is returned as is.
     */
    public String getSerial() {
        if (serial != null)
            return serial.trim();
        else
            return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getManufacturerOUI() {
        return manufacturerOUI;
    }

    public void setManufacturerOUI(String manufacturerOUI) {
        this.manufacturerOUI = manufacturerOUI;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getProvisioningCode() {
        return provisioningCode;
    }

    public void setProvisioningCode(String provisioningCode) {
        this.provisioningCode = provisioningCode;
    }

    public long getRouterUpTime() {
        return routerUpTime;
    }

    public void setRouterUpTime(long routerUptime) {
        this.routerUpTime = routerUptime;
    }

    public String getSpecVersion() {
        return specVersion;
    }

    public void setSpecVersion(String specVersion) {
        this.specVersion = specVersion;
    }

    public String getProductClass() {
        return productClass;
    }

    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public boolean isBackupAndRestoreEnabled() {
        return !TextUtils.isEmpty(provisioningCode) && provisioningCode.length() == 15 && provisioningCode.charAt(2) == '3';
    }

    public boolean isFactoryResetted(boolean hasBuildInSmartHome) {
        boolean isFactoryResetted = true;

        if (provisioningCode != null) {
            if (provisioningCode.length() == 15) {
                if (!"000.000.000.000".equals(provisioningCode) && !"003.000.000.000".equals(provisioningCode)) {
                    if (hasBuildInSmartHome)
                        isFactoryResetted = "000.000.030.000".equals(provisioningCode) || provisioningCode.charAt(6) == '1';
                    else
                        isFactoryResetted = provisioningCode.charAt(6) == '1';
                }
            } else if (provisioningCode.length() == 0)
                isFactoryResetted = true;
            else
                isFactoryResetted = false;
        }
        return isFactoryResetted;
    }

    public boolean isSmartHomeActivated() {
        // Needs length 15, '3' at index 1 and neither listed code; null gives false.
        return (provisioningCode != null && provisioningCode.length() == 15 && provisioningCode.charAt(1) == '3' && !"000.000.000.000".equals(provisioningCode) && !"003.000.000.000".equals(provisioningCode));
    }

    public boolean isConfiguredByBNG() {
        // Reads index 5 of a 15-character code; null or empty gives false.
        return !TextUtils.isEmpty(provisioningCode) && provisioningCode.length() == 15 && provisioningCode.charAt(5) == '4';
    }

    public boolean isSmartHomeEnabled() {
        // Same length and index-1 test as isSmartHomeActivated, but without the two literal
        // exclusions.
        return !TextUtils.isEmpty(provisioningCode) && provisioningCode.length() == 15 && provisioningCode.charAt(1) == '3';
    }

    public HashMap<String, String> getDataCollection() {
        return dataCollection;
    }

    /**
     * putAll overwrites existing entries that have the same key.
     */
    public void addToDataCollection(Map<String, String> extendedDataCollection) {
        dataCollection.putAll(extendedDataCollection);
    }
}

/*
 * Holds the fields reported for one device found by UPnP discovery, along with its IP and its list
 * of provided services, for Gson serialization under short keys. Instances come only from the
 * nested Builder. Callers set whichever fields they have and call build(), which passes the
 * builder's current values to the private constructor. Every field is final and has a getter, so a
 * built result changes only through the services list it references.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Model class containing all available information of upnp discovered devices.
 */
public final class UpnpScanResult {

    /**
     * The key strings form the JSON output. Renaming a Java field leaves the output unchanged, but
     * editing a key changes it.
     */
    @SerializedName("ip")
    private final String mIp;
    @SerializedName("dty")
    private final String mDeviceType;
    @SerializedName("fna")
    private final String mFriendlyName;
    @SerializedName("man")
    private final String mManufacturer;
    @SerializedName("mau")
    private final String mManufacturerUrl;
    @SerializedName("mde")
    private final String mModelDescription;
    @SerializedName("mna")
    private final String mModelName;
    @SerializedName("mnu")
    private final String mModelNumber;
    @SerializedName("mur")
    private final String mModelWebsite;
    @SerializedName("sn")
    private final String mSerialNumber;
    @SerializedName("udn")
    private final String mUniqueDeviceName;
    @SuppressWarnings("unused")
    @SerializedName("ser")
    private final List<String> mProvidedServices;

    /**
     * The parameter order must match the argument order in Builder.build(). Eleven of the
     * parameters are Strings, so a swap still compiles and quietly puts values in the wrong
     * fields.
     */
    private UpnpScanResult(String ip, String deviceType, String friendlyName, String manufacturer,
                           String manufacturerUrl, String modelDescription, String modelName,
                           String modelNumber, String modelWebsite, String serialNumber,
                           String uniqueDeviceName, List<String> providedServices) {
        mIp = ip;
        mDeviceType = deviceType;
        mFriendlyName = friendlyName;
        mManufacturer = manufacturer;
        mManufacturerUrl = manufacturerUrl;
        mModelDescription = modelDescription;
        mModelName = modelName;
        mModelNumber = modelNumber;
        mModelWebsite = modelWebsite;
        mSerialNumber = serialNumber;
        mUniqueDeviceName = uniqueDeviceName;
        // The list is stored as given, so the result shares it with the builder and with the
        // caller.
        mProvidedServices = providedServices;
    }

    public String getIp() {
        return mIp;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getManufacturerUrl() {
        return mManufacturerUrl;
    }

    public String getModelDescription() {
        return mModelDescription;
    }

    public String getModelName() {
        return mModelName;
    }

    public String getModelNumber() {
        return mModelNumber;
    }

    public String getModelWebsite() {
        return mModelWebsite;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public String getUniqueDeviceName() {
        return mUniqueDeviceName;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this result's services.
     */
    public List<String> getProvidedServices() {
        return mProvidedServices;
    }

    /**
     * These fields are package-private rather than private, so code in the same package can read
     * or set them directly without the setters.
     */
    public static class Builder {
        String mIp;
        String mDeviceType;
        String mFriendlyName;
        String mManufacturer;
        String mManufacturerUrl;
        String mModelDescription;
        String mModelName;
        String mModelNumber;
        String mModelWebsite;
        String mSerialNumber;
        String mUniqueDeviceName;
        List<String> mProvidedServices;

        /**
         * Each setter returns this so calls can be chained, for example new
         * Builder().setIp(ip).setFriendlyName(name).build().
         */
        public Builder setIp(String ip) {
            mIp = ip;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            mDeviceType = deviceType;
            return this;
        }

        public Builder setFriendlyName(String friendlyName) {
            mFriendlyName = friendlyName;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            mManufacturer = manufacturer;
            return this;
        }

        public Builder setManufacturerUrl(String manufacturerUrl) {
            mManufacturerUrl = manufacturerUrl;
            return this;
        }

        public Builder setModelDescription(String modelDescription) {
            mModelDescription = modelDescription;
            return this;
        }

        public Builder setModelName(String modelName) {
            mModelName = modelName;
            return this;
        }

        public Builder setModelNumber(String modelNumber) {
            mModelNumber = modelNumber;
            return this;
        }

        public Builder setModelWebsite(String modelWebsite) {
            mModelWebsite = modelWebsite;
            return this;
        }

        public Builder setSerialNumber(String serialNumber) {
            mSerialNumber = serialNumber;
            return this;
        }

        public Builder setUniqueDeviceName(String uniqueDeviceName) {
            mUniqueDeviceName = uniqueDeviceName;
            return this;
        }

        public Builder setProvidedServices(List<String> providedServices) {
            mProvidedServices = providedServices;
            return this;
        }

        /**
         * Unset fields pass through as null, and nothing is validated. build() can be called more
         * than once, each time producing a separate result from the current values.
         */
        public UpnpScanResult build() {
            return new UpnpScanResult(mIp, mDeviceType, mFriendlyName, mManufacturer, mManufacturerUrl, mModelDescription, mModelName, mModelNumber, mModelWebsite, mSerialNumber, mUniqueDeviceName, mProvidedServices);
        }
    }
}

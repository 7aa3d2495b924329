package de.meldalio.collect.oneclient;

/**
 * Holds the configuration needed for interacting with the backend servers.
 */
public class OneClientConfig {
    private final String mBaseUrl;
    private final String mClientId;
    private final String mClientSecret;
    private final String mRealm;
    private final String mUuid;
    private final Object mDeviceRecord;

    /**
     * Instantiates an object with all the data provided.
     *
     * @param baseUrl the base URL to which request will be sent
     * @param clientId client ID
     * @param clientSecret secret code for the given client ID
     * @param uuid device UUID
     * @param realm client namespace
     * @param deviceRecord device data record
     */
    public OneClientConfig(String baseUrl, String clientId, String clientSecret, String uuid, String realm, Object deviceRecord) {
        // Values are stored unchecked, and the base URL is validated only when OneClient hands it
        // to Retrofit. The argument order puts uuid before realm.
        mBaseUrl = baseUrl;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mUuid = uuid;
        mRealm = realm;
        mDeviceRecord = deviceRecord;
    }

    public String getBaseUrl() {
        return mBaseUrl;
    }

    public String getClientId() {
        return mClientId;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getRealm() {
        return mRealm;
    }

    /**
     * Any object; Gson serializes it as the dvc field of UserDeviceInfo.
     */
    public Object getDeviceRecord() {
        return mDeviceRecord;
    }
}

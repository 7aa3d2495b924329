package de.meldalio.tr064communication.interfaces.base;

/**
 * Callback interface for tracking attempts.
 */
public abstract class ITrackPixel {
    /**
     * Notifies the callee about the result when a V1 tracking attempt has failed because of a
     * faultError.
     *
     * @param faultCode
     * @param faultString
     */
    public abstract void onTrackV1FaultError(String faultCode, String faultString, String url);

    /**
     * Notifies the callee about the result when a V2 tracking attempt has failed because of a
     * faultError.
     *
     * @param faultCode
     * @param faultString
     */
    public abstract void onTrackV2FaultError(String faultCode, String faultString, String inputUrl, String url);

    /**
     * Notifies the callee about the result when a V1 tracking attempt has failed because of a
     * networkError.
     *
     * @param networkError
     * @param networkErrorDetails
     */
    public abstract void onTrackV1NetworkError(String networkError, String networkErrorDetails, String url);

    /**
     * Notifies the callee about the result when a V2 tracking attempt has failed because of a
     * networkError.
     *
     * @param networkError
     * @param networkErrorDetails
     */
    public abstract void onTrackV2NetworkError(String networkError, String networkErrorDetails, String inputUrl, String url);

    /**
     * Notifies the callee about the result when tracking the security port returned an error.
     *
     * @param error error
     */
    public abstract void onTrackSecurityPortFailed(String error);
}

package com.zenleren.sdk;

/**
 * Used for handling custom payloads received by the data service.
 */
public interface D360DataServiceDelegate {
    /**
     * Called when a custom payload is received.
     * @param customPayload Custom payload data.
     */
    void onCustomPayloadReceived(D360CustomPayload customPayload);
}

/*
 * The contract a push provider meets so SdkCore can initialise it.
 */
package com.zenleren.sdk;

public interface PushProviderInterface
{
    boolean isServiceAvailable();
    String getServiceAvailabilityCode();
    void init();
    void requestForPushToken();
}

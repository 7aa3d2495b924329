/*
 * Sets or clears the external user id held by ExternalPropertiesController, but only once SdkCore
 * is initialised; before that the call is logged and ignored.
 */
package com.zenleren.sdk;

import com.zenleren.sdk.core.SdkCore;
import com.zenleren.sdk.services.events.ExternalPropertiesController;
import com.zenleren.sdk.utils.D360Logger;

public class D360UserService
{
    private static final String LOG_PREFIX = D360UserService.class.getSimpleName();

    public void changeUserId(String externalUserId)
    {
        if (SdkCore.getInstance().isInitialized()) {
            ExternalPropertiesController epc = (ExternalPropertiesController) SdkCore.getInstance().getService("ExternalPropertiesController");

            // An id that fails validation does not keep the previous id: the stored external user
            // id is removed instead.
            if (epc.isValidExternalUserId(externalUserId)) {
                epc.changeExternalUserId(externalUserId);
            } else {
                epc.removeExternalUserId();
            }
        } else {
            D360Logger.e("[" + LOG_PREFIX + "#changeUserId()] Ignoring this call. SDK is not initialized.");
        }
    }
}

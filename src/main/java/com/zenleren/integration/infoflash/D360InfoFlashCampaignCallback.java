package com.zenleren.integration.infoflash;

import com.zenleren.sdk.D360InAppMessage;
import com.zenleren.sdk.D360InAppService;

/**
 * Public interface for all InfoFlashCampaign callbacks from the D360 SDK to the parent app.
 */
@SuppressWarnings("unused")
public interface D360InfoFlashCampaignCallback {

    /**
     * Called before D360 is about to display an In-App message.
     *
     * @param message The InfoFlash campaign which is scheduled for display
     */
    void beforeDisplayInfoFlashCampaign(D360InAppMessage message);

    /**
     * Called from the D360 SDK after the InfoFlash campaign was
     * shown to the user.
     *
     * @param message The InfoFlash campaign, which was already displayed
     */
    void afterDisplayInfoFlashCampaign(D360InAppMessage message);

    /**
     * This method is triggered when an In-App message was dismissed by
     * either a user interaction or a timeout.
     *
     * @param message The InfoFlash campaign, which was already displayed
     * @param reason  A DismissReason reporting the reason
     */
    void onInfoFlashCampaignDismissed(D360InAppMessage message, D360InAppService.DismissReason reason);

    /**
     * This method is called when errors occur during the processing of a
     * D360 InAppService campaign.
     *
     * @param message The InfoFlash campaign, which was already displayed
     * @param reason  An error message string
     */
    void onInfoFlashCampaignFail(D360InAppMessage message, String reason);

}

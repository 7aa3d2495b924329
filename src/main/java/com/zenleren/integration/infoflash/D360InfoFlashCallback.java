package com.zenleren.integration.infoflash;

/**
 * Public interface for all callbacks from the InfoFlash SDK to the parent app.
 */
public interface D360InfoFlashCallback {

    /**
     * Will be called by the InfoFlash SDK with a D360History object
     * containing information about the updated state of the persistent state.
     *
     * @param history The updated state of the InfoFlash history
     */
    void updateHistory(D360History history);


    /**
     * Called by the InfoFlash SDK when the message was displayed or not.
     *
     * @param presented True if the message was displayed and false if not
     */
    void messagePresentationStatus(boolean presented);

    /**
     * This gets triggered when the InfoFlash scanning in the SDK detected
     * a change in the public keys.
     */
    void resetIdentifierHashes();

    /**
     * Triggered when the InfoFlash SDK configuration has changed. Send the corresponding
     * opt-in status to the InfoFlash SDK.
     *
     * @param successful True if the change was successfully transmitted to the InfoFlash SDK
     */
    void onSoftOptInFinishedWithResult(boolean successful);
}

/*
 * Extends the shared model handler so that a view refresh first clears a failed offline attempt,
 * reports missing internet only when the subclass asks for it, and pushes the data already held.
 * It then sends one backend request, but only while no request is pending and the user is logged
 * in.
 */
package de.meldalio.android.customercenter.model;

import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.util.NetworkUtils;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

public abstract class DdsModelDataHandler extends ModelDataHandler {

    @Override
    public void startUpdateViewModels() {
        // A stored NO_NETWORK error clears the pending flag, so this call can retry instead of
        // waiting for an answer to a request that never left the device.
        if (errorEvent != null) {
            if (errorEvent.errorResponseCode == ErrorResponseCode.NO_NETWORK) {
                requestSentToServer.set(false);
                answerReceivedFromServer = false;
            }
        }

        // Nothing is pending, so any earlier answer or error is stale and is dropped before the
        // new attempt.
        if (!requestSentToServer.get()) {
            answerReceivedFromServer = false;
            errorEvent = null;
            if (!NetworkUtils.isInternetAvailable()) {
                answerReceivedFromServer = false;
                requestSentToServer.set(false);

                if (shouldShowErrorOnMissingInternet()) {
                    onServerError(new BackendCommandErrorEvent(ErrorResponseCode.NO_NETWORK));
                }
            }
        }

        sendCurrentlyAvailableData();

        // The flag is set before sendRequest so that a second call arriving before the answer does
        // not send again. lastReloadNS then records when the request went out.
        if (!requestSentToServer.get() && GlobalStateModel.userLoggedIn.get()) {
            requestSentToServer.set(true);
            sendRequest();
            lastReloadNS = System.nanoTime();
        }
    }

}

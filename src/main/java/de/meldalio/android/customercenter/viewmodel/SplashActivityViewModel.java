package de.meldalio.android.customercenter.viewmodel;

import de.greenrobot.event.EventBus;
import de.meldalio.android.customercenter.backend.dds.parsertypes.VersionCheckType;
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent;
import de.meldalio.android.customercenter.event.Bus;
import de.meldalio.android.customercenter.event.SplashScreenToMainEvent;
import de.meldalio.android.customercenter.event.UpdateHandlerEvent;
import de.meldalio.android.customercenter.model.MaintenanceModel;
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode;

/**
 * The ViewModel of the Splash screen activity.
 */
public class SplashActivityViewModel {

    private boolean isDiscoveryFinished = false;

    /**
     * Every instance registers itself on construction, so terminate must be called for each one,
     * or the bus keeps delivering to it.
     */
    public SplashActivityViewModel() {
        EventBus.getDefault().register(this);
    }

    public void terminate() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BackendCommandErrorEvent event) {
        // A suppressed discovery command counts as discovery done, because the Discovery handler
        // ignores events with no server answer.
        if (event.errorResponseCode == ErrorResponseCode.SUPPRESSED_COMMAND) {
            proceedAfterDiscoveryEvent();
        }
    }

    public void onEventMainThread(Bus.Backend.Loaded.Discovery event) {
        if (!event.answerReceivedFromServer)
            return; // ignore suppressed commands

        if (event.discoveryResult == null) {
            // If we cannot get the discovery; survive it and proceed.
            proceedAfterDiscoveryEvent();
            return;
        }

        // versionCheck is expected to be non-null whenever a discovery result exists.
        VersionCheckType versionCheck = event.discoveryResult.getVersionCheck();
        switch (versionCheck.getInformationMode()) {
            // Falls through so that an unsupported version is also passed to the update handler.
            // The splash screen then waits for the user's dialog choice.
            case NO_MORE_SUPPORT:
                // Still pass it to the upper layer.
            case OPTIONAL_UPDATE_AVAILABLE:
            case CRITICAL_UPDATE_NEEDED:
                EventBus.getDefault().post(new UpdateHandlerEvent(versionCheck));
                break;
            case NO_UPDATE:
                proceedAfterDiscoveryEvent();
                break;
            // Unknown modes never leave the splash screen from here.
            default:
                // don't do anything. Nothing we can do in this situation anyway.
                break;
        }
    }

    /**
     * Process the result of the dialog which asks the user if he wants to update on a optional
     * update event from discovery.
     *
     * @param event If type is 2 then the user has decided to not install the current update.
     */
    public void onEventMainThread(Bus.AlertDialogEvent.UpdateAppDialogEvent event) {
        if (event.getType() == 2) {
            proceedAfterDiscoveryEvent(); // proceed as user denies to install latest release
        }
    }


    private void proceedAfterDiscoveryEvent() {
        // Any of the three handlers can get here, but the splash screen is left at most once per
        // instance; the flag is never reset.
        if (isDiscoveryFinished)
            return; // Avoid handling of duplicates.

        isDiscoveryFinished = true;

        // Only leave the splash screen if no maintenance warning has been sent.
        if (!MaintenanceModel.hasSentMaintenanceWarning()) {
            // Sticky, so a subscriber that registers after the post still receives it.
            EventBus.getDefault().postSticky(new SplashScreenToMainEvent());
        }
    }
}

/*
 * Drives app start-up from the splash screen. On construction it either shows a rooted-device
 * warning or immediately resets the DDS command scheduler and requests discovery. The discovery
 * result arrives later through onEventMainThread, where the server's version check decides whether
 * to continue, offer an update, or block with a full-screen notice. Continuing goes through
 * proceedAfterDiscoveryEvent, which acts at most once per instance and posts sticky start-up
 * events unless a maintenance warning was already sent. Every path that ends the app calls
 * exitProcess(0).
 */
package de.meldalio.android.customercenter.viewmodel

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.application.dialogsystem.Dialog
import de.meldalio.android.customercenter.application.dialogsystem.DialogActionListener
import de.meldalio.android.customercenter.application.dialogsystem.DialogModel
import de.meldalio.android.customercenter.backend.dds.DDSCommandScheduler
import de.meldalio.android.customercenter.backend.dds.parsertypes.VersionCheckType
import de.meldalio.android.customercenter.event.AppForegroundedEvent
import de.meldalio.android.customercenter.event.Bus
import de.meldalio.android.customercenter.event.ContinueOnCreateEvent
import de.meldalio.android.customercenter.model.DiscoveryModel
import de.meldalio.android.customercenter.model.MaintenanceModel
import de.meldalio.android.customercenter.model.SharedPreferencesModel
import de.meldalio.android.customercenter.util.RootUtils
import de.meldalio.android.customercenter.util.ShareUtil
import kotlin.system.exitProcess

class SplashScreenViewModel : AbstractViewModel()
{
    /* -- Properties -- */
    private var isDiscoveryFinished: Boolean = false

    companion object {
        /**
         * This flag lives in the companion, so it is shared by all instances in the process. The
         * info-flash start counter is therefore bumped only by the first instance whose root check
         * passes, and accepting the root warning does not count a start.
         */
        var firstRun = true
    }

    /* -- Initialization -- */
    init
    {
        this.checkRoot()
        // We wait for the discovery response to determine the sequence of events
    }

    /* -- Methods -- */
    private fun checkRoot()
    {
        // The warning appears at most once per app version code. For example, if the stored code
        // is 57 and the current code is 57, the warning is skipped, but after an update to 58 a
        // rooted device is warned again.
        if (RootUtils.isDeviceRooted() && !rootedDeviceWarningShownInCurrentVersion()) {
            showRootedDeviceWarning()
        } else {// The logic that behaves for NOminal case:
            if (firstRun) {
                SharedPreferencesModel.increaseInfoFlashAppStartCounter()
            }
            firstRun = false
            // In both start paths the reset comes right before the update, so discovery always
            // begins with a freshly reset scheduler.
            DDSCommandScheduler.reset()
            DiscoveryModel.update()
        }
    }

    private fun showRootedDeviceWarning()
    {
        val dialog = Dialog()
        dialog.titleResourceId   = R.string.dialog_rooted_device_title
        dialog.messageResourceId = R.string.dialog_rooted_device_message
        // Because the dialog cannot be dismissed, the user must choose continue or cancel, and
        // discovery is not requested until continue is pressed.
        dialog.isDismissable = false
        dialog.positiveButtonTextResourceId = R.string.dialog_button_rooted_continue
        dialog.negativeButtonTextResourceId = R.string.dialog_button_rooted_cancel
        dialog.dialogActionListener = object : DialogActionListener() {
            override fun onPositiveButton() {
                // Storing the current version code here is what makes
                // rootedDeviceWarningShownInCurrentVersion return true on later starts of the same
                // version.
                ApplicationPreferencesManager.getInstance().prefRootVersionLastShownInVersionCode = ApplicationPreferencesManager.getInstance().prefVersionCode
                DDSCommandScheduler.reset()
                DiscoveryModel.update()
            }

            override fun onNegativeButton() {
                cleanAndTerminateApp()
            }
        }
        DialogModel.showDialog(dialog)
    }



    /* -- Events processing -- */
    fun onEventMainThread(event: Bus.Backend.Loaded.Discovery)
    {
        // Without a server answer, isDiscoveryFinished stays false, so a later discovery event can
        // still continue start-up.
        if(!event.answerReceivedFromServer){
            return
        }

        // VersionCheck preprocessing
        // --------------------------
        if(event.discoveryResult != null && event.discoveryResult.versionCheck != null)
        {
            val versionCheck = event.discoveryResult.versionCheck
            val informationMode = versionCheck.informationMode
            // If informationMode is null, or a mode outside the listed cases arrives, the handler
            // returns at the end of this block without proceeding.
            if (informationMode != null) {
                when (informationMode) {
                    VersionCheckType.InfoMode.NO_UPDATE -> {
                        proceedAfterDiscoveryEvent()
                        return
                    }
                    VersionCheckType.InfoMode.OPTIONAL_UPDATE_AVAILABLE,
                    VersionCheckType.InfoMode.CRITICAL_UPDATE_NEEDED -> {
                        val dialog = Dialog()
                        // Only CRITICAL_UPDATE_NEEDED leaves out the negative button, so the user
                        // can only go to the store, after which the app exits. An optional update
                        // can be postponed, which continues start-up.
                        val isOptionalUpdate = versionCheck.informationMode != VersionCheckType.InfoMode.CRITICAL_UPDATE_NEEDED
                        dialog.title = versionCheck.headline
                        dialog.message = versionCheck.textbody
                        dialog.isDismissable = false
                        dialog.positiveButtonTextResourceId = R.string.dialog_button_update
                        if (isOptionalUpdate) {
                            dialog.negativeButtonTextResourceId = R.string.dialog_button_update_later
                        }
                        dialog.dialogActionListener = object : DialogActionListener() {
                            override fun onPositiveButton() {
                                // Opens the store listing for this app's own package name, then
                                // ends the process.
                                ShareUtil.openAppStore(App.getModule().appContext, App.getModule().appContext.packageName)
                                cleanAndTerminateApp()
                            }

                            override fun onNegativeButton() {
                                proceedAfterDiscoveryEvent()
                            }
                        }
                        DialogModel.showDialog(dialog)
                    }
                    VersionCheckType.InfoMode.NO_MORE_SUPPORT ->
                    {
                        // This case does not call proceed, so start-up stays blocked and the
                        // dialog's close button ends the process.
                        showNoMoreSupportScreen(versionCheck.headline, versionCheck.textbody)
                    }
                    else -> {
                    }
                }
            }
            return
        }

        // No version check received - just let it go
        proceedAfterDiscoveryEvent()
    }

    private fun proceedAfterDiscoveryEvent()
    {
        // This guard makes the method idempotent, so a repeated discovery event or a later dialog
        // button press does nothing.
        if (isDiscoveryFinished) return

        isDiscoveryFinished = true

        // If a maintenance warning was already sent, neither event is posted and start-up does not
        // continue from here.
        if (!MaintenanceModel.hasSentMaintenanceWarning())
        {
            // Posting both events as sticky keeps them on the bus, so sticky subscribers that
            // register after this call still receive them.
            EventBus.getDefault().postSticky(ContinueOnCreateEvent())

            EventBus.getDefault().postSticky(AppForegroundedEvent())
        }
    }
    private fun showNoMoreSupportScreen(headline: String, textbody: String)
    {
        val dialog = Dialog()
        dialog.isFullscreen = true
        dialog.iconResourceId = R.drawable.ic_error_graphical
        dialog.title = headline
        dialog.message = textbody
        dialog.isDismissable = false
        dialog.positiveButtonTextResourceId = R.string.dialog_button_close
        dialog.dialogActionListener = object : DialogActionListener() {
            override fun onPositiveButton()    {
                cleanAndTerminateApp()
            }
        }
        DialogModel.showDialog(dialog)
    }
    private fun cleanAndTerminateApp() {
        exitProcess(0) }

    private fun rootedDeviceWarningShownInCurrentVersion(): Boolean
    {
        // Both values are read from ApplicationPreferencesManager, and they are equal only if the
        // warning was accepted while this same version code was installed.
        val versionCode = ApplicationPreferencesManager.getInstance().prefVersionCode
        val versionLastShownCode = ApplicationPreferencesManager.getInstance().prefRootVersionLastShownInVersionCode
        return (versionLastShownCode == versionCode)
    }


    override fun startUpdate() {
    }

}

/*
 * Drives an InfoFlash settings screen through observable fields that its layout binds to: a state
 * enum, the master switch, the category list, and progress and feedback flags. onResume asks
 * DiscoveryModel to update, and the resulting Discovery event picks maintenance, deactivated or a
 * one-time category fetch. Turning the master switch on starts a soft opt-in and waits for its
 * sticky result event before fetching categories, while turning it off needs a confirmation first.
 * fetchCategories runs the SDK calls on an AsyncTask and refills the shared category list, which
 * checked later edits and sends back whole.
 */
package de.meldalio.android.customercenter.viewmodel

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.AsyncTask
import android.util.Log
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity

import com.zenleren.integration.infoflash.D360InfoFlash
import com.zenleren.integration.infoflash.D360OptInOptOutCategory
import com.zenleren.integration.infoflash.D360OptInOptOutSettings

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.event.Bus
import de.meldalio.android.customercenter.event.D360InfoFlashSoftOptInFinishedWithResultEvent
import de.meldalio.android.customercenter.event.UnusedEvent
import de.meldalio.android.customercenter.model.DiscoveryModel
import de.meldalio.android.customercenter.model.rankingpromotionrules.RankingPromotionRulesModel
import de.meldalio.android.customercenter.ui.listener.ISwitchItemEventHandler
import de.meldalio.android.customercenter.view.InfoflashCategoryItem
import de.meldalio.android.customercenter.viewmodel.itemviewmodel.AbstractItemViewModel
import de.meldalio.android.magentaservice.bean.InfoFlashClient

class InfoFlashSettingsViewModel(val activity: FragmentActivity) : AbstractViewModel(), ISwitchItemEventHandler {

    enum class InfoFlashState {
        NONE, CATEGORIES_AVAILABLE, CATEGORIES_NOT_AVAILABLE, DISABLED, IS_IN_MAINTENANCE, DEACTIVATED
    }

    private val TAG: String = "InfoFlashS_V_Model"

    /**
     * Starts as NONE and is set from startUpdate, the event handlers, the opt-out dialog and the
     * background fetch and update.
     */
    var infoFlashState = ObservableField(InfoFlashState.NONE)

    var infoFlashMessagesChecked = ObservableBoolean(false)
    var infoFlashCategoryItems = ObservableArrayList<AbstractItemViewModel>()

    var feedbackIsVisible = ObservableBoolean(false)

    /**
     * Set to true when a soft opt-in or a fetch starts, and cleared when the fetch ends or the
     * opt-in result is negative.
     */
    var isOptInProcessRunning = ObservableBoolean(false)

    /**
     * Only resets the state to NONE or DEACTIVATED; categories are loaded later, when the
     * Discovery event arrives.
     */
    override fun startUpdate() {
        if (!InfoFlashClient.isInfoFlashDeactivated) {
            infoFlashState.set(InfoFlashState.NONE)
        } else {
            infoFlashState.set(InfoFlashState.DEACTIVATED)
        }
    }

    fun onResume() {
        DiscoveryModel.update()
    }

    fun messagesClicked(view: View) {
        // The cast throws ClassCastException if the clicked view is not a SwitchCompat; by the
        // time the click arrives, isChecked already holds the new position, so true means the user
        // is turning it on.
        val switch = view as SwitchCompat
        if (switch.isChecked) {
            // the switch stays off until the soft opt-in reports its result
            switch.isChecked = false
            infoFlashMessagesChecked.set(false)
            App.getModule().trackingManager.trackEvent("kundencenter-app.if.settings.optin")
            isOptInProcessRunning.set(true)
            InfoFlashClient.infoFlashSoftOptIn(activity)
        } else {
            // Turning off goes through a dialog: only the positive button opts out, while the
            // negative button, back press or a tap outside put the switch back on.
            val builder = AlertDialog.Builder(activity, R.style.MagentaAlertTheme)
            val dialog = builder.create()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            // Cancelling by back press or a tap outside restores the switch to on, just as the
            // negative button does.
            dialog.setOnCancelListener {
                infoFlashMessagesChecked.set(true)
                view.isChecked = true
            }
            dialog.setMessage("Sie erhalten keine persönlichen Mitteilungen mehr. In Ihren Einstellungen können Sie dies jederzeit anpassen.")
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "DEAKTIVIEREN")
            { di, _ ->
                di.dismiss()
                infoFlashMessagesChecked.set(false)
                App.getModule().trackingManager.trackEvent("kundencenter-app.if.settings.optout")
                // After the opt-out the screen shows DISABLED and the category items are dropped,
                // so no stale toggles stay visible.
                D360InfoFlash.softOptOut(activity)
                infoFlashState.set(InfoFlashState.DISABLED)
                infoFlashCategoryItems.clear()
            }
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "ABBRECHEN")
            { di, _ ->
                di.dismiss()
                infoFlashMessagesChecked.set(true)
                view.isChecked = true
            }
            dialog.show()
        }
    }

    /**
     * Arrives after DiscoveryModel.update from onResume; without a server answer it returns at
     * once and changes nothing, not even feedback visibility.
     */
    fun onEventMainThread(data: Bus.Backend.Loaded.Discovery) {
        Log.d("SettingsFragment", "onEventMainThread.Discovery")

        if (!data.answerReceivedFromServer) return

        if (!InfoFlashClient.isInfoFlashDeactivated) {
            if (!InfoFlashClient.getMaintenanceMode()) {
                // Categories are fetched at most once per instance this way; later Discovery
                // answers leave the list alone.
                initInfoFlashOptIn()
            } else {
                infoFlashState.set(InfoFlashState.IS_IN_MAINTENANCE)
            }
        } else {
            infoFlashState.set(InfoFlashState.DEACTIVATED)
        }
        // Feedback visibility depends only on the Usabilla maintenance flag, whatever branch the
        // InfoFlash state took.
        feedbackIsVisible.set(!RankingPromotionRulesModel.getUsabillaInMaintenance())
    }

    fun onEventMainThread(data: UnusedEvent) {}

    // -------------------------------------------------------------------------------------------
    // InfoFlash Handling
    // -------------------------------------------------------------------------------------------
    var isInitIfSettingsDone = false

    fun onEventMainThread(data: D360InfoFlashSoftOptInFinishedWithResultEvent) {
        Log.d("SettingsFragment", "onEventMainThread.D360InfoFlashSoftOptInFinishedWithResultEvent -> 1")
        // The result comes as a sticky event; only a delivery that actually removes it goes on, so
        // a repeated delivery of the same event, for example after re-registering, returns here
        // without acting twice.
        if (!EventBus.getDefault().removeStickyEvent(data)) {
            Log.d("SettingsFragment", "onEventMainThread.D360InfoFlashSoftOptInFinishedWithResultEvent -> return ")
            return
        }
        Log.d("SettingsFragment", "onEventMainThread.D360InfoFlashSoftOptInFinishedWithResultEvent -> 2 ")
        // On success the switch goes on and fetchCategories clears the progress flag when it
        // finishes; on failure the flag is cleared here directly.
        if (data.result) {
            infoFlashMessagesChecked.set(true)
            fetchCategories()
        } else {
            isOptInProcessRunning.set(false)
            infoFlashState.set(InfoFlashState.DISABLED)
            infoFlashCategoryItems.clear()
        }
    }

    /**
     * Guarded by isInitIfSettingsDone so only the first server-answered Discovery event starts a
     * fetch, while a successful opt-in calls fetchCategories directly and bypasses this guard.
     */
    private fun initInfoFlashOptIn() {
        if (!isInitIfSettingsDone) {
            isInitIfSettingsDone = true
            fetchCategories()
        }
    }

    /**
     * Shared between fetchCategories, which rebuilds it, and checked, which flips flags in it and
     * sends it as a whole; null until the first fetch.
     */
    var d360OptInOptOutCategories: ArrayList<D360OptInOptOutCategory>? = null
    var isInfoFlashCapable = false

    /**
     * True while a fetch runs so that overlapping calls return at once; cleared in the finally
     * block.
     */
    var isOptInAlreadyStarted = false

    private fun fetchCategories() {
        Log.d(TAG, "fetchCategories called")
        if (isOptInAlreadyStarted) return
        isOptInAlreadyStarted = true
        isOptInProcessRunning.set(true)
        Log.d(TAG, "fetchCategories run process")
        // A new list on each fetch, so categories from an earlier fetch are not carried over into
        // the next update.
        d360OptInOptOutCategories = ArrayList<D360OptInOptOutCategory>()
        AsyncTask.execute {
            try {
                // The SDK calls below run on an AsyncTask pool thread, not on the main thread.
                isInfoFlashCapable = D360InfoFlash.isInfoFlashCapable(activity)

                Log.d(TAG, "fetchCategories.isInfoFlashCapable: $isInfoFlashCapable")

                // save settings in checkbox for screen
                infoFlashMessagesChecked.set(isInfoFlashCapable)

                if (isInfoFlashCapable) {
                    val d360OptInOptOutSettings = D360InfoFlash.getOptInOptOutSettings(activity)

                    // add d360OptInOptOutCategories
                    if (d360OptInOptOutSettings != null && d360OptInOptOutCategories != null)
                        // Null settings leave the list empty, which then leads to
                        // CATEGORIES_NOT_AVAILABLE below.
                        d360OptInOptOutCategories!!.addAll(d360OptInOptOutSettings.categories)

                    // if there are categories
                    if (d360OptInOptOutCategories != null && !d360OptInOptOutCategories!!.isEmpty()) {
                        Log.d(TAG, "fetchCategories.d360OptInOptOutCategories.count: ${d360OptInOptOutCategories?.size}")

                        // Built off the main thread, then swapped in on it, so repeated fetches do not duplicate items.
                        val newItems = ArrayList<AbstractItemViewModel>()

                        for (d360OptInOptOutCategory in d360OptInOptOutCategories!!) {
                            newItems.add(
                                InfoflashCategoryItem(
                                    d360OptInOptOutCategory.name,
                                    d360OptInOptOutCategory.categoryId,
                                    d360OptInOptOutCategory.isOptIn,
                                    this@InfoFlashSettingsViewModel
                                )
                            )

                            Log.d(
                                TAG,
                                "fetchCategories.d360OptInOptOutCategory: ${d360OptInOptOutCategory.toString()}"
                            )
                        }
                        activity.runOnUiThread {
                            infoFlashCategoryItems.clear()
                            infoFlashCategoryItems.addAll(newItems)
                        }
                        // The state is set straight from the worker thread and may change before
                        // the posted list swap has run on the main thread.
                        infoFlashState.set(InfoFlashState.CATEGORIES_AVAILABLE)
                        App.getModule().trackingManager.trackEvent("kundencenter-app.if.settings.on")
                    } else {
                        infoFlashState.set(InfoFlashState.CATEGORIES_NOT_AVAILABLE)
                        App.getModule()
                            .trackingManager.trackEvent("kundencenter-app.if.settings.on_nocat")
                    }
                } else {
                    infoFlashState.set(InfoFlashState.DISABLED)
                    App.getModule().trackingManager.trackEvent("kundencenter-app.if.settings.off")
                }
            } catch (e: Exception) {
                // Any SDK failure shows CATEGORIES_NOT_AVAILABLE. Items already shown stay in the
                // list.
                try {
                    infoFlashState.set(InfoFlashState.CATEGORIES_NOT_AVAILABLE)
                } catch (ignore: java.lang.Exception) {
                    // nothing to do here.
                }
                Log.e(TAG, e.message)
            } finally {
                // Runs after success and failure alike, so the progress indicator always stops and
                // a later fetch is allowed again.
                isOptInProcessRunning.set(false)
                isOptInAlreadyStarted = false
            }
        }
    }

    /**
     * Called by a category item when its switch changes; it copies the item's checked value into
     * the category with the same categoryId, then sends the settings with every category. For
     * example, with A on and B off, turning B on sends A on and B on.
     */
    override fun checked(abstractItemViewModel: AbstractItemViewModel) {
        val infoflashCategoryItem = abstractItemViewModel as InfoflashCategoryItem

        AsyncTask.execute {
            try {
                for (d360OptInOptOutCategory in d360OptInOptOutCategories!!) {
                    if (d360OptInOptOutCategory.categoryId == infoflashCategoryItem.key.get()) {
                        // The matching category is changed in place in the shared list, so the
                        // next send and any later toggle both see it.
                        d360OptInOptOutCategory.isOptIn = infoflashCategoryItem.checked.get()
                        val event = if (infoflashCategoryItem.checked.get()) {
                            "kundencenter-app.if.settings.cat_on"
                        } else {
                            "kundencenter-app.if.settings.cat_off"
                        }

                        // The tracking event carries the category id so the on or off event can be
                        // tied to one category.
                        val dict: HashMap<String, Any> = HashMap<String, Any>()
                        dict["categoryId"] = infoflashCategoryItem.key.get()!!

                        App.getModule().trackingManager.trackEvent(event, dict)
                    }

                    Log.d(
                        TAG,
                        "sendOptInOptOutUpdate.d360OptInOptOutCategory: ${d360OptInOptOutCategory.toString()}"
                    )
                }

                // The settings are built from the whole list, not just the changed category.
                val d360OptInOptOutSettings = D360OptInOptOutSettings(d360OptInOptOutCategories!!)
                val sendOptInOptOutUpdate =
                    D360InfoFlash.sendOptInOptOutUpdate(d360OptInOptOutSettings, activity)
                Log.d(TAG, "sendOptInOptOutUpdate: $sendOptInOptOutUpdate")

                // A rejected update switches the screen to CATEGORIES_NOT_AVAILABLE, while any
                // exception is only logged and leaves the state as it was.
                if (!sendOptInOptOutUpdate) {
                    infoFlashState.set(InfoFlashState.CATEGORIES_NOT_AVAILABLE)
                    App.getModule().trackingManager.trackEvent("kundencenter-app.if.settings.on_nocat")
                }
            } catch (e: Exception) {
                Log.e("OldSettingsFragment", e.message)
            }
        }
    }
}

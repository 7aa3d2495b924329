/*
 * Shows the head of DialogModel's queue through data binding and routes user actions back to it. A
 * ShowDialogEvent, or finishing a dialog, loads the first queued Dialog into currentDialog. A
 * button press calls the matching listener method, removes that dialog from the queue and shows
 * the next one. Registration on the EventBus happens at construction, so unregister is needed to
 * stop receiving events.
 */
package de.meldalio.android.customercenter.application.dialogsystem

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import de.greenrobot.event.EventBus

class DialogViewModel {
    var currentDialog = ObservableField<Dialog>()
    var checkBoxIsChecked = ObservableBoolean()
    var currentlyShowingDialog = ObservableBoolean(false)

    init {
        register()
        currentlyShowingDialog.set(false)
    }

    fun register() {
        EventBus.getDefault().register(this)
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * DialogModel posts this only when the queue grows from empty to one, so any later dialogs are
     * shown by finishUpDialog.
     */
    fun onEventMainThread(event: ShowDialogEvent) {
        showNextDialog()
    }

    fun onEventMainThread(event: DialogsClearedEvent) {
        currentDialog.set(null)
        currentlyShowingDialog.set(false)
    }

    private fun showNextDialog() {
        val nextDialog = DialogModel.getDialog()
        currentDialog.set(nextDialog)
        currentlyShowingDialog.set(nextDialog != null)
        if (nextDialog != null) {
            // Reset for each dialog, so one dialog's checkbox state does not carry over to the
            // next.
            checkBoxIsChecked.set(nextDialog.checkBoxIsPreChecked)
        } else {
            checkBoxIsChecked.set(false)
        }
    }

    fun onPositiveClicked() {
        // Ignores clicks once the queue is empty or has been cleared.
        val dialog = currentDialog.get() ?: return
        val dialogActionListener = dialog.dialogActionListener
        dialogActionListener?.onPositiveButton()
        finishUpDialog(dialog)
    }

    fun onNegativeClicked() {
        val dialog = currentDialog.get() ?: return
        val dialogActionListener = dialog.dialogActionListener
        dialogActionListener?.onNegativeButton()
        finishUpDialog(dialog)
    }

    fun onNeutralClicked() {
        val dialog = currentDialog.get() ?: return
        val dialogActionListener = dialog.dialogActionListener
        dialogActionListener?.onNeutralButton()
        finishUpDialog(dialog)
    }

    fun onCheckboxClicked() {
        // The toggle happens first, so the checkbox flips even when no dialog is current; the
        // listener then copies the new value.
        checkBoxIsChecked.set(!checkBoxIsChecked.get())
        val dialog = currentDialog.get() ?: return
        val dialogActionListener = dialog.dialogActionListener
        dialogActionListener?.checkboxIsChecked = checkBoxIsChecked.get()
    }

    /**
     * Removal must come before showNextDialog, because getDialog returns the list head; the other
     * order would show the same dialog again.
     */
    private fun finishUpDialog(dialog: Dialog) {
        DialogModel.setDialogHandled(dialog)
        showNextDialog()
    }

    /**
     * Returns true whenever a dialog is current, even a non-dismissable one that stays; returns
     * false only when nothing is shown.
     */
    fun dismissCurrentDialog(): Boolean {
        val dialog = currentDialog.get() ?: return false
        if (dialog.isDismissable) {
            val dialogActionListener = dialog.dialogActionListener
            dialogActionListener?.dismissCurrentDialog()
            finishUpDialog(dialog)
        }
        return true
    }
}

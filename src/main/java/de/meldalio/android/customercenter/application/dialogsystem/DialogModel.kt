package de.meldalio.android.customercenter.application.dialogsystem

import de.greenrobot.event.EventBus

object DialogModel {

    var dialogList = mutableListOf<Dialog>()

    /**
     * Call this method to queue up the dialog you want to show to the user.
     */
    fun showDialog(newDialog: Dialog) {
        dialogList.add(newDialog)
        // Only an add to an empty list posts ShowDialogEvent. Later dialogs wait until
        // finishUpDialog shows the next one.
        if (dialogList.size == 1) {
            EventBus.getDefault().post(ShowDialogEvent())
        }
    }

    fun getDialog(): Dialog? {
        return if (dialogList.size == 0) {
            null
        } else dialogList[0]
    }

    /**
     * Call this method to state that the supplied message-object has been dealt with.
     *
     * @param dialog the object you supplied to the list first.
     */
    fun setDialogHandled(dialog: Dialog) {
        // Dialog does not override equals, so this removes the same instance.
        dialogList.remove(dialog)
    }

    fun clear() {
        dialogList.clear()
        EventBus.getDefault().post(DialogsClearedEvent())
    }
}

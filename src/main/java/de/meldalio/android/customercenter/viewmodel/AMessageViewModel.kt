/*
 * Holds the message currently on screen and forwards its positive, negative, neutral, link and
 * reload actions to that message's aMessageActionListener. Each handler does nothing when no
 * message is set or the message has no listener. reload sets isReloading to true, and nothing in
 * this class sets it back.
 */
package de.meldalio.android.customercenter.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.meldalio.android.customercenter.persistence.types.AMessage

class AMessageViewModel {

    /**
     * Kept observable so the bound layout refreshes when a different message is set.
     */
    var currentMessage: ObservableField<AMessage> = ObservableField()

    var isReloading: ObservableBoolean = ObservableBoolean(false)

    fun onPositiveClicked() {
        // The field is read again on each get(), so both null checks must pass before the listener
        // is called.
        if (currentMessage.get() != null && currentMessage.get()!!.aMessageActionListener != null) {
            currentMessage.get()!!.aMessageActionListener!!.onPositiveButton()
        }
    }

    fun onNegativeClicked() {
        if (currentMessage.get() != null && currentMessage.get()!!.aMessageActionListener != null) {
            currentMessage.get()!!.aMessageActionListener!!.onNegativeButton()
        }
    }

    fun onNeutralClicked() {
        if (currentMessage.get() != null && currentMessage.get()!!.aMessageActionListener != null) {
            currentMessage.get()!!.aMessageActionListener!!.onNeutralButton()
        }
    }

    /**
     * Redirect link clicks from the message to its AMessageActionListener
     */
    fun onLinkClicked() {
        if (currentMessage.get() != null && currentMessage.get()!!.aMessageActionListener != null) {
            currentMessage.get()!!.aMessageActionListener!!.onLinkButton()
        }
    }

    /**
     * Trigger a reload action on the message's listener
     */
    fun reload() {
        // isReloading becomes true as soon as a message exists, even when that message has no
        // listener to do the reload.
        if (currentMessage.get() != null) {
            isReloading.set(true)
            if (currentMessage.get()!!.aMessageActionListener != null) {
                currentMessage.get()!!.aMessageActionListener!!.reload()
            }
        }
    }
}

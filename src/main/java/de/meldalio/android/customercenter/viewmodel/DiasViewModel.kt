/*
 * Holds the error overlay state for the dias screen: whether it shows and which header and text it
 * shows. A failed PDF download toggles the overlay, and showStartIntentFailed switches to the
 * media-open texts and forces the overlay on. close either dismisses the overlay or, when none is
 * shown, posts an OpenTabEvent for the HELP tab. In both cases close tracks an event.
 */
package de.meldalio.android.customercenter.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.event.DiasPdfDownloadFinishedEvent
import de.meldalio.android.customercenter.event.OpenTabEvent
import de.meldalio.android.customercenter.event.StartDigitalAssistantEvent

class DiasViewModel : AbstractViewModel() {

    var showError: ObservableBoolean = ObservableBoolean(false)
    /**
     * Nothing in this class changes this flag, so it stays false unless set from outside.
     */
    var showDisabledInfo: ObservableBoolean = ObservableBoolean(false)
    /**
     * These defaults are read from App when the model is constructed, so App.getInstance() must
     * already be usable.
     */
    var errorMessageHeader: ObservableField<String> = ObservableField(App.getInstance().getString(R.string.dias_pdf_error_header))
    var errorMessageText: ObservableField<String> = ObservableField(App.getInstance().getString(R.string.dias_pdf_error_message))

    override fun startUpdate() {
    }

    fun onEventMainThread(event: DiasPdfDownloadFinishedEvent) {
        // Only failures act, and they toggle rather than set; a second failure while the error is
        // showing hides it again.
        if (!event.ifSuccesfull) {
            toggleErrorBoolean()
        }
    }

    fun onEventMainThread(event: StartDigitalAssistantEvent) {
    }

    /**
     * Each toggle also restores the PDF error texts, overwriting any texts set by
     * showStartIntentFailed.
     */
    fun toggleErrorBoolean() {
        showError.set(!showError.get())
        errorMessageHeader.set(App.getInstance().getString(R.string.dias_pdf_error_header))
        errorMessageText.set(App.getInstance().getString(R.string.dias_pdf_error_message))
    }

    fun close() {
        // With no error showing, close leaves for the HELP tab; the following set(false) keeps the
        // flag false.
        if (!showError.get()) {
            EventBus.getDefault().post(OpenTabEvent(MainActivityViewModel.TabbarState.HELP))
            showError.set(false)
        } else {
            // With an error showing, close only dismisses it, and the toggle resets the texts as
            // well.
            toggleErrorBoolean()
        }
        // Tracked on both branches, whether close left the screen or dismissed the error.
        App.getModule().trackingManager.trackEvent("kundencenter-app.dias.close")
    }

    fun showStartIntentFailed() {
        // The texts are set before showError, so the overlay never appears with the previous
        // texts.
        errorMessageHeader.set(App.getInstance().getString(R.string.dias_open_media_error_header))
        errorMessageText.set(App.getInstance().getString(R.string.dias_open_media_error_message))
        showError.set(true)
    }

}

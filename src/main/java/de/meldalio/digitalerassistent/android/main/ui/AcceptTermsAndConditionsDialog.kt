/*
 * Shows a full-screen dialog with the first terms text from legalTexts and records the user's
 * agreement through cviService when they accept. Callers set cviService, onAccepted and
 * onAcceptError before showing it, while legalTexts may stay null. Accepting hides the text and
 * button, starts a progress loader and sends the request on a new thread. Either outcome runs the
 * matching callback and then dismisses the dialog.
 */
package de.meldalio.digitalerassistent.android.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import de.meldalio.digitalerassistent.android.R
import de.meldalio.digitalerassistent.android.api.cvi.CVIService
import de.meldalio.digitalerassistent.android.api.cvi.model.LegalTermsTextsResponse
import de.meldalio.digitalerassistent.android.api.cvi.model.SaveAgreement
import de.meldalio.digitalerassistent.android.utils.L
import de.meldalio.digitalerassistent.android.utils.hide
import de.meldalio.digitalerassistent.android.utils.show
import kotlin.concurrent.thread

class AcceptTermsAndConditionsDialog: DialogFragment() {

    /**
     * When null, or when it holds no text entries, the layout's default headline and content stay
     * in place.
     */
    var legalTexts: LegalTermsTextsResponse? = null
    lateinit var cviService: CVIService
    lateinit var onAccepted: () -> Unit
    lateinit var onAcceptError: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DiasSdkLegalConsentDialog)
        // A dialog the system recreates has no service or callbacks, so it closes.
        if (!::cviService.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dias_dialog_accept_legal, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, once the dialog window exists, so the dialog fills the screen instead of
        // wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first entry of tncTexts is shown, and any further entries are ignored.
        val legalTextText = legalTexts?.tncTexts?.firstOrNull()
        if (legalTextText != null) {
            requireView().findViewById<TextView>(R.id.tvLegalHeadline).text = legalTextText.displayName
            requireView().findViewById<TextView>(R.id.tvLegalContent).text = legalTextText.text
        } else {
            L.w("Legal Texts could not be loaded, use default!")
        }

        view.findViewById<Button>(R.id.btnAccept).setOnClickListener {
            acceptLegal()
        }

        view.findViewById<ImageButton>(R.id.btnCloseLegalConsent).setOnClickListener {
            dismiss()
        }
    }

    private fun acceptLegal() {
        // Hiding the button keeps a second tap from sending another request while this one runs.
        requireView().findViewById<LinearLayout>(R.id.legalHeadlineContainer).hide()
        requireView().findViewById<TextView>(R.id.tvLegalContent).hide()
        requireView().findViewById<Button>(R.id.btnAccept).hide()
        requireView().findViewById<ProgressLoader>(R.id.legalProgress).start()
        requireView().findViewById<ProgressLoader>(R.id.legalProgress).show()
        // The request is made on a new thread rather than on the main thread.
        thread {
            // Saves the consent for the voice assistant agreement
            cviService.updateLegalAgreements(
                listOf(SaveAgreement(true, "dsa-voice")),
                { response ->
                    onAccepted()
                    // The state-loss variant avoids an IllegalStateException if the fragment's
                    // state was already saved when the reply arrives.
                    dismissAllowingStateLoss()
                },
                { error ->
                    onAcceptError()
                    dismissAllowingStateLoss()
                }
            )
        }
    }
}

/*
 * Walks the chat through the server-driven cards. The star picked on the rating card and the typed
 * feedback must arrive as the server's recorded rating and feedback commands. A waiting card must
 * be followed by the answer to the server's callback. After a short silence, the encourage timer
 * must produce an encourage command and its text. Each step waits with waitUntil for the server's
 * last command of a given name, then reads that command's JSON fields.
 */
package de.meldalio.digitalerassistent.android

import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetDialog

import de.meldalio.digitalerassistent.android.debug.DebugData

import de.meldalio.digitalerassistent.android.lib.DigitalAssistantFragmentCallback
import de.meldalio.digitalerassistent.android.lib.DigitalAssistantMainFragment
import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel
import de.meldalio.digitalerassistent.android.main.ui.LoadingErrorScreen
import de.meldalio.digitalerassistent.android.main.ui.SelectOptionButton

import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

import standin.assistant.AssistantServer

/** Rating, feedback, the waiting card and the encourage timer. */
class AssistantFeedbackTest : AssistantChatTestBase() {

    @Test
    fun starRatingAndFeedbackAreSent() {
        open()
        started()
        typeAndSend("Ich möchte bewerten")
        waitUntil("rating card") { shows("Wie zufrieden sind Sie mit mir?") }
        val stars = activity.findViewById<ViewGroup>(R.id.llRatingContainer)
        // Children are counted from zero, so clicking child 3 picks the fourth star, which the
        // assertion below expects as rating value 4.
        stars.getChildAt(3).performClick()
        activity.findViewById<View>(R.id.btnSendRating).performClick()
        waitUntil("rating sent") { server.lastCommand("rating") != null }
        assertEquals(4, server.lastCommand("rating")!!.get("val").asInt)
        assertEquals("star", server.lastCommand("rating")!!.get("type").asString)

        // The safe call keeps the wait polling while the feedback input does not exist yet,
        // instead of throwing.
        waitUntil("feedback card") { activity.findViewById<View>(R.id.etFeedbackInput)?.isShown == true }
        activity.findViewById<EditText>(R.id.etFeedbackInput).setText("Schnell und freundlich")
        activity.findViewById<View>(R.id.btnSendFeedback).performClick()
        waitUntil("feedback sent") { server.lastCommand("feedback") != null }
        assertEquals("Schnell und freundlich", server.lastCommand("feedback")!!.get("text").asString)
        waitUntil("thanks") { shows("Vielen Dank für Ihr Feedback.") }
    }

    @Test
    fun waitingCardEndsWithTheServersCallback() {
        open()
        started()
        typeAndSend("Bitte die Leitung prüfen")
        waitUntil("waiting card") { shows("Bitte einen Moment Geduld") }
        waitUntil("callback answer") { shows("Der Leitungstest ist abgeschlossen") }
        val callback = server.lastCommand("callback")!!
        // Only checks that the callback carried a non-empty process id, not its value.
        assertTrue(callback.get("processId").asString.isNotEmpty())
    }

    @Test
    fun encourageTimerAsksAfterSilence() {
        // Set before open so the shortened timeout is already in place when the session starts;
        // 1000 ms keeps the wait for the encourage command short.
        server.encourageTimeoutMs = 1000
        open()
        started()
        // Nothing more is sent after this click, so the silence the encourage timer waits for
        // begins here.
        find<SelectOptionButton>("Kontakt").performClick()
        waitUntil("encourage") { server.lastCommand("encourage") != null }
        // Attempt 1 is the first encourage after the silence.
        assertEquals(1, server.lastCommand("encourage")!!.get("attempt").asInt)
        waitUntil("encourage text") { shows("Kann ich Ihnen sonst noch helfen?") }
    }
}

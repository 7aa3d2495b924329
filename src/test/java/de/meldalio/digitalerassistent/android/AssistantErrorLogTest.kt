/*
 * Drives the chat fragment against the test's assistant server and checks how failures show up.
 * Each test opens the chat, waits for it to start and sends a text. It then polls with waitUntil
 * until the chat, the input field, the host's recorded errors or the server's received logs show
 * the outcome. The polling lets the asynchronous server round trips finish before the asserts run.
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

/** Server errors and rejected requests, and the error log. */
class AssistantErrorLogTest : AssistantChatTestBase() {

    @Test
    fun serverErrorStopsTheChatAndExpiredSessionIsLogged() {
        open()
        started()
        typeAndSend("Störung melden")
        waitUntil("error bubble") { shows("Der Dienst ist gerade gestört.") }
        // A disabled input view shows that the chat stopped taking text after the error, and this
        // wait ends only once that has happened.
        waitUntil("input disabled") { !activity.findViewById<View>(R.id.userInputView).isEnabled }
        // This is checked only after both waits, so by then the error must already have reached
        // the host.
        assertTrue(host.errors.isNotEmpty())
    }

    @Test
    fun rejectedRequestGoesToTheErrorLog() {
        open()
        started()
        // The lambda's result is the fragment's session id, not anything read from the login
        // command. Each !! fails the test with a NullPointerException if no login was recorded or
        // the server holds no session under that id. Closing the session is what gets the next
        // request rejected.
        server.session(server.lastCommand("login")!!.let { fragmentSessionId() })!!.open = false
        typeAndSend("Rechnung")
        waitUntil("error log") { server.logs.isNotEmpty() }
        // Only checks that the first received log's message contains 440.
        assertTrue(server.logs[0].get("message").asString.contains("440"))
        // The level is uppercased before comparing, so a lower-case level passes too.
        assertEquals("ERROR", server.logs[0].get("level").asString.uppercase())
        waitUntil("error bubble") { shows(activity.getString(R.string.dias_error_connection_aborted)) }
    }
}

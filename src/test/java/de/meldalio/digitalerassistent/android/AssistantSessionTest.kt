/*
 * Exercises a whole chat session against the test server. It covers a hand-over to a live agent
 * and back, server commands that are passed to the host and end the session, the delayed logout
 * after the end of an issue, and the debug options reached by a long press. The tests read state
 * from three places: the fragment's live-chat flag, the server's recorded command names, and the
 * host's recorded returns and tracking. The activity controller pauses and resumes the screen.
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

/** Live chat, the server's commands, the end of an issue and the debug options. */
class AssistantSessionTest : AssistantChatTestBase() {

    @Test
    fun liveChatHandsOverToTheAgentAndBack() {
        open()
        started()
        typeAndSend("Ich möchte einen Berater")
        waitUntil("agent greeting") { shows("Guten Tag, hier ist Erika Muster") }
        assertTrue(fragment.isLiveChatSessionRunning())
        // The live chat is confirmed both by the fragment's flag and by the requestChatEvents
        // command the server recorded.
        assertTrue(server.commandNames().contains("requestChatEvents"))

        // leaving the app during a live chat posts a notification that leads back to it
        controller.pause()
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is looked up by the id the test expects it under; null means it was not
        // posted.
        assertTrue(shadowOf(notifications).getNotification(5101982) != null)
        // Resuming before typing brings the screen back so the chat can go on.
        controller.resume()

        typeAndSend("Meine Leitung ist langsam")
        waitUntil("agent answer") { shows("Ich habe Ihre Nachricht erhalten: Meine Leitung ist langsam") }

        // the live chat's state item ends the chat
        activity.findViewById<View>(R.id.btnInfoAction).performClick()
        waitUntil("back with the assistant") { shows("Willkommen zurück") }
        // Ending the live chat must both send chatTransferEnded and clear the fragment's live-chat
        // flag.
        assertTrue(server.commandNames().contains("chatTransferEnded"))
        assertFalse(fragment.isLiveChatSessionRunning())
    }

    @Test
    fun serverCommandsReachTheHostAndEndTheSession() {
        open()
        started()
        typeAndSend("Tschüss")
        waitUntil("logout") { server.lastCommand("logout") != null }
        // commandReturn, then commandCloseSession, each handed to the host
        waitUntil("both commands handed to the host") { host.returns.size == 2 }
        // Index 0 is the commandReturn, the first of the two handed over; its success and
        // resolution flags and its topic parameter are checked.
        assertTrue(host.returns[0].isSuccess())
        assertTrue(host.returns[0].isResolutionGiven())
        assertEquals("rechnung", host.returns[0].params!!["topic"])
        assertTrue(host.tracking.contains("abschied"))
        waitUntil("chat ended") { shows(activity.getString(R.string.error_chat_aborted)) }
        // Checked right after the bubble's wait, without a wait of its own.
        assertFalse(activity.findViewById<View>(R.id.userInputView).isEnabled)
    }

    @Test
    fun endIssueLogsOutAfterTheSessionTimeoutUnlessTheUserWrites() {
        open()
        started()
        typeAndSend("Danke")
        waitUntil("answer") { shows("Gern geschehen.") }
        // Nothing is typed after the answer, so the logout must arrive on its own, and this wait
        // has to cover the session timeout.
        waitUntil("delayed logout") { server.lastCommand("logout") != null }
    }

    @Test
    fun debugModeLongPressOpensTheOptionsThatStartTheMockedLiveChat() {
        open(debug = true)
        started()
        // With debug = true, a long press on the send button opens the debug options as a bottom
        // sheet dialog; the cast below fails the test if the latest dialog is of another kind.
        activity.findViewById<View>(R.id.btnSend).performLongClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        // first() throws if the sheet holds no ListView.
        val list = views(sheet.window!!.decorView).filterIsInstance<ListView>().first()
        // The item is clicked by its index in DebugData.bottomList, so the sheet's list must show
        // that list's entries in the same order; a command that is absent gives -1.
        val position = DebugData.bottomList.indexOfFirst { it.inputCommand == "START_LIVE_CHAT_MOCK" }
        list.performItemClick(null, position, position.toLong())
        // Choosing an option closes the sheet.
        assertFalse(sheet.isShowing)
        waitUntil("mocked live chat") { shows("Live Chat (gemockt) wurde gestartet") }
        assertTrue(fragment.isLiveChatSessionRunning())
    }
}

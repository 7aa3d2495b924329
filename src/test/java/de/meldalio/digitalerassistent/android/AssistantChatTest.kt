/*
 * Runs the embedded assistant against the test server and checks what reaches the host callback
 * and what the server records. Each test opens the fragment, waits for the welcome, then acts
 * through shown views found by their text, waiting for each screen change with waitUntil. The
 * tests cover a quick reply, a media card whose URL and usage report are checked, and a typed
 * question that leads to a contact deeplink. They also cover an answer with more options than the
 * row holds, chosen through the number-picker dialog, and the link spans in an answer's text.
 */
package de.meldalio.digitalerassistent.android

import android.app.AlertDialog
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import org.junit.Assert.assertNull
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

/** Questions, quick replies, the option picker, media and contact cards. */
class AssistantChatTest : AssistantChatTestBase() {

    @Test
    fun questionQuickReplyMediaAndContactCardsReachTheHost() {
        open()
        started()
        // the assistant's answer shows with a height, on screen
        waitUntil("welcome with a height") {
            // getGlobalVisibleRect returns true only if part of the view lies on screen, so a text
            // that is laid out but clipped away would not count.
            views().any { it is TextView && it.text.contains("Wie kann ich Ihnen helfen?") && it.isShown && it.height > 0 && it.getGlobalVisibleRect(Rect()) }
        }
        // The !! fails the test with a NullPointerException if no login command reached the
        // server.
        val login = server.lastCommand("login")!!
        assertEquals("Android", login.getAsJsonObject("device").get("os").asString)

        // a quick reply from the row
        find<SelectOptionButton>("Rechnung").performClick()
        waitUntil("media cards") { shows("Rechnung als PDF") }
        // The reply carries the option's identifier, not its label.
        assertEquals("rechnung", server.lastCommand("reply")!!.get("identifier").asString)

        // the PDF comes from the media content, which needs no session cookie
        views().first { it.hasOnClickListeners() && it.isShown && views(it).any { t -> t is TextView && t.text == "Rechnung als PDF" } }.performClick()
        // The click reaches the host asynchronously; media[0] is the first URL opened, and here
        // the only one.
        waitUntil("media url") { host.media.isNotEmpty() }
        // Destructures the recorded Triple into URL, type name and header cookies.
        val (url, type, cookies) = host.media[0]
        assertEquals(server.baseUrl() + "/media/rechnung/aktuell.pdf", url)
        assertEquals("PDF", type)
        assertNull(cookies)
        // The usage report is a separate command sent after the open; it names the media path
        // without the /media/ prefix.
        waitUntil("usage report") { server.lastCommand("report") != null }
        assertEquals("rechnung/aktuell.pdf", server.lastCommand("report")!!.getAsJsonObject("report-data").get("url").asString)

        // a typed question, then a contact card opens the app's contact screen
        typeAndSend("Kontakt bitte")
        waitUntil("contact cards") { shows("Hotline") }
        assertEquals("Kontakt bitte", server.lastCommand("textinput")!!.get("text").asString)
        views().first { it.hasOnClickListeners() && it.isShown && views(it).any { t -> t is TextView && t.text == "Hotline" } }.performClick()
        // The card's deeplink reaches the host through onOpenAppComponent, with the card's
        // function, topic and phone number in its query.
        waitUntil("contact deeplink") { host.components.isNotEmpty() }
        assertEquals(
            "tsa://v2/kontakt_einstieg?function=hotline&topic=rechnung&subtopic=allgemein&RelevantPhoneNumber=08001234567",
            host.components[0]
        )
    }

    @Test
    fun moreThanFourOptionsGoToThePicker() {
        open()
        started()
        typeAndSend("Welche Tarife gibt es?")
        // A non-zero height shows that the picker row was laid out, not just present in the view
        // tree.
        waitUntil("picker") { activity.findViewById<View>(R.id.selectQuickReplyPicker).height > 0 }
        // When the picker takes over, no option label shows as a row button.
        assertTrue(views().none { it is SelectOptionButton && it.isShown && it.text.startsWith("Mobil") })

        activity.findViewById<View>(R.id.btnOpenPickerDialog).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Value 2 is expected to select Mobil L, which the next wait checks in the input field.
        dialog.findViewById<NumberPicker>(R.id.nbDialog).value = 2
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Choosing an option only fills the input; the send button clicked below sends it.
        waitUntil("chosen option in the input") { activity.findViewById<EditText>(R.id.etInput).text.toString() == "Mobil L" }
        waitUntil("input enabled") { activity.findViewById<View>(R.id.userInputView).isEnabled }
        activity.findViewById<View>(R.id.btnSend).performClick()
        waitUntil("reply") { server.lastCommand("reply") != null }
        // The reply carries the option's identifier even though the text was sent from the input
        // field.
        assertEquals("tarif-l", server.lastCommand("reply")!!.get("identifier").asString)
        waitUntil("answer") { shows("Der Tarif Mobil L ist vorgemerkt.") }
    }

    @Test
    fun linksInAnAnswerAreColouredOverTheirWholeText() {
        open()
        started()
        typeAndSend("Hilfe")
        waitUntil("answer with links") { shows("Mehr dazu im Hilfe-Center und unter www.example.de/hilfe") }
        val text = (views().first { it is TextView && it.isShown && it.text.contains("www.example.de/hilfe") } as TextView).text as Spanned
        // Each foreground colour span is mapped to the text it covers and the list is sorted. The
        // check therefore ignores span order, but it fails if a span covers only part of a link or
        // any extra text.
        val coloured = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() }.sorted()
        assertEquals(listOf("Hilfe-Center", "www.example.de/hilfe"), coloured)
    }
}

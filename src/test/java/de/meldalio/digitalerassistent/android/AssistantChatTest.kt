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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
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

/**
 * The assistant as its host embeds it (DigitalAssistantMainFragment.getInstance, setCallback, a
 * child fragment in a container), against the stand-in assistant server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssistantChatTest {

    companion object {
        // one server for the class: the assistant's logger binds once per process
        private val server = AssistantServer()

        @BeforeClass
        @JvmStatic
        fun startServer() = server.start(0)

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The host's side of DigitalAssistantFragmentCallback, recording what it was told. */
    class Host : DigitalAssistantFragmentCallback {
        val components = CopyOnWriteArrayList<String>()
        val media = CopyOnWriteArrayList<Triple<String, String, List<String>?>>()
        val tracking = CopyOnWriteArrayList<String>()
        val errors = CopyOnWriteArrayList<String>()
        val returns = CopyOnWriteArrayList<DiasReturnCommandModel>()
        var closed = false

        override fun onOpenAppComponent(deeplink: String) { components.add(deeplink) }
        override fun onOpenMediaUrl(urlToMedia: String, type: String, headerCookies: List<String>?) {
            media.add(Triple(urlToMedia, type, headerCookies))
        }
        override fun onTrackingEvent(pixel: String) { tracking.add(pixel) }
        override fun onDigitalAssistantClose(fragment: DigitalAssistantMainFragment) { closed = true }
        override fun onError(errorCode: Int, errorMessage: String) { errors.add(errorMessage) }
        override fun onReturnCommand(diasReturnCommandModel: DiasReturnCommandModel) { returns.add(diasReturnCommandModel) }
    }

    private lateinit var controller: ActivityController<FragmentActivity>
    private lateinit var activity: FragmentActivity
    private lateinit var fragment: DigitalAssistantMainFragment
    private val host = Host()

    @Before
    fun setUp() {
        server.commands.clear()
        server.logs.clear()
        server.alive = true
        server.encourageTimeoutMs = 0
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity = controller.get()
    }

    @After
    fun tearDown() {
        if (::fragment.isInitialized && fragment.isAdded) {
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    private fun open(password: String = AssistantServer.PASSWORD, debug: Boolean = false) {
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        fragment = DigitalAssistantMainFragment.getInstance(server.configUrl(), AssistantServer.USER, password)
        fragment.setCallback(host)
        if (debug) fragment.startDebugMode()
        activity.supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }

    private fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; screen shows ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(): List<String> = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    private fun shows(text: String) = texts().any { it.contains(text) }

    /** The shown view of the given type whose own or inner text holds the text. */
    private inline fun <reified T : View> find(text: String): T =
        views().filterIsInstance<T>().firstOrNull { v -> v.isShown && views(v).any { it is TextView && it.text.contains(text) } }
            ?: throw AssertionError("no ${T::class.simpleName} showing '$text' in ${texts()}")

    private fun typeAndSend(text: String) {
        val input = activity.findViewById<View>(R.id.userInputView)
        waitUntil("input enabled") { input.isEnabled }
        input.findViewById<EditText>(R.id.etInput).setText(text)
        input.findViewById<View>(R.id.btnSend).performClick()
    }

    private fun started() = waitUntil("welcome") { shows("Wie kann ich Ihnen helfen?") && shows("Rechnung") }

    @Test
    fun questionQuickReplyMediaAndContactCardsReachTheHost() {
        open()
        started()
        val login = server.lastCommand("login")!!
        assertEquals("Android", login.getAsJsonObject("device").get("os").asString)

        // a quick reply from the row
        find<SelectOptionButton>("Rechnung").performClick()
        waitUntil("media cards") { shows("Rechnung als PDF") }
        assertEquals("rechnung", server.lastCommand("reply")!!.get("identifier").asString)

        // the PDF comes from the download service and carries the session cookie
        views().first { it.hasOnClickListeners() && it.isShown && views(it).any { t -> t is TextView && t.text == "Rechnung als PDF" } }.performClick()
        waitUntil("media url") { host.media.isNotEmpty() }
        val (url, type, cookies) = host.media[0]
        assertEquals(server.baseUrl() + "/download/rechnung/aktuell.pdf", url)
        assertEquals("pdf", type)
        assertTrue(cookies!!.any { it.startsWith("DIAS_SESSION=") })
        waitUntil("usage report") { server.lastCommand("report") != null }
        assertEquals("rechnung/aktuell.pdf", server.lastCommand("report")!!.getAsJsonObject("report-data").get("url").asString)

        // a typed question, then a contact card opens the app's contact screen
        typeAndSend("Kontakt bitte")
        waitUntil("contact cards") { shows("Hotline") }
        assertEquals("Kontakt bitte", server.lastCommand("textinput")!!.get("text").asString)
        views().first { it.hasOnClickListeners() && it.isShown && views(it).any { t -> t is TextView && t.text == "Hotline" } }.performClick()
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
        waitUntil("picker") { activity.findViewById<View>(R.id.selectQuickReplyPicker).height > 0 }
        assertTrue(views().none { it is SelectOptionButton && it.isShown && it.text.startsWith("Mobil") })

        activity.findViewById<View>(R.id.btnOpenPickerDialog).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<NumberPicker>(R.id.nbDialog).value = 2
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("chosen option in the input") { activity.findViewById<EditText>(R.id.etInput).text.toString() == "Mobil L" }
        waitUntil("input enabled") { activity.findViewById<View>(R.id.userInputView).isEnabled }
        activity.findViewById<View>(R.id.btnSend).performClick()
        waitUntil("reply") { server.lastCommand("reply") != null }
        assertEquals("tarif-l", server.lastCommand("reply")!!.get("identifier").asString)
        waitUntil("answer") { shows("Der Tarif Mobil L ist vorgemerkt.") }
    }

    @Test
    fun starRatingAndFeedbackAreSent() {
        open()
        started()
        typeAndSend("Ich möchte bewerten")
        waitUntil("rating card") { shows("Wie zufrieden sind Sie mit mir?") }
        val stars = activity.findViewById<ViewGroup>(R.id.llRatingContainer)
        stars.getChildAt(3).performClick()
        activity.findViewById<View>(R.id.btnSendRating).performClick()
        waitUntil("rating sent") { server.lastCommand("rating") != null }
        assertEquals(4, server.lastCommand("rating")!!.get("val").asInt)
        assertEquals("star", server.lastCommand("rating")!!.get("type").asString)

        waitUntil("feedback card") { activity.findViewById<View>(R.id.etFeedbackInput)?.isShown == true }
        activity.findViewById<EditText>(R.id.etFeedbackInput).setText("Schnell und freundlich")
        activity.findViewById<View>(R.id.btnSendFeedback).performClick()
        waitUntil("feedback sent") { server.lastCommand("feedback") != null }
        assertEquals("Schnell und freundlich", server.lastCommand("feedback")!!.get("text").asString)
        waitUntil("thanks") { shows("Vielen Dank für Ihr Feedback.") }
    }

    @Test
    fun liveChatHandsOverToTheAgentAndBack() {
        open()
        started()
        typeAndSend("Ich möchte einen Berater")
        waitUntil("agent greeting") { shows("Guten Tag, hier ist Erika Muster") }
        assertTrue(fragment.isLiveChatSessionRunning())
        assertTrue(server.commandNames().contains("requestChatEvents"))

        // leaving the app during a live chat posts a notification that leads back to it
        controller.pause()
        val notifications = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(notifications).getNotification(5101982) != null)
        controller.resume()

        typeAndSend("Meine Leitung ist langsam")
        waitUntil("agent answer") { shows("Ich habe Ihre Nachricht erhalten: Meine Leitung ist langsam") }

        // the live chat's state item ends the chat
        activity.findViewById<View>(R.id.btnInfoAction).performClick()
        waitUntil("back with the assistant") { shows("Willkommen zurück") }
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
        assertTrue(host.returns[0].isSuccess())
        assertTrue(host.returns[0].isResolutionGiven())
        assertEquals("rechnung", host.returns[0].params!!["topic"])
        assertTrue(host.tracking.contains("abschied"))
        waitUntil("chat ended") { shows(activity.getString(R.string.error_chat_aborted)) }
        assertFalse(activity.findViewById<View>(R.id.userInputView).isEnabled)
    }

    @Test
    fun waitingCardEndsWithTheServersCallback() {
        open()
        started()
        typeAndSend("Bitte die Leitung prüfen")
        waitUntil("waiting card") { shows("Bitte einen Moment Geduld") }
        waitUntil("callback answer") { shows("Der Leitungstest ist abgeschlossen") }
        val callback = server.lastCommand("callback")!!
        assertTrue(callback.get("processId").asString.isNotEmpty())
    }

    @Test
    fun endIssueLogsOutAfterTheSessionTimeoutUnlessTheUserWrites() {
        open()
        started()
        typeAndSend("Danke")
        waitUntil("answer") { shows("Gern geschehen.") }
        waitUntil("delayed logout", 10_000) { server.lastCommand("logout") != null }
    }

    @Test
    fun encourageTimerAsksAfterSilence() {
        server.encourageTimeoutMs = 1000
        open()
        started()
        find<SelectOptionButton>("Kontakt").performClick()
        waitUntil("encourage") { server.lastCommand("encourage") != null }
        assertEquals(1, server.lastCommand("encourage")!!.get("attempt").asInt)
        waitUntil("encourage text") { shows("Kann ich Ihnen sonst noch helfen?") }
    }

    @Test
    fun lostNetworkDisablesInputUntilTheServerIsReachedAgain() {
        open()
        started()
        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        typeAndSend("Hallo")
        waitUntil("connection error") { shows(activity.getString(R.string.dias_error_connection_aborted)) }
        waitUntil("input disabled") { !activity.findViewById<View>(R.id.userInputView).isEnabled }
        assertTrue(server.lastCommand("textinput") == null)

        connectivity.setActiveNetworkInfo(network)
        waitUntil("input enabled again", 15_000) { activity.findViewById<View>(R.id.userInputView).isEnabled }
        typeAndSend("Rechnung")
        waitUntil("answer after reconnect") { shows("Rechnung als PDF") }
    }

    @Test
    fun debugModeLongPressOpensTheOptionsThatStartTheMockedLiveChat() {
        open(debug = true)
        started()
        activity.findViewById<View>(R.id.btnSend).performLongClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        val list = views(sheet.window!!.decorView).filterIsInstance<ListView>().first()
        val position = DebugData.bottomList.indexOfFirst { it.inputCommand == "START_LIVE_CHAT_MOCK" }
        list.performItemClick(null, position, position.toLong())
        assertFalse(sheet.isShowing)
        waitUntil("mocked live chat") { shows("Live Chat (gemockt) wurde gestartet") }
        assertTrue(fragment.isLiveChatSessionRunning())
    }

    @Test
    fun wrongCredentialsShowTheLoadingError() {
        open(password = "wrong")
        waitUntil("error screen") { activity.findViewById<View>(R.id.errorScreenContainer).isShown }
        assertTrue(host.errors.isNotEmpty())
        assertTrue(server.commands.isEmpty())
        assertTrue(activity.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen).isShown)
    }

    @Test
    fun serverErrorStopsTheChatAndExpiredSessionIsLogged() {
        open()
        started()
        typeAndSend("Störung melden")
        waitUntil("error bubble") { shows("Der Dienst ist gerade gestört.") }
        waitUntil("input disabled") { !activity.findViewById<View>(R.id.userInputView).isEnabled }
        assertTrue(host.errors.isNotEmpty())
    }

    @Test
    fun rejectedRequestGoesToTheErrorLog() {
        open()
        started()
        server.session(server.lastCommand("login")!!.let { fragmentSessionId() })!!.open = false
        typeAndSend("Rechnung")
        waitUntil("error log") { server.logs.isNotEmpty() }
        assertTrue(server.logs[0].get("message").asString.contains("440"))
        assertEquals("ERROR", server.logs[0].get("level").asString.uppercase())
        waitUntil("error bubble") { shows(activity.getString(R.string.dias_error_connection_aborted)) }
    }

    private fun fragmentSessionId(): String =
        de.meldalio.digitalerassistent.android.api.assi.AssistantService.sessionId!!
}

/*
 * Hosts the assistant fragment in a plain FragmentActivity and gives the tests helpers to search
 * views and wait. setUp resets the shared server's lists and switches and builds the activity;
 * open must run next to attach the fragment with a Host recorder as its callback; tearDown removes
 * the fragment if it was added. waitUntil advances the main looper's clock in 25 ms steps and
 * sleeps as long between checks, so both posted UI work and background replies can land. views
 * walks the hierarchy depth-first, so text searches reach every nested view.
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

/**
 * What the assistant's tests share: the assistant as its host embeds it (DigitalAssistantMainFragment.getInstance, setCallback, a
 * child fragment in a container), against the stand-in assistant server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AssistantChatTestBase {

    // one server for the test run: the assistant's logger binds once per process
    protected val server: AssistantServer = AssistantServer.shared()

    /** The host's side of DigitalAssistantFragmentCallback, recording what it was told. */
    class Host : DigitalAssistantFragmentCallback {
        // Copy-on-write lists let the test thread read the records while callbacks append to them.
        val components = CopyOnWriteArrayList<String>()
        // Each entry holds the URL, the type and the header cookies as given, with a null list
        // kept as null.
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

    protected lateinit var controller: ActivityController<FragmentActivity>
    protected lateinit var activity: FragmentActivity
    protected lateinit var fragment: DigitalAssistantMainFragment
    protected val host = Host()

    /**
     * The server is shared by all tests, so its command and log lists and its alive and timeout
     * switches are reset here. Otherwise lastCommand could return a command from an earlier test.
     */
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
        // Guarded because a test that never called open leaves fragment uninitialised, and reading
        // it would throw UninitializedPropertyAccessException.
        if (::fragment.isInitialized && fragment.isAdded) {
            activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }

    protected fun open(password: String = AssistantServer.PASSWORD, debug: Boolean = false) {
        // A fresh container with a generated id gives replace a target that no other view uses.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        fragment = DigitalAssistantMainFragment.getInstance(server.configUrl(), AssistantServer.USER, password)
        // The callback is set, and debug mode started, before commitNow attaches the fragment.
        fragment.setCallback(host)
        if (debug) fragment.startDebugMode()
        // commitNow attaches the fragment synchronously, so its view exists when open returns.
        // Loading from the config URL goes on afterwards, which is why tests call started().
        activity.supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
    }

    /**
     * Defaults to 30 s. For example, a condition that first holds on the fourth check runs after
     * three passes, about 75 ms of looper time and 75 ms of sleep.
     */
    protected fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            // The deadline is checked before each step, so the failure lists the texts shown at
            // that moment.
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; screen shows ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            Thread.sleep(25)
        }
    }

    /**
     * Depth-first with the root first: a group yields itself, then each child's subtree in child
     * order, so first and any find the outermost match.
     */
    fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Keeps only shown TextViews, which includes Buttons and EditTexts because they subclass
     * TextView.
     */
    fun texts(): List<String> = views().filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    /**
     * Substring match on any shown text, so a longer message that contains the text also counts.
     */
    protected fun shows(text: String) = texts().any { it.contains(text) }

    /** The shown view of the given type whose own or inner text holds the text. */
    inline fun <reified T : View> find(text: String): T =
        views().filterIsInstance<T>().firstOrNull { v -> v.isShown && views(v).any { it is TextView && it.text.contains(text) } }
            ?: throw AssertionError("no ${T::class.simpleName} showing '$text' in ${texts()}")

    protected fun typeAndSend(text: String) {
        // The wait for the input to be enabled comes before typing, so the text and the click
        // never go to a disabled input.
        val input = activity.findViewById<View>(R.id.userInputView)
        waitUntil("input enabled") { input.isEnabled }
        input.findViewById<EditText>(R.id.etInput).setText(text)
        input.findViewById<View>(R.id.btnSend).performClick()
    }

    /**
     * Both the welcome text and the Rechnung quick reply must show, so a test only begins once the
     * first answer's options are in place.
     */
    protected fun started() = waitUntil("welcome") { shows("Wie kann ich Ihnen helfen?") && shows("Rechnung") }

    /**
     * Reads the session id held statically by the assistant's service; the !! fails if no session
     * exists yet.
     */
    protected fun fragmentSessionId(): String =
        de.meldalio.digitalerassistent.android.api.assi.AssistantService.sessionId!!
}

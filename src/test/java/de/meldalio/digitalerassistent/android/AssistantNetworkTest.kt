/*
 * Checks how the chat behaves when it cannot reach the server. With the network removed, the text
 * is never sent, an error bubble appears, and input stays disabled until the network returns.
 * Wrong credentials stop the start at the loading error screen. Network loss is faked through
 * Robolectric's ConnectivityManager shadow, whose active network info the test clears and later
 * restores.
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

/** A lost network and wrong credentials. */
class AssistantNetworkTest : AssistantChatTestBase() {

    @Test
    fun lostNetworkDisablesInputUntilTheServerIsReachedAgain() {
        open()
        started()
        val connectivity = shadowOf(activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is saved before it is cleared, so it can be put back later; in
        // between, the shadow has no active network.
        val network = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        typeAndSend("Hallo")
        waitUntil("connection error") { shows(activity.getString(R.string.dias_error_connection_aborted)) }
        waitUntil("input disabled") { !activity.findViewById<View>(R.id.userInputView).isEnabled }
        // Proves the text was held back on the device rather than rejected by the server.
        assertTrue(server.lastCommand("textinput") == null)

        connectivity.setActiveNetworkInfo(network)
        // Input comes back without any user action once the network info is restored, and the next
        // text gets the normal answer.
        waitUntil("input enabled again") { activity.findViewById<View>(R.id.userInputView).isEnabled }
        typeAndSend("Rechnung")
        waitUntil("answer after reconnect") { shows("Rechnung als PDF") }
    }

    @Test
    fun wrongCredentialsShowTheLoadingError() {
        open(password = "wrong")
        waitUntil("error screen") { activity.findViewById<View>(R.id.errorScreenContainer).isShown }
        assertTrue(host.errors.isNotEmpty())
        // No command at all reached the server, so the failure happened before any chat command
        // was sent.
        assertTrue(server.commands.isEmpty())
        assertTrue(activity.findViewById<LoadingErrorScreen>(R.id.loadingErrorScreen).isShown)
    }
}

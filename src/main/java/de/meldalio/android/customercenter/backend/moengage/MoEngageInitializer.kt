/*
 * Wraps the app's MoEngage SDK calls and keeps their process-wide state. initialize reads the
 * enabled switch from ConnectionMode; when it is on, initialize configures the SDK builder and
 * passes its result to MoEngage, reports install or update, attaches the push, in-app and
 * background listeners, restores the saved push flag and submits the user id. Every other public
 * method except isMoengageChannelEnabled returns early while the switch is off. The id and push
 * flag are persisted through ConnectionMode so they outlive the process.
 */
package de.meldalio.android.customercenter.backend.moengage

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationManagerCompat

import com.moe.pushlibrary.MoEHelper
import com.moengage.core.MoEngage
import com.moengage.core.g_2
import com.moengage.core.m_2
import com.moengage.core.model.a
import com.moengage.inapp.e_2
import com.moengage.pushbase.b

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.moengage.callbacks.ApplicationBackgroundListener
import de.meldalio.android.customercenter.backend.moengage.callbacks.inapp.InAppCallback
import de.meldalio.android.customercenter.backend.moengage.callbacks.push.FcmEventListener
import de.meldalio.android.customercenter.backend.moengage.callbacks.push.PushKitListener
import de.meldalio.android.customercenter.model.ConnectionMode

import java.util.UUID

object MoEngageInitializer {

    val tag = "MoEngageInitializer"
    /**
     * Starts true and is only overwritten by initialize, so calls made before initialize are not
     * gated.
     */
    var isEnabled = true
    /**
     * In-memory copy of the persisted push flag: initialize loads it, and setPushFlag updates both
     * the stored value and this field.
     */
    var currenPushFlag = PushFlag.NONE
    /**
     * Set after the first submit, so submitMoEngageId passes the id to MoEHelper at most once per
     * process.
     */
    var idTransmited =  false

    private fun trackInstallOrUpdate(app: Application) {
        val type =
            if (App.installType == App.InstallType.NEW_INSTALLED) a.INSTALL else a.UPDATE
        MoEHelper.f(app.applicationContext).q(type)
    }

    fun getMoEngageId(): String {
        if(!isEnabled) return ""

        var id = ConnectionMode.moEngageId()
        // A missing or empty stored id gets a random UUID, which is saved so that later calls and
        // restarts return the same value.
        if(id.isNullOrEmpty()){
            id = UUID.randomUUID().toString()
            ConnectionMode.saveMoEngageId(id)
        }

        Log.d(tag, "\n#################################  MOENGAGE-ID   ##############################\n$id\n#######################################################################")
        return id
    }

    fun initialize() {
        isEnabled = ConnectionMode.isMoEngageEnabled()

        if(!isEnabled) {
            Log.d(tag, "MoEngage is disabled.")
            return
        }

        val app = App.instance()

        Log.d(tag, "MoEngageInitializer started.")

        val builder = MoEngage.b(app, "YOUR_MOENGAGE_APP_ID")
        builder.j(g_2.DATA_CENTER_2)
        builder.k(5)
        builder.g()
        builder.m(R.drawable.ic_notification_icon)
        builder.l(R.drawable.ic_notification_icon)
        builder.h()
        builder.i()

        MoEngage.a(builder.f())
        trackInstallOrUpdate(app)

        com.moengage.hms.pushkit.a.d.a().c(PushKitListener());
        val pushHelper = b.a()
        pushHelper.h(CustomPushMessageListener())
        com.moengage.firebase.a.e.a().c(FcmEventListener())

        m_2.e().b(ApplicationBackgroundListener())
        e_2.a().d(InAppCallback())

        // Read and set current user's register push permission status...
        currenPushFlag = PushFlag.fromInt(ConnectionMode.pushFlag())!!

        // set moEngageId, or if not set... generate and save it as well
        submitMoEngageId(app)
    }

    fun setMarketingFlag(context: Context, marketingFlag: MarketingFlag) {
        if(!isEnabled) return

        MoEHelper.f(context).u("Marketing-Flag", marketingFlag.value)
        Log.d(tag, "Marketing-Flag: $marketingFlag")
    }

    fun setPushFlag(context: Context, pushFlag: PushFlag) {
        if(!isEnabled) return

        MoEHelper.f(context).u("Push-Flag", pushFlag.value)
        Log.d(tag, "Push-Flag: $pushFlag")

        // Persisted so that initialize restores this flag on the next start.
        ConnectionMode.savePushFlag(pushFlag.value)
        currenPushFlag = pushFlag
    }


    fun submitMoEngageId(context: Context) {
        if(!isEnabled) return

        if(idTransmited) return

        val id = getMoEngageId()
        MoEHelper.f(context).s(id);
        Log.d(tag, "MoengageID set: $id");

        idTransmited = true
    }

    fun isMoengageChannelEnabled () : Boolean{
        // This method does not check isEnabled; app-wide disabled notifications return false
        // before any channel is looked at.
        if(!NotificationManagerCompat.from(App.instance()).areNotificationsEnabled()) {
            return false
        }
        // Channels exist only from API 26, so on older versions the app-wide setting alone
        // decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationManagerCompat.from(App.instance()).getNotificationChannel("moe_default_channel")
            // A missing channel counts as disabled.
            return (channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE)
        }
        return true
    }
}

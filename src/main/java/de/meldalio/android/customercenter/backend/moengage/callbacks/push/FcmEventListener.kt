/*
 * Handles two callbacks from its base class a: each RemoteMessage given to
 * onNonMoEngageMessageReceived only goes to n.a.a.j with a text prefix, and each token is handed
 * to App.setPushToken.
 */
package de.meldalio.android.customercenter.backend.moengage.callbacks.push

import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.c.a

import de.meldalio.android.customercenter.App

@Suppress("unused")
class FcmEventListener : a() {

    override fun onNonMoEngageMessageReceived(remoteMessage: RemoteMessage) {
        n.a.a.j("onNonMoEngageMessageReceived(): " + remoteMessage)
    }

    override fun onTokenAvailable(token: String) {
        n.a.a.j("onTokenAvailable(): Token Callback Received. Token: $token")
        App.getInstance().setPushToken(token)
    }
}

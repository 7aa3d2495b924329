/*
 * Overrides only onTokenAvailable: it runs the base version first, then passes the token to
 * n.a.a.j as a format argument and on to App.setPushToken.
 */
package de.meldalio.android.customercenter.backend.moengage.callbacks.push

import com.moengage.hms.pushkit.c.a

import de.meldalio.android.customercenter.App

@Suppress("unused")
class PushKitListener : a() {

    override fun onTokenAvailable(token: String) {
        super.onTokenAvailable(token)
        n.a.a.j("onTokenAvailable(): Token Callback Received. Token: %s", token)
        App.getInstance().setPushToken(token)
    }
}

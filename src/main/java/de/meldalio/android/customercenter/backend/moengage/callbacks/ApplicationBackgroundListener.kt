package de.meldalio.android.customercenter.backend.moengage.callbacks

import com.moengage.core.e0.b

import n.a.a

/**
 * Holds no state; the callback only passes one fixed message to a.j.
 */
class ApplicationBackgroundListener : b {

    override fun goingToBackground() {
        a.j(" goingToBackground(): Application going to background callback received.")
    }
}

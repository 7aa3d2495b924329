/*
 * Implements the goingToBackground callback of b and only logs an info message through Timber.
 */
package de.meldalio.android.customercenter.backend.moengage.callbacks

import com.moengage.core.e0.b

import timber.log.Timber

class ApplicationBackgroundListener : b {

    override fun goingToBackground() {
        Timber.i(" goingToBackground(): Application going to background callback received.")
    }
}

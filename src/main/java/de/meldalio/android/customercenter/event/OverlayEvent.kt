/*
 * Mutable holder for a Fragment plus two flags, laddToBackstack and backStackTag.
 */
package de.meldalio.android.customercenter.event

import androidx.fragment.app.Fragment

class OverlayEvent(
        var fragment: Fragment,
        var laddToBackstack: Boolean,
        var backStackTag: Boolean
)

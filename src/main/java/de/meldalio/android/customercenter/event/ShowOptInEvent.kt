package de.meldalio.android.customercenter.event

/**
 * The flag has no default, so every poster must choose one.
 */
class ShowOptInEvent(
        // true if is first opt in
        var firstOptIn: Boolean)

package de.meldalio.android.customercenter.view.errorhandling;

/**
 * Controls when an error is shown, or whether it is shown at all.
 */
public enum ErrorDisplayDelay
{
    SHOW_IMMEDIATELY,       // zeige sofort an
    SHOW_LATER,             // zeige verzögert an
    DONT_SHOW;              // zeige gar nicht an
}

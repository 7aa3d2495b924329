/*
 * Enumerates nine named UI triggers, such as link clicks, closing, and opening help views.
 */
package de.meldalio.android.magentaservice.eventbus;

public enum TriggerEvent {

    termsClicked,
    startVideoClicked,
    close,
    privacyClicked,
    workaroundSearchResultFragmentClosed,
    showHelpDashboard,
    closeSearch,
    openHelpContact,
    fritzWebConfiguration

}

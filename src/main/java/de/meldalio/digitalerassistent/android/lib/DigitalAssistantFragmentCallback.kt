/*
 * Declares the events the assistant fragment reports to its host: deeplinks, media URLs with
 * optional cookie headers, tracking pixels, closing, errors and return commands.
 */
package de.meldalio.digitalerassistent.android.lib

import de.meldalio.digitalerassistent.android.lib.model.DiasReturnCommandModel

interface DigitalAssistantFragmentCallback {

    fun onOpenAppComponent(deeplink: String)

    fun onOpenMediaUrl(urlToMedia: String, type: String, headerCookies: List<String>?)

    fun onTrackingEvent(pixel: String)

    fun onDigitalAssistantClose(fragment: DigitalAssistantMainFragment)

    fun onError(errorCode: Int, errorMessage: String)

    fun onReturnCommand(diasReturnCommandModel: DiasReturnCommandModel)
}

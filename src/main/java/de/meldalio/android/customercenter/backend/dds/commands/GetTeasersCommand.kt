/*
 * Fetches a list of teaser strings through DDSService.getTeasers and passes the parsed
 * TeasersResult to one of two callbacks. onListReceived gets the list. onError gets an event when
 * the result carries error messages or the request fails.
 */
package de.meldalio.android.customercenter.backend.dds.commands

import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.parsertypes.TeasersResult
import de.meldalio.android.customercenter.event.BackendCommandErrorEvent
import retrofit2.Call
import retrofit2.Response

class GetTeasersCommand(
    val onListReceived: (List<String>) -> Unit,
    val onError: (BackendCommandErrorEvent) -> Unit)
    : DDSBackendCommand() {

    override fun onResponseParsed(response: Response<*>?) {
        // The body is cast straight to TeasersResult, the parser type this command's call returns.
        val ddsResult = response?.body() as TeasersResult
        if (ddsResult.hasErrorMessages()) {
            onError(createBackendCommandErrorEvent(ddsResult))
        } else {
            onListReceived(ddsResult.teasers)
        }
    }

    override fun onErrorResponse(responseCode: Int, t: Throwable?, response: Response<*>?) {
        // onError fires only when handleErrorGeneral returns false for this code and throwable.
        if (!handleErrorGeneral(responseCode, t)) {
            onError(BackendCommandErrorEvent(this, responseCode, t))
        }
    }

    override fun getCall(): Call<*> =
        DDSService.getService().getTeasers()

}

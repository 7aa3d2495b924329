/*
 * Base for the service-and-help backend commands: it maps call failures and HTTP responses to a
 * ResponseState and sends them to one overridable error hook. A Throwable becomes TIMEOUT or
 * ERROR, and a non-200 response becomes ERROR. The default hook posts a ServiceErrorEvent on the
 * default EventBus. Subclasses override the hook, call super first and then report to their own
 * trackers.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.commands

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.backend.BackendCommand
import de.meldalio.android.customercenter.event.ServiceErrorEvent
import de.meldalio.android.customercenter.serviceandhelp.backend.ResponseState
import retrofit2.Response
import java.io.InterruptedIOException
import java.net.SocketTimeoutException

abstract class EssCommand : BackendCommand() {

    /**
     * Last HTTP status seen. It stays -1 until a subclass stores response.code(), so -1 means no
     * response arrived, for example when the call failed outright.
     */
    protected var code = -1
    protected var badData = false

    /**
     * on response parsed callback
     *
     * return void
     */
    protected fun onResponseParsed(response: Response<*>) {}

    /**
     * on response callback
     *
     * return void
     */
    protected fun onResponse(response: Response<*>) {}

    /**
     * on error response callback -> for derived command classes
     *
     * return void
     */
    protected open fun onErrorResponse(state: ResponseState) {
        EventBus.getDefault().post(ServiceErrorEvent())
    }

    override fun onErrorResponse(throwable: Throwable, response: Response<*>?) {
        if (throwable is SocketTimeoutException || throwable is InterruptedIOException) {
            this.onErrorResponse(ResponseState.TIMEOUT)
        } else {
            this.onErrorResponse(ResponseState.ERROR)
        }
    }

    override fun processResponse(response: Response<*>) {
        // Only exactly 200 counts here, so a 204 also goes to ERROR.
        if (response.code() == 200) {
            this.onResponseParsed(response)
            this.onResponse(response)
        } else {
            this.onErrorResponse(ResponseState.ERROR)
        }
    }

}

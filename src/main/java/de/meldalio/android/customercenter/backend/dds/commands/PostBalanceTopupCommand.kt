package de.meldalio.android.customercenter.backend.dds.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.parsertypes.BalanceTopupResult
import de.meldalio.android.customercenter.event.BackendErrorEvent
import de.meldalio.android.customercenter.model.SessionStore
import de.meldalio.android.customercenter.util.ListUtils
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import de.meldalio.android.customercenter.voucherrecharge.viewmodel.BalanceTopupViewModel
import m.d_2
import m.t

/**
 *
 * This command makes balance top-up requests to the DDS backend.
 * It handles constructing the request, receiving responses, and processing them.
 * Inherits from DDSBackendCommand and is intended to be used where balance top-up operations
 * are required.
 *
 */
class PostBalanceTopupCommand(var viewModel: BalanceTopupViewModel,
                              var msisdn: String,
                              var amount: String,
                              var paymentMethod: String,
                              var email: String): DDSBackendCommand() {

    override fun getCall(): d_2<*> {
        return DDSService.getService(SessionStore.getCurrentSession())
                .postBalanceTopup(msisdn, amount, paymentMethod, email)
    }

    override fun onResponseParsed(response: t<*>?) {
        // not needed
    }

    /**
     * Handles error response
     */
    override fun onErrorResponse(statusCode: Int, throwable: Throwable?, response: t<*>?) {
        // When handleErrorGeneral does not take the error, the view model still gets a fallback
        // error event, built with an empty message and ErrorResponseCode.G0x.
        if (!handleErrorGeneral(statusCode, throwable)) {
            viewModel.onTopupError(BackendErrorEvent(this, "", ErrorResponseCode.G0x))
        }
    }

    /**
     * Handles the DDS backend response and sends an event to the view
     */
    override fun processResponse(response: t<*>) {
        if (response.f()) {
            with(response.a() as BalanceTopupResult) {
                // Only the first entry of errors is tracked and shown; any later entries are
                // ignored. An empty or missing list counts as success.
                if (ListUtils.isNotEmpty(errors)) {
                    val error = errors[0]
                    // Tracking runs before the view model is told, so it fires even if the error
                    // handling there throws.
                    handleTrackingOfOtErrors(error.code)
                    viewModel.onTopupError(createBackendCommandErrorEvent(error.code, error.headline, error.endUserMessage))
                }
                else {
                    // successful response
                    viewModel.onTopupSuccess(this)
                }
            }
        }
        else {
            // Goes through onErrorResponse with no throwable, so this branch gets the same
            // fallback event as other failures.
            onErrorResponse(response.b(), null, response)
        }
    }

    /**
     * This method is used to compare the error code using the tracking feature and
     * to track the responsible error code.
     *
     * @param code of the error from the service
     */
    private fun handleTrackingOfOtErrors(code: String) {
        // Only OT01 to OT04 are tracked. Any other code skips tracking but still reaches the view
        // model.
        when (code) {
            "OT01" -> App.getModule().getTracking().trackEvent("kundencenter-app.aufladen.sofort.betrag_fehler")
            "OT02" -> App.getModule().getTracking().trackEvent("kundencenter-app.aufladen.sofort.rufnr_fehler")
            "OT03" -> App.getModule().getTracking().trackEvent("kundencenter-app.aufladen.sofort.techn_fehler")
            "OT04" -> App.getModule().getTracking().trackEvent("kundencenter-app.aufladen.sofort.zahlung_fehler")
        }
    }
}

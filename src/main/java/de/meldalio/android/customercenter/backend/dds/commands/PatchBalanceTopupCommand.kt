/*
 * Confirms a balance top-up by id through a DDS service built from the session's service settings.
 * It reports the result to the VoucherRechargeViewModel as either onTopupSuccess or onTopupError.
 * processResponse decides success or the first backend error itself, and sends every other
 * response on to onErrorResponse. Error codes OT01 to OT04 are also reported to the tracking
 * manager before the view model is told.
 */
package de.meldalio.android.customercenter.backend.dds.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.parsertypes.BalanceTopupResult
import de.meldalio.android.customercenter.event.BackendErrorEvent
import de.meldalio.android.customercenter.model.SessionStore
import de.meldalio.android.customercenter.utils.ListUtils
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import de.meldalio.android.customercenter.voucherrecharge.viewmodel.VoucherRechargeViewModel
import m.d_2
import m.t

class PatchBalanceTopupCommand(
        val viewModel: VoucherRechargeViewModel,
        var topupId: String
) : DDSBackendCommand() {

    /**
     * Codes other than OT01 to OT04 match no branch, so nothing is tracked for them.
     */
    private fun handleTrackingOfOtErrors(code: String) {
        when (code) {
            "OT01" -> {
                App.getModule().trackingManager.trackError("kundencenter-app.aufladen.sofort.betrag_fehler")
            }
            "OT02" -> {
                App.getModule().trackingManager.trackError("kundencenter-app.aufladen.sofort.rufnr_fehler")
            }
            "OT03" -> {
                App.getModule().trackingManager.trackError("kundencenter-app.aufladen.sofort.techn_fehler")
            }
            "OT04" -> {
                App.getModule().trackingManager.trackError("kundencenter-app.aufladen.sofort.zahlung_fehler")
            }
        }
    }

    override fun getCall(): d_2<*> {
        return DDSService.getService(SessionStore.getServiceSettings()).patchBalanceTopup(topupId)
    }

    override fun processResponse(response: t<*>) {
        if (response.f()) {
            // When response.f() is true, an empty body counts as success.
            if (response.a() == null) {
                viewModel.onTopupSuccess()
                return
            }
            val errors = (response.a() as BalanceTopupResult).getErrors()
            if (ListUtils.hasItems(errors)) {
                // Only the first error is tracked and shown, and any further errors in the list
                // are ignored.
                val error = errors[0]
                handleTrackingOfOtErrors(error.code)
                viewModel.onTopupError(
                        createBackendCommandErrorEvent(error.code, error.headline, error.endUserMessage)
                )
                return
            }
            // A body whose error list has no items also counts as success.
            viewModel.onTopupSuccess()
        } else {
            // The status from response.b() is passed on with no throwable, so both paths share the
            // status mapping below.
            onErrorResponse(response.b(), null, response)
        }
    }

    override fun onErrorResponse(statusCode: Int, throwable: Throwable?, response: t<*>?) {
        // This runs only if handleErrorGeneral returns false. Status 400 then becomes OT04 and is
        // tracked as the payment error. Any other status, e.g. 500, becomes UNKNOWN with no
        // tracking.
        if (!handleErrorGeneral(statusCode, throwable))
            viewModel.onTopupError(
                    if (statusCode == 400) {
                        handleTrackingOfOtErrors("OT04")
                        BackendErrorEvent(this, "", ErrorResponseCode.OT04)
                    } else {
                        BackendErrorEvent(this, "", ErrorResponseCode.UNKNOWN)
                    }
            )
    }

}

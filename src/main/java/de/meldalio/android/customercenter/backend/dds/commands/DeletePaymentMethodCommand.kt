/*
 * Deletes a payment method by id through the DDS service and reports the outcome as a
 * CommandResultEvent on the default EventBus. The event carries a success flag and a message key.
 * onResponseParsed always posts one event, while onErrorResponse posts at most one.
 */
package de.meldalio.android.customercenter.backend.dds.commands

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.parsertypes.BackendResultWithErrorCodes
import de.meldalio.android.customercenter.event.CommandResultEvent
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import m.d_2
import m.t

class DeletePaymentMethodCommand(
        var paymentId: String
) : DDSBackendCommand() {

    override fun getCall(): d_2<*>? {
        return DDSService.getService().deletePaymentMethod(paymentId)
    }

    override fun onResponseParsed(response: t<*>?) {
        // With these defaults, a null response posts success false with an empty message key.
        var success = false
        var message = ""
        if (response != null) {
            if (response.b() == 204) {
                success = true
                message = "kundencenter-app.zm.loeschen_erfolgreich"
            }
            if (response.a() != null) {
                val backendResult = response.a() as BackendResultWithErrorCodes
                if (backendResult.hasErrorCode(ErrorResponseCode.PM04)) {
                    message = "kundencenter-app.zm.loeschen_fehlgeschlagen"
                }
                // PM05 is checked after PM04, so when both codes are present the PM05 message and
                // success = true win.
                if (backendResult.hasErrorCode(ErrorResponseCode.PM05)) {
                    success = true
                    message = "kundencenter-app.zm.loeschen_ohne_autoaufladen"
                }
            }
        }
        EventBus.getDefault().post(CommandResultEvent(success, message))
    }

    override fun onErrorResponse(statusCode: Int, throwable: Throwable?, response: t<*>?) {
        // The technical-error key is posted only when the general handler returns false, so a
        // failure it already handled posts nothing here.
        if (!handleErrorGeneral(statusCode, throwable)) {
            EventBus.getDefault().post(CommandResultEvent(false, "kundencenter-app.zm.loeschen_tech_fehler"))
        }
    }
}

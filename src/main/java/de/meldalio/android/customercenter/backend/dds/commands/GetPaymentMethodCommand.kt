/*
 * Fetches the customer's payment method from the DDS service and mirrors it into the app
 * repository. Error codes on the result decide whether the stored payment details are kept,
 * cleared or replaced. PaymentMethodState is notified after every non-null result.
 */
package de.meldalio.android.customercenter.backend.dds.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.backend.dds.DDSService
import de.meldalio.android.customercenter.backend.dds.DDSServiceInterface
import de.meldalio.android.customercenter.backend.dds.parsertypes.PaymentMethodResult
import de.meldalio.android.customercenter.model.PaymentMethodState
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode
import m.d_2
import m.t

class GetPaymentMethodCommand : DDSBackendCommand() {


    override fun getCall(): d_2<*> {
        val serviceInstance: DDSServiceInterface = DDSService.getService()
        return serviceInstance.getPaymentMethod()
    }

    override fun onResponseParsed(response: t<*>?) {
        if (response == null) return
        // A null body ends here without notifying. A non-null one updates the repository and then
        // always calls notifyLoaded, even for PM01 or PM03, where nothing is written.
        val paymentMethod = response.a() as PaymentMethodResult?
        if (paymentMethod != null) {
            updateRespository(paymentMethod)
            PaymentMethodState.notifyLoaded()
        }
    }

    override fun onErrorResponse(statusCode: Int, throwable: Throwable?, response: t<*>?) {
        // The boolean from handleErrorGeneral is ignored, so nothing else happens for errors it
        // does not take.
        handleErrorGeneral(statusCode, throwable)
    }

    fun updateRespository(paymentMethod: PaymentMethodResult) {
        // The checks run in the order PM01, PM02, PM03, and the first code present wins. For
        // example, a result with both PM01 and PM02 leaves the repository untouched. Only a result
        // with none of the three writes its payment details.
        if (paymentMethod.hasErrorCode(ErrorResponseCode.PM01)) {
            // PM01: the repository stays untouched.
        } else if (paymentMethod.hasErrorCode(ErrorResponseCode.PM02)) {
            App.getModule().repository.setPaymentDetails(null)
            // PM02: null is written to the repository.
        } else if (paymentMethod.hasErrorCode(ErrorResponseCode.PM03)) {
           // PM03: same as PM01, the repository stays untouched.
        } else {
            App.getModule().repository.setPaymentDetails(paymentMethod.getPaymentDetails())
        }
    }

}

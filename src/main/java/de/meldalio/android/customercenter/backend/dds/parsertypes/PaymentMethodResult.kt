/*
 * Adds a payment detail list, which stays null until assigned, to the inherited error codes.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes

class PaymentMethodResult : BackendResultWithErrorCodes() {
    var paymentDetails : MutableList<PaymentDetail>? = null
}

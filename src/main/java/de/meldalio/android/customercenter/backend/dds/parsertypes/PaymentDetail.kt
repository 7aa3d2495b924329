/*
 * Holds one payment entry's fields. Every string starts empty and isOwnPayment starts false, so
 * unset fields never read as null; the companion holds four fixed payment-kind identifiers.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes

class PaymentDetail() {
    companion object {
        val CREDITCARD: String = "creditcard"
        val PAYPAL: String = "paypal"
        val APPLEPAY: String = "applepay_computop"
        val AMAZON: String = "amazon"
    }

    var id: String = ""
    var validForFrom: String = ""
    var validForTo: String = ""
    var status: String = ""
    var paymentService: String = ""
    var paymentInfo: String = ""
    var deletePixel: String = ""
    var viewPixel: String = ""
    var isOwnPayment: Boolean = false
}

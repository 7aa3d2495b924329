/*
 * Holds one SIM card's fields. Every string stays null and both flags stay false until assigned,
 * so readers must handle null values.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes

class SimCardType {
    var eID: String? = null
    var iccid: String? = null
    var isBlocked: Boolean = false
    var isESIM: Boolean = false
    var nickName: String? = null
    var pin_1: String? = null
    var pin_2: String? = null
    var puk_1: String? = null
    var puk_2: String? = null
    var simCardName: String? = null
    var simCardRole: String? = null
    var state: String? = null
}

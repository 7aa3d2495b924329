/*
 * Collection document result. Date entries keyed startDate and endDate also fill startDateParsed
 * and endDateParsed, and a Struct entry keyed version has its expanded MapType list prepended to
 * versionParsed.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

import java.util.Date

class CollectionResult : AbstractDocumentResult() {
    var containerHeadline: String? = null
    var containerImage: String? = null
    var headline: String? = null
    var customerFacingFlowName: String? = null
    var startPage: LinkType? = null
    var version: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var minAppVersion: String? = null

    var startDateParsed: Date? = null
    var endDateParsed: Date? = null

    var versionParsed: ArrayList<MapType> = ArrayList()

    override fun getObject(name: String?): Any? {
        return when (name) {
            "version" -> ArrayList<MapType>()
            else -> null
        }
    }
}

/*
 * Campaign document result: a StructList entry keyed actions yields one fresh ActionType per item
 * from getObject, filled reflectively and inserted at the front of actionsParsed.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class CampaignResult : AbstractDocumentResult() {
    val containerHeadline: String? = null
    val containerImage: String? = null
    val headline: String? = null
    var headerImage: LinkType? = null
    var headerText: String? = null
    var footnote: String? = null

    var actions: List<List<MapType>> = ArrayList()
    var actionsParsed: ArrayList<ActionType> = ArrayList()


    override fun getObject(name: String?): Any? {
        return when (name) {
            "actions" -> ActionType()
            else -> null
        }
    }
}

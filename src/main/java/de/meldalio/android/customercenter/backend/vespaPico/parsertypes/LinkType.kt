/*
 * Reference to another document, filled by applyJsonData for Link entries.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class LinkType {
    var id: String? = null
    var key: String? = null
    var linkType: String? = null
    var self: String? = null
}

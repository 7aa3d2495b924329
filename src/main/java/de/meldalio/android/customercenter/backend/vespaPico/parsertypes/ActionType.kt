/*
 * Holds one campaign action, created by CampaignResult.getObject and filled by reflection.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

class ActionType {
    var actionType: String? = null
    var deeplink: String? = null
    var buttonText: String? = null
    var layoutType: String? = null
    var url: String? = null
    var sso: Boolean = false
}

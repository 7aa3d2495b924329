/*
 * Holds one link's href, method and rel, each null until set.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

class ServiceSolutionLink {
    var href: String? = null
    var method: String? = null
    var rel: String? = null

}

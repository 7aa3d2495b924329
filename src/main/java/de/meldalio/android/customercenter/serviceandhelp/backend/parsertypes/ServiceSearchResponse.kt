/*
 * Holds the solutions of a service search; the list starts empty, not null.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

class ServiceSearchResponse {
    var solutions: List<ServiceCategorySolution>? = ArrayList()
}

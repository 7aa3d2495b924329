/*
 * Carries a solution category's name and id; name starts null, id starts at 0.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes

class ServiceSolutionCategory {
    var name: String? = null
    var id: Int? = 0
    }

/*
 * One typed key/value entry; applyJsonMap dispatches on its type.
 */
package de.meldalio.android.customercenter.backend.vespaPico.parsertypes

data class MapType(var type: String? = null, var key: String? = null, var value: Any? = null)

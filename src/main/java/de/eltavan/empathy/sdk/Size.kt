/*
 * Mutable width and height pair with value equality.
 */
package de.eltavan.empathy.sdk

data class Size(var width: Int, var height: Int)

/*
 * Holds a list of shop teasers, empty by default.
 */
package de.meldalio.android.customercenter.shop.backend.parsertypes

data class Teasers(val teaserList:List<ShopTeaser> = arrayListOf())

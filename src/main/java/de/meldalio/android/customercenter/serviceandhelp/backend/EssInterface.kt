/*
 * Declares the three service-and-help backend calls as annotated paths under the base URL that
 * EssService.getService configures; getService builds an implementation of this interface, and
 * each method returns d_2 typed with its response class.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend

import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceCategoriesResponse
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceCategoryResponse
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceSearchResponse

import m.b0.f_2
import m.b0.s
import m.b0.t
import m.d_2

interface EssInterface {
    @f_2("hilfe")
    fun getServiceCategories(): d_2<ServiceCategoriesResponse>

    /**
     * This is the only path with a {categoryId} placeholder, and it carries the same name as the
     * annotation on the categoryId argument.
     */
    @f_2("hilfe/category/{categoryId}")
    fun getServiceCategory(@s("categoryId") categoryId: String, @t("clientId") clientId: String): d_2<ServiceCategoryResponse>

    @f_2("hilfe/search-result")
    fun getServiceSearchResult(
        @t("clientId") clientId: String,
        @t("query") query: String,
        @t("deepSearch") deepSearch: Boolean,
        @t("maxHits") maxHits: Int,
        @t("fullContent") fullContent: Boolean
    ): d_2<ServiceSearchResponse>
}

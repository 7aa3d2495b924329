/*
 * Loads one service category by id, with a 7-second connect timeout and the ESS client id, and
 * passes the validated subcategories and solutions to CategoryStatusTracker. validateResult strips
 * entries that cannot be shown and sets badData, both for those and for solutions that only lack
 * optional fields. Notifier texts go out only when isSubBase is set, while states are reported to
 * CategoryStatusTracker in every case.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.application.AppProperties
import de.meldalio.android.customercenter.model.CategoryStatusTracker
import de.meldalio.android.customercenter.util.StringUtils
import de.meldalio.android.customercenter.serviceandhelp.backend.EssService
import de.meldalio.android.customercenter.serviceandhelp.backend.ResponseState
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceCategoryResponse
import retrofit2.Call
import retrofit2.Response

/**
 * @constructor store id of the category being requested
 *
 * @param categoryId String
 * @param isSubBase tracking is only sent if set
 */
class GetServiceCategoryCommand(var categoryId: String, val isSubBase: Boolean) : EssCommand() {

    private val CONNECT_TIMEOUT_SECONDS = 7L

    /**
     * sendTracking sends tracking if applicable
     *
     * @param trackingText tracking info to be sent
     * @return void
     */
    private fun sendTracking(trackingText: String) {
        // Every tracking text passes through here, so a command with isSubBase false reports
        // states but shows nothing.
        if(isSubBase)
            App.getModule().textNotifier.show(trackingText)
    }

    /**
     * validate removes subcategories and solutions violating constraints from passed serviceResult
     *
     * @param serviceResult ServiceCategoryResponse
     * @return ServiceCategoryResponse
     */
    private fun validateResult(serviceResult: ServiceCategoryResponse): ServiceCategoryResponse {

        // Removal happens on copies while the loops walk the original lists, so no list is
        // modified during its own iteration.
        val clonedSubCategories = ArrayList(serviceResult.subcategories)
        val clonedSolutions = ArrayList(serviceResult.solutions)

        // evaluate subcategories
        for(subcategory in serviceResult.subcategories) {
            if (StringUtils.isNullOrEmpty(subcategory.id) || StringUtils.isNullOrEmpty(subcategory.name)) {
                clonedSubCategories.remove(subcategory)
                badData = true
            }
        }

        // evaluate solutions
        for(solution in serviceResult.solutions) {
            // && binds tighter than ||: a solution is dropped if it has no web value, or if it has
            // neither title nor teaserHeadline. A missing title alone keeps it.
            if (StringUtils.isNullOrEmpty(solution.web) || StringUtils.isNullOrEmpty(solution.title) && StringUtils.isNullOrEmpty(solution.teaserHeadline)) {
                clonedSolutions.remove(solution)
                badData = true
            }
            // A missing teaser text or a null eType() only flags bad data; the solution stays in
            // the list.
            if(StringUtils.isNullOrEmpty(solution.teaserText) || solution.eType() == null)
                badData = true
        }

        // update
        serviceResult.subcategories = clonedSubCategories
        serviceResult.solutions = clonedSolutions

        return serviceResult
    }

    override fun getCall(): Call<ServiceCategoryResponse>? {
        val apiInterface = EssService.getService(CONNECT_TIMEOUT_SECONDS)

        return apiInterface?.getServiceCategory(categoryId, AppProperties.getInstance().essClientId)
    }

    override fun onErrorResponse(state: ResponseState) {
        super.onErrorResponse(state)

        if (state == ResponseState.ERROR) {
            // ERROR with code -1 or 200, such as a 200 without a body, sends no tracking text, but
            // the state is still reported below.
            if(code != -1 && code != 200)
                sendTracking(String.format("kundencenter-app.sh.sub.error.http%s.cat%s", code, categoryId))
        } else if (state == ResponseState.TIMEOUT) {
            sendTracking(String.format("kundencenter-app.sh.sub.error.time.cat%s", categoryId))
        }

        CategoryStatusTracker.reportState(state)
    }

    override fun processResponse(response: Response<*>) {

        code = response.code()
        val data = (response.body() as ServiceCategoryResponse?) ?: return onErrorResponse(ResponseState.ERROR)

        val result = validateResult(data)

        // BAD_DATA is reported before the result, and the result is sent even when both lists end
        // up empty.
        if (badData) {
            CategoryStatusTracker.reportState(ResponseState.BAD_DATA)
            sendTracking("kundencenter-app.sh.sub.error.bad.cat$categoryId")
        }

        CategoryStatusTracker.reportResult(result)

    }
}

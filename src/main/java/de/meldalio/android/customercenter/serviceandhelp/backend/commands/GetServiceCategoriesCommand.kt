/*
 * Fetches the list of service categories with a 5-second connect timeout, filters out unusable
 * entries and stores the rest in the app repository. processResponse records the HTTP code,
 * validates the body, reports SUCCESSFUL or BAD_DATA to BackendStatusTracker and then finishes it.
 * A missing body or an empty filtered list goes through onErrorResponse, which picks a notifier
 * text from the state and code before reporting the state.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.commands

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.model.BackendStatusTracker
import de.meldalio.android.customercenter.util.StringUtils
import de.meldalio.android.customercenter.serviceandhelp.backend.EssService
import de.meldalio.android.customercenter.serviceandhelp.backend.ResponseState
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceCategoriesResponse
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceCategory
import retrofit2.Call
import retrofit2.Response

class GetServiceCategoriesCommand : EssCommand() {

    private val CONNECT_TIMEOUT_SECONDS = 5L

    /**
     * validate creates a copy of passed serviceCategory-List, removing items violating constraints
     *
     * @param serviceCategories List<ServiceCategory>
     * @return List<ServiceCategory>
     */
    private fun validateResult(serviceCategories: List<ServiceCategory>): List<ServiceCategory> {

        val result = mutableListOf<ServiceCategory>()

        // check constraints ...
        for (item in serviceCategories) {
            // An entry without id or name is dropped and marks the whole result as bad data.
            if(StringUtils.isNullOrEmpty(item.id) || StringUtils.isNullOrEmpty(item.name)){
                badData = true
                continue
            }
            item.categoryType = ServiceCategory.Category.Companion.valueOf(item.name)
            // A name that maps to UNKNOWN with no description is dropped and only announced: for
            // id 42 the notifier gets the key ending teaser_42, and badData is left unchanged.
            if(item.categoryType == ServiceCategory.Category.UNKNOWN && StringUtils.isNullOrEmpty(item.description))
                App.getModule().textNotifier.show(String.format("kundencenter-app.sh.base.error.teaser_%s", item.id))
            else
                result.add(item)
        }

        return result
    }

    override fun getCall(): Call<ServiceCategoriesResponse>? {
        val essInterface = EssService.getService(CONNECT_TIMEOUT_SECONDS)

        return essInterface?.getServiceCategories()
    }

    override fun onErrorResponse(state: ResponseState) {
        super.onErrorResponse(state)

        if (state == ResponseState.ERROR) {
            // code is -1 when the call failed before any response, and 200 when the body was
            // missing or every entry was filtered out. Both show the empty-result text, while a
            // 404 shows the key ending http404.
            if(code != -1 && code != 200)
                App.getModule().textNotifier.show(String.format("kundencenter-app.sh.base.error.http%s", code))
            else
                App.getModule().textNotifier.show("kundencenter-app.sh.base.error.empty")
        } else if (state == ResponseState.TIMEOUT) {
            App.getModule().textNotifier.show("kundencenter-app.sh.base.error.time")
        }

        BackendStatusTracker.reportState(state)
    }

    override fun processResponse(response: Response<*>) {

        code = response.code()
        // A null body returns early through the error path, so the repository keeps its previous
        // categories.
        val data = (response.body() as ServiceCategoriesResponse?) ?: return onErrorResponse(ResponseState.ERROR)

        val result = validateResult(data.categories)
        if (result.isEmpty())
            return onErrorResponse(ResponseState.ERROR)

        // Partly bad data still stores the valid entries; only the reported state and the extra
        // message differ.
        if (badData) {
            BackendStatusTracker.reportState(ResponseState.BAD_DATA)
            App.getModule().textNotifier.show("kundencenter-app.sh.base.error.bad")
        } else
            BackendStatusTracker.reportState(ResponseState.SUCCESSFUL)

        App.getModule().repository.helpCategories = result
        BackendStatusTracker.finish()

    }
}

/*
 * Runs a search against the service with a 7-second connect timeout, asking for deep search, up to
 * 50 hits and no full content, and reports states and the filtered result to SearchStatusTracker.
 * It enqueues its own Retrofit call so it can keep a handle on it. cancelRequest cancels that call
 * and sets a flag that keeps the resulting failure from being reported as an error. Validation
 * edits the solution list in place and reports BAD_DATA for each flawed entry.
 */
package de.meldalio.android.customercenter.serviceandhelp.backend.commands

import de.meldalio.android.customercenter.application.AppProperties
import de.meldalio.android.customercenter.feature.search.SearchStatusTracker
import de.meldalio.android.customercenter.util.StringUtils
import de.meldalio.android.customercenter.serviceandhelp.backend.EssService
import de.meldalio.android.customercenter.serviceandhelp.backend.ResponseState
import de.meldalio.android.customercenter.serviceandhelp.backend.parsertypes.ServiceSearchResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @constructor store reference to search request string
 *
 * @param searchString String
 */
class GetServiceSearchCommand(var searchString: String) : EssCommand() {

    private val CONNECT_TIMEOUT_SECONDS = 7L

    // parameters to be used for service
    private val DEEP_SEARCH = true
    private val MAX_HITS = 50
    private var FULL_CONTENT = false

    private var searchCall: Call<ServiceSearchResponse>? = null
    /**
     * Reset by every enqueue, so calling cancelRequest before enqueue has no lasting effect.
     */
    private var requestCanceled: Boolean = false

    /**
     * validate removes solutions violating constraints from passed serviceResult
     *
     * @param serviceResult ServiceSearchResponse
     * @return ServiceSearchResponse
     */
    private fun validateResult(serviceResult: ServiceSearchResponse): ServiceSearchResponse {

        serviceResult.solutions?.also {
            val itr = it.iterator()
            while(itr.hasNext()){
                val item = itr.next()
                // A solution with no web value, or with neither title nor teaserHeadline, is
                // removed through the iterator. An item that fails both checks reports BAD_DATA
                // twice.
                if(StringUtils.isNullOrEmpty(item.web) || StringUtils.isNullOrEmpty(item.title) && StringUtils.isNullOrEmpty(item.teaserHeadline)){
                    itr.remove()
                    SearchStatusTracker.reportState(ResponseState.BAD_DATA)
                }
                if(StringUtils.isNullOrEmpty(item.teaserText) || item.eType() == null)
                    SearchStatusTracker.reportState(ResponseState.BAD_DATA)
            }
        }

        return serviceResult
    }

    /**
     * cancelRequest cancels any ongoing web service search request (needs to be initialized before)
     *
     * @return void
     */
    fun cancelRequest() {
        searchCall?.cancel()
        requestCanceled = true
    }

    override fun enqueue() {

        requestCanceled = false
        commandWasEnqueued = true

        // getCall must return a call here; if EssService provides no service, the !! throws.
        searchCall = getCall()
        searchCall!!.enqueue(object : Callback<ServiceSearchResponse> {
            override fun onFailure(call: Call<ServiceSearchResponse>, t: Throwable) {
                if(!requestCanceled)
                    this@GetServiceSearchCommand.onErrorResponse(t, null)
            }

            override fun onResponse(call: Call<ServiceSearchResponse>, response: Response<ServiceSearchResponse>) {
                this@GetServiceSearchCommand.processResponse(response)
            }
        })
    }

    override fun getCall(): Call<ServiceSearchResponse>? {
        val apiInterface = EssService.getService(CONNECT_TIMEOUT_SECONDS)
        return apiInterface?.getServiceSearchResult(AppProperties.getInstance().essClientId, searchString, DEEP_SEARCH, MAX_HITS, FULL_CONTENT)
    }

    override fun onErrorResponse(state: ResponseState) {
        super.onErrorResponse(state)
        SearchStatusTracker.reportState(state)
    }

    override fun processResponse(response: Response<*>) {

        // No HTTP code check here. With Retrofit an unsuccessful response has a null body, so it
        // lands in the ERROR path, as does a 200 without a body.
        val data = (response.body() as ServiceSearchResponse?) ?: return onErrorResponse(ResponseState.ERROR)
        val result = validateResult(data)
        SearchStatusTracker.reportResult(result)

    }
}

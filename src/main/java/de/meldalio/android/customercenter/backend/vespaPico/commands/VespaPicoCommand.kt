/*
 * Base for commands that fetch a document from an address and parse it. Subclasses supply the
 * address through getUrlRequest and consume the body text in onResponseParsed. execute sends the
 * request, then processResponse passes the body on or calls onError. initResult is the shared
 * second parsing pass that picks a concrete result class from the document type. By default,
 * onError posts a CommandErrorEvent carrying this command on the default EventBus.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands

import android.content.Context

import com.google.gson.Gson

import de.greenrobot.event.EventBus
import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.R
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.AbstractDocumentResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.CampaignResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.CollectionResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.DocumentType
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ImageResult
import de.meldalio.android.customercenter.event.CommandErrorEvent

import f.j.a.c

import java.util.Locale
import java.util.concurrent.TimeUnit

import k.c0
import k.e0
import k.g0

abstract class VespaPicoCommand {

    abstract fun getUrlRequest(): String
    abstract fun onResponseParsed(s: String)

    /**
     * Zero or less makes execute skip the g and T calls; a positive value is passed to both in
     * seconds.
     */
    open fun getTimeout(): Long
    {
        return 0
    }

    private fun getUserAgent(): String {
        val mSharedPreferences = App.getInstance().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        var testCase = mSharedPreferences.getString(App.getInstance().getString(R.string.pref_key_dds_simulator_testcase), "default");
        if (testCase == "default")
            testCase = "standard"
        if (testCase == "standard")
            return "KCAPP_ANDROID"
        else if (testCase == "1" || testCase == "2" || testCase == "3" || testCase == "4" || testCase == "5" || testCase == "6")
            return "KCAPP_ANDROID$testCase"
        else
            return "KCAPP_ANDROID_${testCase?.uppercase(Locale.getDefault())}"
    }

    /**
     * Focused on GET requests.
     */
    fun execute() {
        // An exception from getUrlRequest, from sending the request or from processResponse is
        // caught here and reported once through onError.
        try {
            // The Request URL.
            val request = e0.a()
                    .j(getUrlRequest())
                    .b()
            c.a(this, request.toString())
            val httpClient = c0.a()
            if (getTimeout() > 0) {
                httpClient
                        .g(getTimeout(), TimeUnit.SECONDS)
                        .T(getTimeout(), TimeUnit.SECONDS)
            }
            val response = httpClient
                    .d()
                    .a(request)
                    .execute()
            processResponse(response)
        } catch (e: Exception) {
            e.printStackTrace()
            onError()
        }

    }

    /**
     * Gson reads the body twice: the caller first parses it as AbstractDocumentResult to learn the
     * type, then this parses it again as the matching subclass. init always runs before parseData
     * on the chosen object.
     */
    protected open fun initResult(result: AbstractDocumentResult, s: String): AbstractDocumentResult? {
        val gson = Gson()
        var command: AbstractDocumentResult? = result
        when (result.getDocumentType()) {
            DocumentType.COLLECTION -> command = gson.fromJson(s, CollectionResult::class.java)
            DocumentType.IMAGE -> command = gson.fromJson(s, ImageResult::class.java)
            DocumentType.PAGE -> command = gson.fromJson(s, CampaignResult::class.java)
            else -> {}
        }
        command!!.init()
        command.parseData()
        return command
    }

    open fun onError() {
        EventBus.getDefault().post(CommandErrorEvent(this))
    }

    protected fun processResponse(response: g0) {
        c.a(this, response.toString())

        // Only a p() value of 200 reads the body; any other value closes the response and calls
        // onError.
        if (response.p() == 200) {
            try {
                val body = response.b()
                // A missing body is reported as an error rather than passed on as an empty string.
                if (body == null) {
                    onError()
                    return
                }
                val responseBody = body.B()
                // A Gson failure in a subclass's first parse is not caught there, so it reaches
                // this catch, which calls onError.
                onResponseParsed(responseBody)
            } catch (e: Exception) {
                e.printStackTrace()
                onError()
            }

        } else {
            response.close()
            onError()
        }
    }

}

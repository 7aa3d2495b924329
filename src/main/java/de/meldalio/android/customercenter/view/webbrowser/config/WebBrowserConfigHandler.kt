/*
 * Loads the web browser settings when initialize is called and answers lookups from two maps, one
 * keyed by webview id and one by template id. In simulator mode the JSON is fetched over HTTP in
 * the background. Otherwise it is read from a bundled asset on the calling thread. Both paths
 * parse it with Gson into loadedConfig and then call initSettings; until that happens every lookup
 * returns null.
 */
package de.meldalio.android.customercenter.view.webbrowser.config

import android.util.Log

import com.google.gson.Gson

import de.meldalio.android.customercenter.App
import de.meldalio.android.customercenter.model.ConnectionMode

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object WebBrowserConfigHandler {

    private const val TAG = "WebBrowserConfigHandler"

    /**
     * Written only by initSettings and never cleared, so a reload adds and overwrites entries.
     */
    private var idMap = mutableMapOf<String, WebViewSettings>()
    private var templatesMap = mutableMapOf<String, Template>()

    private const val default_template_id = "default_fade"

    fun initialize(){
        Log.d(TAG, "initialize")
        loadConfig()
    }

    private var loadedConfig: WebBrowserConfig?  = null

    /**
     * Returns as soon as the call is enqueued. Parsing and initSettings run later on OkHttp's
     * callback thread, and any failure is only logged.
     */
    private fun getJson(jsonUrl: String, timeout: Long) {
        try {
            val okHttpClient = OkHttpClient.Builder()
                .g(timeout, TimeUnit.MILLISECONDS)
                .T(timeout, TimeUnit.MILLISECONDS)
                .build()
            val request = Request.Builder().url(jsonUrl).build()
            okHttpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Log.e(TAG,"onFailure: ${e.toString()}")
                }
                override fun onResponse(call: Call, response: Response) {
                    // A null body gives null jsonData; Gson then returns a null config, so
                    // initSettings adds nothing.
                    val responseData = response.body()
                    val jsonData = responseData?.string()
                    Log.d(TAG,"remote-json: $jsonData")
                    try {
                        loadedConfig = Gson().fromJson(jsonData, WebBrowserConfig::class.java)
                        initSettings()
                    } catch (e: Exception) {
                        Log.e(TAG,e.toString())
                    }
                }
            })
        } catch (e: Exception) {
            Log.e(TAG,e.toString())
        }
    }

    /**
     * A later entry with a duplicate id replaces an earlier one. The method is locked because the
     * remote path calls it from the network callback thread.
     */
    @Synchronized
    fun initSettings(){
        loadedConfig?.viewSettings?.forEach { settings ->
            idMap[settings.webviewId] = settings
        }
        loadedConfig?.templates?.forEach { template ->
            templatesMap[template.templateId] = template
        }
    }

    private fun loadConfig() {
        if(!ConnectionMode.isSimulator()){
            loadLocalJson()
        }else {
            val productionUrl = "https://api.example/simulator/mma-intern/browserbaukasten"
            getJson(productionUrl, 5000)
        }
    }

    private fun loadLocalJson(){
        val app = App.getModule()
        // Nothing here catches errors, so a missing asset or malformed JSON throws out of
        // initialize.
        val json: String = app.appContext.assets.open("webbrowser_settings/browserbaukasten.json")
            .bufferedReader().use { it.readText() }
        Log.d(TAG,"local-json: $json")
        loadedConfig = Gson().fromJson(json, WebBrowserConfig::class.java)
        initSettings()
    }

    // Template-Id wird in der ViewSettings definiert durch das Template, was verwendet werden soll
    // Wenn die webViewId nicht in the idMap existiert oder das Template nicht in der templatesMap
    // wird das default Template verwendet
    @Synchronized
    fun getTemplateByTemplateId(templateId: String?): Template? {
        // Example: with "a" and "default_fade" loaded, "a" gives template a, "b" gives the default
        // and null gives null. An empty map or a missing default also gives null.
        if(templatesMap.isNotEmpty() && templateId != null && templatesMap.containsKey(templateId)){
            return templatesMap[templateId]
        }else if(templatesMap.isNotEmpty() && templateId != null && templatesMap.containsKey(default_template_id)){
            return templatesMap[default_template_id]
        }else {
            return null
        }
    }

    /**
     * An unknown or null webview id goes straight to the default template, while a known id whose
     * templateId is null yields null.
     */
    fun getTemplateByWebViewId(webviewId: String?): Template? {
        val webPageSettings = getWebPageSettings(webviewId)
        return if(webPageSettings != null){
            getTemplateByTemplateId(webPageSettings.templateId)
        }else{
            getTemplateByTemplateId(default_template_id)
        }
    }

    @Synchronized
    fun getWebPageSettings(webviewId: String?): WebViewSettings? {
        return if(idMap.isNotEmpty() && webviewId != null && idMap.containsKey(webviewId)){
            idMap[webviewId]
        }else{
            null
        }
    }
}

/*
 * Fetches one campaign document and hands it to LanguageManager. getUrlRequest puts the campaign
 * key into the request address and adds the language suffix for collections. onResponseParsed
 * rejects a document of any other type through onError; otherwise it stores the typed result with
 * LanguageManager.setCampaignResult.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands

import com.google.gson.Gson

import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.AbstractDocumentResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.DocumentType
import de.meldalio.android.customercenter.model.LanguageManager

import f.j.a.c

@Suppress("unused")
class GetCampaignCommand(
    var campaignKey: String,
    val targetDocuType: DocumentType
) :
    VespaPicoCommand() {

    override fun getUrlRequest(): String {
        // Example: key "promo" with suffix "en" becomes "promo.en" for a COLLECTION, while every
        // other type keeps the key as given.
        if (targetDocuType == DocumentType.COLLECTION) {
            campaignKey += "." + LanguageManager.getKeySuffix()
        }
        val url =
            String.format("https://www.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma", campaignKey)

        c.a(this, "Vespa pico URL: $url")

        return String.format("https://www.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma", campaignKey)
    }

    override fun onResponseParsed(s: String) {
        val result = Gson().fromJson(s, AbstractDocumentResult::class.java)
        if (result.type != targetDocuType) {
            onError()
            return
        }
        try {
            LanguageManager.setCampaignResult(initResult(result, s))
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
        }
    }

}

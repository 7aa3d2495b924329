/*
 * Loads the service-icon document and reports the outcome to ServiceIconsManager. The main
 * constructor builds the address from a key. The secondary one fixes the expected type to IMAGE
 * and stores a full address, which getUrlRequest returns as is. A parsed document of another type,
 * or one whose initResult throws, ends in onError. Here onError calls
 * ServiceIconsManager.onIconsFailed instead of posting the base class's event.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands

import com.google.gson.Gson

import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.AbstractDocumentResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.DocumentType
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.serviceicons.manager.ServiceIconsManager

import f.j.a.c

class GetIconsDocumentCommand(var key: String, private val targetDocuType: DocumentType) : VespaPicoCommand() {

    /**
     * Stays null with the main constructor; a null or empty value makes getUrlRequest build the
     * address from key.
     */
    private var overrideUrl: String? = null

    constructor(url: String) : this("", DocumentType.IMAGE) {
        overrideUrl = url
    }

    override fun getUrlRequest(): String {
        if (overrideUrl == null || overrideUrl!!.isEmpty()) {
            if (targetDocuType == DocumentType.COLLECTION) {
                // When getExtraKey returns "no_extra_key", the key stays unchanged; any other
                // value is appended after a dot, so key "icons" with extra key "beta" gives
                // "icons.beta".
                if (ApplicationPreferencesManager.getInstance().getExtraKey() != "no_extra_key") {
                    key += "." + ApplicationPreferencesManager.getInstance().getExtraKey()
                }
            }

            val url =
                String.format(
                    "https://www.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma",
                    key
                )

            c.a(this, "ServiceIcon URL: $url")

            return String.format("https://www.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma", key)
        } else {
            return overrideUrl!!
        }
    }

    override fun getTimeout(): Long {
        // Because this is above zero, execute passes 5 in seconds to both timeout calls.
        return 5
    }

    override fun onResponseParsed(s: String) {
        c.a(this, s)
        val result = Gson().fromJson(s, AbstractDocumentResult::class.java)
        if (result.type != targetDocuType) {
            onError()
            return
        }
        try {
            ServiceIconsManager.onIconsLoaded(initResult(result, s))
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
            c.a(this, "init result occurs error")
        }
    }

    override fun onError() {
        ServiceIconsManager.onIconsFailed()
    }

    companion object {
        const val PRODUCTION_URL =
            "https://www.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma"
        const val SIMULATOR_URL =
            "https://pxapi0.vse.telekom-dienste.de/simulator/ccp/headless-api/tech/phoenix-headless-v2/%s?cnsmr=mma"
        const val TEST_URL =
            "https://hsp-qa2.meldalio.de/tech/phoenix-headless-v2/%s?cnsmr=mma"
    }

}

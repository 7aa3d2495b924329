/*
 * Loads shop content and reports it to ShopContentManager. The address is the shop URL stored in
 * ApplicationPreferencesManager, unless the secondary constructor supplied a non-empty override;
 * that constructor also fixes the expected type to IMAGE. The response is checked against
 * targetDocuType, then this class's initResult turns it into a typed result, which goes to
 * onShopContentLoaded. A type mismatch or an exception ends in onError, which sends a DEFAULT
 * BackendErrorEvent to ShopContentManager.
 */
package de.meldalio.android.customercenter.backend.vespaPico.commands

import com.google.gson.Gson

import de.meldalio.android.customercenter.application.ApplicationPreferencesManager
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.AbstractDocumentResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.CampaignResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.DocumentType
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ImageResult
import de.meldalio.android.customercenter.backend.vespaPico.parsertypes.ShopCollectionResult
import de.meldalio.android.customercenter.event.BackendErrorEvent
import de.meldalio.android.customercenter.shop.manager.ShopContentManager
import de.meldalio.android.customercenter.view.errorhandling.ErrorResponseCode

import f.j.a.c

@Suppress("unused")
class GetShopContentCommand(private val targetDocuType: DocumentType) : VespaPicoCommand() {

    private var overrideUrl: String? = null

    constructor(url: String) : this(DocumentType.IMAGE) {
        overrideUrl = url
    }

    override fun getUrlRequest(): String {
        if (overrideUrl == null || overrideUrl!!.isEmpty()) {
            // targetDocuType plays no part in the address; it is only used to check the response.
            val url = ApplicationPreferencesManager.getInstance().getShopUrl()

            c.a(this, "Shop URL: $url")

            return url
        } else {
            c.a(this, "Shop URL: $overrideUrl")
            return overrideUrl!!
        }
    }

    override fun getTimeout(): Long {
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
            ShopContentManager.onShopContentLoaded(initResult(result, s))
        } catch (e: Exception) {
            onError()
            e.printStackTrace()
            c.a(this, "init result occurs error")
        }
    }

    /**
     * Matches the base version except that collections parse as ShopCollectionResult rather than
     * CollectionResult; for any other type the first-pass result is kept and still gets init and
     * parseData.
     */
    override fun initResult(result: AbstractDocumentResult, s: String): AbstractDocumentResult? {
        var result = result
        val gson = Gson()
        when (result.type) {
            DocumentType.COLLECTION -> result = gson.fromJson(s, ShopCollectionResult::class.java)
            DocumentType.IMAGE -> result = gson.fromJson(s, ImageResult::class.java)
            DocumentType.PAGE -> result = gson.fromJson(s, CampaignResult::class.java)
        }
        result!!.init()
        result.parseData()
        return result
    }

    override fun onError() {
        ShopContentManager.onShopContentError(BackendErrorEvent(ErrorResponseCode.DEFAULT))
    }

}

/*
 * Exposes a parsed teaser list read-only, defaulting to empty, alongside inherited error codes.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes

class TeasersResult: BackendResultWithErrorCodes() {
    private val teaserList: List<String> = emptyList()

    val teasers: List<String>
        get() = teaserList
}

package de.meldalio.android.customercenter.backend.dds.parsertypes

/**
 *
 * Represents an MH document item of a reoDocList
 * together with its contract source
 *
 */
class ReoDocListTypeMH : ReoDocListType() {
    /**
     * UNKNOWN's empty nameStr is never matched during lookup. It is only the fallback.
     */
    enum class ContractSourceType(val nameStr: String) {
        MH_ACCESS("mh_access"),
        MH_NON_ACCESS("mh_non_access"),
        UNKNOWN("")
    }

    var contractSource : String? = null
        private set

    fun getContractSourceType() : ContractSourceType {
        // Matching is exact and case-sensitive. A null, empty or unrecognised contractSource gives
        // UNKNOWN.
        return when (contractSource) {
            ContractSourceType.MH_ACCESS.nameStr -> {
                ContractSourceType.MH_ACCESS
            }
            ContractSourceType.MH_NON_ACCESS.nameStr -> {
                ContractSourceType.MH_NON_ACCESS
            }
            else -> {
                ContractSourceType.UNKNOWN
            }
        }
    }

    /**
     *
     * Returns true, as this document is an MH document
     *
     */
    fun isMHDoc(): Boolean = true
}

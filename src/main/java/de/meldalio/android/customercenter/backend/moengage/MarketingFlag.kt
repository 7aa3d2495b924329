/*
 * Marketing flag states; setMarketingFlag sends each one's integer value with the Marketing-Flag
 * key.
 */
package de.meldalio.android.customercenter.backend.moengage

enum class MarketingFlag(val value: Int) {
    NONE(0),
    REQUESTED(1),
    DECLINED(2)
}

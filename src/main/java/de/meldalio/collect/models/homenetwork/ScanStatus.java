/*
 * Lists the scan states, which Gson writes as the camel-case names given in @SerializedName.
 */
package de.meldalio.collect.models.homenetwork;

import com.google.gson.annotations.SerializedName;

public enum ScanStatus {
    @SerializedName("notBlacklisted")
    NOT_BLACKLISTED,
    @SerializedName("blacklisted")
    BLACKLISTED,
    @SerializedName("forced")
    FORCED
}

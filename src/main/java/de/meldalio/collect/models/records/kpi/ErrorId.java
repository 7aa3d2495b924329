/*
 * Classifies an error as HTTP, WISPR or app exception; WifiErrorLogRecord stores it by constant
 * name, as with ErrorCase.
 */
package de.meldalio.collect.models.records.kpi;

import com.google.gson.annotations.SerializedName;

public enum ErrorId {

    @SerializedName("http")
    HTTP,
    @SerializedName("wispr")
    WISPR,
    @SerializedName("appException")
    APP_EXCEPTION

}

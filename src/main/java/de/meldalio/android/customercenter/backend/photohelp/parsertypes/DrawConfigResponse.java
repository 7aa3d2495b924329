/*
 * Wraps the draw config reply. isSuccessful is true only for status 200, and getDrawConfig returns
 * the nested config, which stays null if the JSON had no "config" key.
 */
package de.meldalio.android.customercenter.backend.photohelp.parsertypes;

import com.google.gson.annotations.SerializedName;

import java.net.HttpURLConnection;

public class DrawConfigResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("config")
    private DrawConfig drawConfig;

    public DrawConfig getDrawConfig() {
        return drawConfig;
    }

    public boolean isSuccessful(){
        return status == HttpURLConnection.HTTP_OK;
    }
}

/*
 * Holds the parsed draw configuration: mode, protocol version and drawing parameters. The drawing
 * getters read agent-side values through drawParams and throw if it is null. setDefaultParams
 * replaces drawParams with one built from the DrawParams constructor defaults.
 */
package de.meldalio.android.customercenter.backend.photohelp.parsertypes;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents the JSON response from the draw config request call.
 */
public class DrawConfig implements Serializable {
    @SerializedName("mode")
    private String mode;

    @SerializedName("protocolVersion")
    private String protocolVersion;

    @SerializedName("params")
    private DrawParams drawParams;

    public void setDefaultParams() {
        drawParams = new DrawParams();
    }

    public int getLineWidth() {
        return drawParams.getLineWidth();
    }

    public int getMouseMoveStep() {
        return drawParams.getMouseMoveStep();
    }

    public int getMouseMoveDelay() {
        return drawParams.getMouseMoveDelay();
    }

    public String getPaintColor() {
        return drawParams.getPaintColor();
    }

    public String getProtocolVersion(){
        return protocolVersion;
    }
}

/*
 * Reports two login requirements: whether a username must be supplied and whether a button press
 * is needed. Both flags are stored as given, and with the no-argument constructor both default to
 * false until set.
 */
package de.meldalio.tr064communication.device.response;

public class FritzBoxLoginReqResponse extends BaseResponse {

    private boolean usernameNeeded;

    private boolean buttonNeeded;

    public FritzBoxLoginReqResponse(){

    }

    public FritzBoxLoginReqResponse(boolean usernameNeeded, boolean buttonNeeded) {
        this.usernameNeeded = usernameNeeded;
        this.buttonNeeded = buttonNeeded;
    }

    public boolean isUsernameNeeded() {
        return usernameNeeded;
    }

    public void setUsernameNeeded(boolean usernameNeeded) {
        this.usernameNeeded = usernameNeeded;
    }

    public boolean isButtonNeeded() {
        return buttonNeeded;
    }

    public void setButtonNeeded(boolean buttonNeeded) {
        this.buttonNeeded = buttonNeeded;
    }

}

/*
 * Holds the result of a button authentication query: a GetState.STATE value, a token and a methods
 * string. All three are stored exactly as given, and the no-argument constructor leaves each of
 * them null until a setter is called.
 */
package de.meldalio.tr064communication.device.response;

import de.meldalio.tr064communication.tr64.v1.Auth.GetState;

public class ButtonAuthResponse extends BaseResponse{

    private GetState.STATE state;
    private String token;
    private String methods;

    public ButtonAuthResponse(){

    }

    public ButtonAuthResponse(GetState.STATE state, String token, String methods) {
        this.state = state;
        this.token = token;
        this.methods = methods;
    }

    public GetState.STATE getState() {
        return state;
    }

    public void setState(GetState.STATE state) {
        this.state = state;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMethods() {
        return methods;
    }

    public void setMethods(String methods) {
        this.methods = methods;
    }

}

/*
 * Token reply parsed from JSON, in which access, refresh and id token are each null when absent.
 * getUserinfo decodes the id token into a Userinfo, or returns null when there is no id token.
 */
package de.meldalio.auth.sso;

import android.content.Context;

import de.meldalio.auth.sso.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenResponse extends JSONBase
{
    public String accessToken = null;
    public String refreshToken = null;
    public String idToken = null;

    public TokenResponse(String response) throws JSONException
    {
        JSONObject json = new JSONObject(response);
        this.accessToken = this.getJsonObjectKey(json, "access_token");
        this.refreshToken = this.getJsonObjectKey(json, "refresh_token");
        this.idToken = this.getJsonObjectKey(json, "id_token");
    }
    
    public Userinfo getUserinfo(Context context) {
    		return StringUtils.isEmpty(idToken) ? null : new Userinfo(idToken, context);
    }
}

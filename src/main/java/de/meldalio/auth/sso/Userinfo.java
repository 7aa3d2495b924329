/*
 * Reads the email claim from an id token by taking the second dot-separated part,
 * Base64url-decoding it as UTF-8 and parsing it as JSON. A payload that is not JSON is logged and
 * leaves email null.
 */
package de.meldalio.auth.sso;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class Userinfo extends JSONBase
{
	public String email = null;
	
    public Userinfo(String idToken, Context context) {
    		String token;
		try {
			String payload = idToken.split("\\.")[1];
			token = new String(Base64.decode(payload, Base64.URL_SAFE), "UTF-8");
			JSONObject json = new JSONObject(token);
			this.email = this.getJsonObjectKey(json, "urn:telekom.com:email");
		} catch (UnsupportedEncodingException | JSONException e) {
			Log.d(this.getClass().getName(), context.getString(R.string.sso_error_ignored_read_user_info), e);
		}
    		
    }
}

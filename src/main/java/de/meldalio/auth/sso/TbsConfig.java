/*
 * Parsed discovery document holding the token, authorization and revocation endpoints and the
 * desktop and mobile registration and recovery URLs. All seven keys are required: getString throws
 * JSONException when any one is missing, and loadConfig reports that as INTERNAL_ERROR.
 */
package de.meldalio.auth.sso;

import org.json.JSONException;
import org.json.JSONObject;

public class TbsConfig
{
    public String authorizationEndpoint;
    public String tokenEndpoint;
    public String revocationEndpoint;
    public String registerMailUrl;
    public String registerMailMobileUrl;
    public String recoveryUrl;
    public String recoveryMobileUrl;
    
    public TbsConfig(String jsonResponse) throws JSONException
    {
        JSONObject json = new JSONObject(jsonResponse);
        this.tokenEndpoint = json.getString("token_endpoint");
        this.authorizationEndpoint = json.getString("authorization_endpoint");
        this.recoveryUrl = json.getString("recovery_url");
        this.recoveryMobileUrl = json.getString("recovery_mobile_url");
        this.registerMailUrl = json.getString("email_reg_url");
        this.registerMailMobileUrl = json.getString("email_reg_mobile_url");
        this.revocationEndpoint = json.getString("revocation_endpoint");
    }
}

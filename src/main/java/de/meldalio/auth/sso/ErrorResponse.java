/*
 * Holds an error reply from the token server, either parsed from a JSON body with error and
 * error_description (each null when absent) or built directly, and maps the error string to an
 * ErrorCode.
 */
package de.meldalio.auth.sso;

import de.meldalio.auth.sso.lib.ErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends JSONBase
{
    public String error;
    public String errorDescription;
    
    public ErrorResponse(String response) throws JSONException
    {
        JSONObject json = new JSONObject(response);
        this.error = this.getJsonObjectKey(json, "error");
        this.errorDescription = this.getJsonObjectKey(json, "error_description");
    }
    
    public ErrorResponse(String error, String message)
    {
        this.error = error;
        this.errorDescription = message;
    }
    
    public ErrorCode getErrorCode()
    {
        return ErrorCode.forErrorResponse(this.error);
    }
}

/*
 * Wraps one numeric gateway error code and turns it into a localized, user-facing message through
 * string resources. The constants form two groups: hotspot result codes and FON codes in the 900
 * range. getErrorMessage(Context) only unwraps the Resources and delegates to the Resources
 * overload, where a switch picks the string. Any code that is not listed, including
 * WISPR_UNKNOWN_ERROR itself, falls through to the generic unknown-error message.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.common.base.MoreObjects;

import de.meldalio.android.connectivitymanagement.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WisprAuthenticationErrorModel {

    /**
     * Public so callers outside the package can build an error with no known code; it has no case
     * in the switch and therefore yields the generic unknown-error string.
     */
    public static final int WISPR_UNKNOWN_ERROR = -111;
    //hotspot error
    static final int WISPR_LOGIN_FAILED = 100;
    /**
     * Package-private constants: code outside this package passes raw ints, which must equal these
     * values to get a specific message.
     */
    static final int WISPR_AUTH_SERVER_ERR = 102;
    static final int WISPR_NETWORK_ADMIN_ERROR = 105;
    static final int WISPR_LOGOFF_SUCCEEDED = 150;
    static final int WISPR_LOGIN_ABORTED = 151;
    static final int WISPR_INVALID_SESSION = 152;
    static final int WISPR_PROXY_DETECTION_OP = 200;
    static final int WISPR_INVALID_WISPR_REQ = 252;
    static final int WISPR_MTU_AAA_MESS_TOO_BIG = 253;
    static final int WISPR_PROTOCOL_ERROR = 254;
    static final int WISPR_ACCESS_GATEWAY_INTERNAL_ERROR = 255;

    //fon error
    static final int WISPR_FON_NOT_ENOUGH_CREDIT = 901;
    static final int WISPR_FON_INVALID_CREDENTIALS = 902;
    static final int WISPR_FON_BLACKLISTED = 903;
    static final int WISPR_FON_USER_LIMIT_EXCEEDED = 905;
    static final int WISPR_FON_HOTSPOT_LIMIT_EXCEEDED = 906;
    static final int WISPR_FON_NOT_AUTHORIZED  = 907;
    static final int WISPR_FON_CUSTOMIZED_PARTNER_ERROR = 908;
    static final int WISPR_FON_INTERNAL_ERROR = 909;
    static final int WISPR_FON_UNKNOWN_ERROR = 910;
    static final int WISPR_FON_INVALID_TEMPORARY_CREDENTIAL = 911;
    static final int WISPR_FON_AUTHORIZATION_CONN_ERROR = 912;


    /**
     * Marker with SOURCE retention and no values; it documents the int parameter but enforces
     * nothing, so any int is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WisprErrorCode{}

    /**
     * Stored unchanged; it only gains meaning through the switch in getErrorMessage.
     */
    private final int errorCode;

    public WisprAuthenticationErrorModel(@WisprErrorCode int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Needs a non-null Context; the string is resolved against that Context's resources and so
     * follows its locale.
     */
    public String getErrorMessage(Context context){
        return  getErrorMessage(context.getResources());
    }

    /**
     * Maps errorCode to a resource string: each case loads one string and the default covers
     * everything else. For example, 902 gives wispr_fon_exception_invalid_credential, while 101 or
     * -111 match no case and give wispr_unknown_error.
     */
    public String getErrorMessage(Resources resources){
        String errorMessage;
        switch (errorCode){
            case WISPR_LOGIN_FAILED:
                errorMessage = resources.getString(R.string.wispr_failed);
                break;
            case WISPR_AUTH_SERVER_ERR:
                errorMessage = resources.getString(R.string.wispr_auth_server_timeout);
                break;
            case WISPR_NETWORK_ADMIN_ERROR:
                errorMessage = resources.getString(R.string.wispr_network_admin_error);
                break;
            // The logoff-succeeded code is handled here like the error codes and gets its own
            // message.
            case WISPR_LOGOFF_SUCCEEDED:
                errorMessage = resources.getString(R.string.wispr_logooff_succeeded);
                break;
            case WISPR_LOGIN_ABORTED:
                errorMessage = resources.getString(R.string.wispr_login_aborted);
                break;
            case WISPR_INVALID_SESSION:
                errorMessage = resources.getString(R.string.wispr_invalid_session);
                break;
            case WISPR_PROXY_DETECTION_OP:
                errorMessage = resources.getString(R.string.wispr_proxy_detect_operation);
                break;
            case WISPR_INVALID_WISPR_REQ:
                errorMessage = resources.getString(R.string.wispr_invalid_state);
                break;
            case WISPR_MTU_AAA_MESS_TOO_BIG:
                errorMessage = resources.getString(R.string.wispr_message_too_big);
                break;
            case WISPR_PROTOCOL_ERROR:
                errorMessage = resources.getString(R.string.wispr_protocol_err);
                break;
            case WISPR_ACCESS_GATEWAY_INTERNAL_ERROR:
                errorMessage = resources.getString(R.string.wispr_accesss_gateway_internal_error);
                break;
            case WISPR_FON_NOT_ENOUGH_CREDIT:
                errorMessage = resources.getString(R.string.wispr_fon_not_enough_credit);
                break;
            case WISPR_FON_INVALID_CREDENTIALS:
                errorMessage = resources.getString(R.string.wispr_fon_exception_invalid_credential);
                break;
            case WISPR_FON_BLACKLISTED:
                errorMessage = resources.getString(R.string.wispr_fon_blacklisted);
                break;
            case WISPR_FON_USER_LIMIT_EXCEEDED:
                errorMessage = resources.getString(R.string.wispr_fon_user_limit_exceeded);
                break;
            case WISPR_FON_HOTSPOT_LIMIT_EXCEEDED:
                errorMessage = resources.getString(R.string.wispr_fon_hotspot_limit_exceeded);
                break;
            // Shares the invalid-credential message with WISPR_FON_INVALID_CREDENTIALS instead of
            // having its own string.
            case WISPR_FON_NOT_AUTHORIZED:
                errorMessage = resources.getString(R.string.wispr_fon_exception_invalid_credential);
                break;
            case WISPR_FON_CUSTOMIZED_PARTNER_ERROR:
                errorMessage = resources.getString(R.string.wispr_fon_customized_partner_error);
                break;
            case WISPR_FON_INTERNAL_ERROR:
                errorMessage = resources.getString(R.string.wispr_fon_internal_error);
                break;
            case WISPR_FON_UNKNOWN_ERROR:
                errorMessage = resources.getString(R.string.wispr_fon_unknown_error);
                break;
            case WISPR_FON_INVALID_TEMPORARY_CREDENTIAL:
                errorMessage = resources.getString(R.string.wispr_fon_invalid_temporary_credential);
                break;
            case WISPR_FON_AUTHORIZATION_CONN_ERROR:
                errorMessage = resources.getString(R.string.wispr_fon_authorization_connection_error);
                break;
            // Catches every code not listed above, so errorMessage is always assigned before the
            // return.
            default:
                errorMessage = resources.getString(R.string.wispr_unknown_error);
                break;
        }
        return errorMessage;
    }

    /**
     * Shows only the numeric code, because resolving the message requires Resources, which
     * toString does not have.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("errorCode", errorCode)
                .toString();
    }
}

/*
 * Reads a debug error case from the app's private "AppPreferences" store and maps it onto the
 * ErrorCase enum, falling back to NO_ERROR.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

import android.content.Context;
import android.content.SharedPreferences;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.R;

public class DebugErrorcaseManager {

    private static DebugErrorcaseManager instance;

    public static final String DEFAULT_PASSWORD = "start123";


    public enum ErrorCase{
        NO_ERROR,
        WLAN_CHECK_SUCCESS,
        WIFI_SSID_NOT_FOUND_IN_LIST,
        NO_WIFI_FOUND,
        WRONG_PASSWORD
    }

    private DebugErrorcaseManager(){
    }

    public static DebugErrorcaseManager getInstance(){
        if(instance==null) {
            return new DebugErrorcaseManager();
        }
        return instance;
    }

    /**
     * The stored text is compared with each enum name while ignoring case. For example,
     * "wrong_password" yields WRONG_PASSWORD. A missing key reads as "NO_ERROR", and text that
     * matches no name leaves the NO_ERROR default in place.
     */
    public ErrorCase getErrorcase(){
        ErrorCase caseToReturn = ErrorCase.NO_ERROR;
        SharedPreferences settings = App.getInstance().getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
        String errorCase = settings.getString(App.getInstance().getString(R.string.pref_key_dslh_error_cases), "NO_ERROR");
        for(ErrorCase possibleCase : ErrorCase.values()){
            // The null check covers a key that is present but holds a null string, because the
            // default applies only when the key is absent.
            if(errorCase != null && errorCase.equalsIgnoreCase(possibleCase.name())){
                caseToReturn = possibleCase;
                break;
            }
        }
        return caseToReturn;
    }
}

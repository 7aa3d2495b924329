/*
 * Defines the button sets an error dialog can offer. Each set holds string resource ids for a
 * positive, negative and neutral button and a checkbox label, with 0 in unused slots. No constant
 * here fills the neutral or checkbox slot. fromOrdinal maps a stored ordinal back to a constant,
 * so stored ordinals only stay valid while the constant order is kept.
 */
package de.meldalio.android.customercenter.view.errorhandling;

import de.meldalio.android.customercenter.R;

public enum ErrorControls
{
	OK_ONLY(R.string.dialog_button_ok, 0, 0, 0),
    BACK_ONLY(R.string.dialog_button_back, 0, 0, 0),
    RELOGIN_ONLY(R.string.dialog_button_login, 0, 0, 0),
    CLOSE_ONLY(R.string.dialog_button_close, 0, 0, 0),
    RELOAD_ONLY(R.string.dialog_button_reload, 0, 0, 0),
    LOAD_PREPAID_ONLY(R.string.dialog_button_load_prepaid, 0, 0, 0),

    OK_CANCEL(R.string.dialog_button_ok, R.string.dialog_button_cancel, 0, 0),
    POWERSETTINGS_CLOSE(R.string.permission_request_configurations, R.string.dialog_button_close, 0, 0),
    RELOAD_CANCEL(R.string.dialog_button_reload, R.string.dialog_button_cancel, 0, 0),
    RETRY_CANCEL(R.string.dialog_button_retry, R.string.dialog_button_cancel, 0, 0),
    /**
     * Reload is the positive button and close the negative one, the reverse of the order in the
     * name.
     */
    CLOSE_RELOAD(R.string.dialog_button_reload, R.string.dialog_button_close, 0, 0),
    BACK_TO_INVOICE_OVERVIEW(R.string.invoice_details_back_to_overview_button_string, 0, 0, 0),
    PHOTOSHARE_LIVE_BACKBUTTON_DIALOG(R.string.photo_help_live_session_backbutton_dialog_button1, R.string.photo_help_live_session_backbutton_dialog_button2, 0, 0),
    PHOTOSHARE_LIVE_CLOSEBUTTON_DIALOG(R.string.photo_help_live_session_closebutton_dialog_button1, R.string.photo_help_live_session_closebutton_dialog_button2, 0, 0),
    SPEEDTEST_CLEARLIST_DIALOG(R.string.speedtest_clear_recents_dialog_text, R.string.dialog_button_cancel, 0, 0),

    ;

    public int positiveButtonTextResourceId;
    public int negativeButtonTextResourceId;
    public int neutralButtonTextResourceId;
    public int checkboxTextResourceId;

    ErrorControls(int positiveButtonTextResourceId, int negativeButtonTextResourceId, int neutralButtonTextResourceId, int checkboxTextResourceId)
    {
        this.positiveButtonTextResourceId = positiveButtonTextResourceId;
        this.negativeButtonTextResourceId = negativeButtonTextResourceId;
        this.neutralButtonTextResourceId = neutralButtonTextResourceId;
        this.checkboxTextResourceId = checkboxTextResourceId;
    }
    
    /**
     * Returns null for ordinals at or beyond the count of constants. With the 15 constants here,
     * ordinal 14 gives SPEEDTEST_CLEARLIST_DIALOG and 15 gives null.
     */
    public static ErrorControls fromOrdinal( int ordinalValue )
    {
        if ( values().length <= ordinalValue )
        {
            return null;
        }
        else
        {
            // values() yields a new array on each call, so this lookup allocates a new array every
            // time.
            return values()[ordinalValue];
        }
    }
}

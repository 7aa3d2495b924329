/*
 * Holds the exchange failure reasons, five integer request codes and six string keys whose values
 * equal their constant names, with no logic.
 */
package de.meldalio.tr064communication.utils;

/**
 * Contains error codes and extra keys for the router exchange process
 *
 */
public class ExchangeRouterUtils {

    /**
     * Reason for errors in the exchange process
     */
    public enum ExchangeRouterError {
        /**
         * Constants get ordinal() values in declaration order, so inserting or reordering them
         * shifts those values.
         */
        NONE, EXCHANGE_NOT_ALLOWED, SCAN_QR_CODE_MISSING_SERIAL, SCAN_QR_CODE_MISSING_OUI,
        SCAN_QR_CODE_PERMISSION_DENIED, ACS_COPY_FAILED, ACS_DEVICE_NOT_READY, ACS_TELEPHONE_NOT_READY, ROUTER_NOT_ONLINE,
        COMPLETE_EXCHANE_FAILED, CONNECT_TO_WIFI_PERMISSION_DENIED, CONNECT_TO_WIFI_FAILED, WRITE_WLAN_FAILED, WRITE_TELEPHONY_FAILED,
        UNKNOWN
    }

    /**
     * These codes use the distinct values 4321 to 4325, declared out of numeric order, so a new
     * code must avoid all five.
     */
    public static final int EXCHANGE_ERROR_REQUEST_CODE = 4321;
    public static final int EXCHANGE_ERROR_DATA_RESTORED_CODE = 4325;
    public static final int EXCHANGE_ERROR_REQUEST_CAMERA_PERMISSION_DENIED_CODE = 4323;
    public static final int EXCHANGE_ERROR_REQUEST_NEW_ROUTER_UNSUPPORTED_CODE = 4322;
    public static final int EXCHANGE_ERROR_REQUEST_LOCATION_PERMISSION_DENIED_CODE = 4324;

    /**
     * Each key's value repeats its constant name, which keeps the keys unique.
     */
    public final static String EXCHANGE_ERROR_TITLE = "EXCHANGE_ERROR_TITLE";
    public final static String EXCHANGE_ERROR_SUBTITLE = "EXCHANGE_ERROR_SUBTITLE";
    public final static String EXCHANGE_ERROR_CANCEL_TEXT = "EXCHANGE_ERROR_CANCEL_TEXT";
    public final static String EXCHANGE_ERROR_CONTINUE_TEXT = "EXCHANGE_ERROR_CONTINUE_TEXT";
    public final static String EXCHANGE_ERROR_HELP_BTN_TEXT = "EXCHANGE_ERROR_HELP_BTN_TEXT";
    public final static String EXCHANGE_ERROR_HELP_TEXT = "EXCHANGE_ERROR_HELP_TEXT";
}

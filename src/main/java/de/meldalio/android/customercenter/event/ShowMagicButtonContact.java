package de.meldalio.android.customercenter.event;

/**
 * Shows the magic button contact for different given contexts.
 */
public class ShowMagicButtonContact extends UpdateEvent {

    public static String KEY_NO_MOBILE_ORDERS_FOUND = "KEY_NO_MOBILE_ORDERS_FOUND";
    public static String KEY_NO_FIXEDLINE_ORDERS_FOUND = "KEY_NO_FIXEDLINE_ORDERS_FOUND";

    /**
     * Expected to match one of the keys above; the constructor accepts any string.
     */
    public String key;

    public ShowMagicButtonContact(String key) {
        this.key = key;
    }
}

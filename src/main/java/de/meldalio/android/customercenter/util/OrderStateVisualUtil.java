/*
 * Maps an order state name to a color resource and an icon resource. The name is compared
 * case-insensitively against three fixed German state names. Any other name falls back to grey or
 * the unknown icon, and a null name throws NullPointerException.
 */
package de.meldalio.android.customercenter.util;

import de.meldalio.android.customercenter.R;

public class OrderStateVisualUtil {

    private static final String IN_PROCESS = "In Bearbeitung";
    private static final String CANCELED = "storniert";
    private static final String CLOSED = "abgeschlossen";

    public static int getColorResorceForOrderState(String stateName) {
        if (stateName.equalsIgnoreCase(IN_PROCESS))
            return R.color.order_state_yellow;
        if (stateName.equalsIgnoreCase(CANCELED))
            return R.color.order_state_red;
        if (stateName.equalsIgnoreCase(CLOSED))
            return R.color.order_state_green;
        return R.color.order_state_grey;
    }

    public static int getDrawableResourceForOrderState(String stateName, boolean smallIcon) {
        if (stateName.equalsIgnoreCase(IN_PROCESS))
            return R.drawable.ic_order_state_in_process;
        if (stateName.equalsIgnoreCase(CANCELED))
            return R.drawable.ic_order_state_canceled;
        if (stateName.equalsIgnoreCase(CLOSED))
            return R.drawable.ic_order_state_closed;

        return R.drawable.ic_order_state_unknown;
    }

    /**
     * True exactly for the three names that get a specific icon and not the unknown one.
     */
    public static boolean hasDrawableForOrderState(String stateName) {
        return stateName.equalsIgnoreCase(IN_PROCESS)
                ||  stateName.equalsIgnoreCase(CANCELED)
                || stateName.equalsIgnoreCase(CLOSED);
    }
}

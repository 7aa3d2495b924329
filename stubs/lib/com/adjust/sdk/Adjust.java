// Stand-in for the Adjust attribution SDK (not served by any registry): only the calls the app makes; it attributes nothing.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

public final class Adjust {

    private static boolean enabled = true;

    private Adjust() {
    }

    public static void setEnabled(boolean enabled) {
        Adjust.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void appWillOpenUrl(Uri url, Context context) {
        if (enabled) {
            Log.i("Adjust", "deep link " + url);
        }
    }
}

/*
 * Holds remote-config mockup values in public static fields of a nested class, plus static login
 * and account helpers whose bodies do nothing or return fixed values.
 */
package de.meldalio.android.customercenter.mockup;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MockupUtil {

    public static class MSARemoteConfigMockupParameter {
        public static int startContentUpdateFromVersion;
        public static int currentContentVersion;
        public static int currentContentSubversion;
        /**
         * The only field given a starting value; the ints stay 0, crashLoggingEnabled false, and
         * the Boolean and String fields null until assigned.
         */
        public static List<String> alertUrls = new ArrayList<>();
        public static Boolean videoCallEnabled;
        public static String videoCallMinAppVersionAos;
        public static boolean crashLoggingEnabled;
    }

    public static void doAnonymousLoginIfNeeded(Context context) {

    }

    public static void doAnonymousLogin(Context context) {

    }

    public static void doLogin(Context context, String username) {

    }

    public static String getUserName() {
        return "";
    }

    public static ArrayList<String> getRecordedAccountsList(Context context) {
        return new ArrayList<String>();
    }

}

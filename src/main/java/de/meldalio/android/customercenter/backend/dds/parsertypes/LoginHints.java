/*
 * Splits the logins list into phone-number logins and all other entries, with
 * PhoneNumberUtils.isPhoneNumberLogin as the only test in both methods.
 */
package de.meldalio.android.customercenter.backend.dds.parsertypes;

import de.meldalio.android.customercenter.util.PhoneNumberUtils;

import java.util.ArrayList;
import java.util.List;

public class LoginHints {
    public List<String> logins;
    public String mailDomain;

    public List<String> getUsernamesAndEmails() {
        ArrayList<String> loginHints = new ArrayList<>();

        // A null or empty logins list gives a new empty list. Each call builds a fresh list, so
        // changing the result leaves logins untouched.
        if (logins == null || logins.size() == 0) {
            return loginHints;
        }

        // Keeps the entries the phone test rejects, in their original order. With three logins
        // where only the second passes the test, the first and third are returned.
        for (int i = 0; i < logins.size(); i++) {
            if (!PhoneNumberUtils.isPhoneNumberLogin(logins.get(i))) {
                loginHints.add(logins.get(i));
            }
        }

        return loginHints;
    }

    public List<String> getPhoneNumbers() {
        ArrayList<String> loginHints = new ArrayList<>();

        if (logins == null || logins.size() == 0) {
            return loginHints;
        }

        // Mirror of the loop above with the test's result taken as is, so together the two methods
        // place each login in exactly one of the two lists.
        for (int i = 0; i < logins.size(); i++) {
            if (PhoneNumberUtils.isPhoneNumberLogin(logins.get(i))) {
                loginHints.add(logins.get(i));
            }
        }

        return loginHints;
    }
}

/*
 * Tells anonymous users from identified ones by comparing the account stored in
 * ApplicationPreferencesManager with a fixed placeholder Account. It switches to that placeholder
 * by writing it to both the preferences and the auth renewal manager.
 */
package de.meldalio.android.customercenter.util;

import android.accounts.Account;

import de.meldalio.android.customercenter.App;
import de.meldalio.android.customercenter.application.ApplicationPreferencesManager;

public class AnonymousUserUtil {
    public static final Account ANONYMOUS_ACCOUNT = new Account("anonymous", "de.meldalio.invalid.domain");

    /**
     * Android Account equality compares name and type. A stored account whose name is a single
     * space also counts as anonymous. The stored account must be non-null here, because it is
     * dereferenced directly.
     */
    public static boolean anonymousUserLoggedIn() {
        return ApplicationPreferencesManager.getInstance().getPrefAccount().equals(ANONYMOUS_ACCOUNT) ||
            ApplicationPreferencesManager.getInstance().getPrefAccount().name.equals(" ");
    }

    public static boolean identifiedUserLoggedIn() {
        return ApplicationPreferencesManager.getInstance().getPrefAccount() != null && !anonymousUserLoggedIn();
    }

    public static boolean isAnonymousAccount(Account account) {
        return account.equals(ANONYMOUS_ACCOUNT);
    }

    public static boolean isLoggedInAccount(Account account) {
        return !isAnonymousAccount(account);
    }

    public static void setAnonymousAccount() {
        setAccount(ANONYMOUS_ACCOUNT);
    }

    private static void setAccount(Account account) {
        ApplicationPreferencesManager.getInstance().setPrefAccount(account);
        App.getModule().getAuthRenewalManager().setAccount(account);
    }


}

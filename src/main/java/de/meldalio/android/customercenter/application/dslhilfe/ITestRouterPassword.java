/*
 * Callback with a separate method for a valid password, an invalid password, and an error during
 * the check.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ITestRouterPassword {

    void onPasswordValid();

    void onPasswordInvalid();

    void onPasswordError();
}

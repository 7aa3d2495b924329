/*
 * Callback that separates a valid password, a stored password that is invalid, no stored password,
 * and no router found.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ITestValidPasswordAvailable {

    void onValidPasswordAvailable();

    void onNoValidPasswordAvailable();

    void onNoValidPasswordStored();

    void onNoRouterFound();
}

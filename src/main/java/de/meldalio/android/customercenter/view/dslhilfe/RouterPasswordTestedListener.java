/*
 * Callback that RouterSearchFragment passes through to RouterSearchViewModel unchanged.
 */
package de.meldalio.android.customercenter.view.dslhilfe;

public interface RouterPasswordTestedListener {
    void onRouterPasswordTested();
}

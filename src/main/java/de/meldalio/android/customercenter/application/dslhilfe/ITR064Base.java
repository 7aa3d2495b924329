/*
 * Shared timeout callback, extended by many of the callback interfaces alongside it.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ITR064Base {
    void onTimeout();
}

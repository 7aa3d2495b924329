/*
 * Callback that reports whether the TV box connection check succeeded.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckMagentaTvBoxConnection extends ITR064Base {

    void onConnectionChecked(boolean connected);
}

/*
 * Callback that reports, as a boolean, whether the BNG connection was found.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckBNGConnection extends ITR064Base {

    void onBNGChecked(boolean connected);
}

/*
 * Callback that passes back the router's online state as a boolean.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckRouterConnection extends ITR064Base {

    void onOnlineStatusChecked(boolean onlineState);
}

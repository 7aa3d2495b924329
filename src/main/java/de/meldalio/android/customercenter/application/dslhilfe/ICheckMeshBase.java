/*
 * Callback for the outcomes of deactivating Wi-Fi on a mesh base, including authorization and
 * connection failures.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckMeshBase extends ITR064Base {

    void onWlanDeactivatedError();
    void onWlanDeactivatedSuccessful();
    void onWlanDeactivationManual();
    void onAuthorizationError();
    void onConnectionError();
}

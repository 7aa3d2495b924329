/*
 * Callback for a mesh connection check, with one method for success and one for error.
 */
package de.meldalio.android.customercenter.application.dslhilfe;

public interface ICheckMeshConnection extends ITR064Base {

    void onConnectionSuccessful();
    void onConnectionError();
}

/*
 * Callback that receives one resolved connection status result of type T.
 */
package de.meldalio.android.seamlessconnectivity;

public interface ConnectionCallback<T> {
    void onConnectionStatusResolved(T result);
}

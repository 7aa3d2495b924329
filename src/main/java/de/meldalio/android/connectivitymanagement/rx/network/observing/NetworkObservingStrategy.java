/*
 * Contract for a version-specific source of Connectivity updates, with a hook for reporting errors
 * under a text label.
 */
package de.meldalio.android.connectivitymanagement.rx.network.observing;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.Connectivity;

import io.reactivex.Observable;

public interface NetworkObservingStrategy {

	Observable<Connectivity> observeNetworkConnectivity(Context context);

	void onError(Exception ex, final String context);
}

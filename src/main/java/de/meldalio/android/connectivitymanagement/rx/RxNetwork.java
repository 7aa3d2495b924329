/*
 * Picks a network observing strategy for the running Android version and returns the Connectivity
 * stream that the strategy builds.
 */
package de.meldalio.android.connectivitymanagement.rx;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.models.Connectivity;
import de.meldalio.android.connectivitymanagement.rx.network.observing.NetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.rx.network.observing.strategy.LollipopNetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.rx.network.observing.strategy.MarshmallowNetworkObservingStrategy;
import de.meldalio.android.connectivitymanagement.utils.Preconditions;
import de.meldalio.android.connectivitymanagement.utils.VersionCheck;

import io.reactivex.Observable;

public final class RxNetwork {

	private RxNetwork() {
		// Throwing here also blocks creation through reflection.
		throw new AssertionError("No instances.");
	}

	public static Observable<Connectivity> observeNetworkConnectivity(final Context context) {
		NetworkObservingStrategy strategy;
		// Marshmallow is checked first because those devices also pass the Lollipop check.
		// Anything older than Lollipop gets a VerifyError instead of a stream.
		if (VersionCheck.isAtLeastAndroidMarshmallow()) {
			strategy = new MarshmallowNetworkObservingStrategy();
		} else if (VersionCheck.isAtLeastAndroidLollipop()) {
			strategy = new LollipopNetworkObservingStrategy();
		} else {
			throw new VerifyError("Unsupported API level");
		}
		return observeNetworkConnectivity(context, strategy);
	}

	public static Observable<Connectivity> observeNetworkConnectivity(
			final Context context,
			final NetworkObservingStrategy strategy) {
		// Both arguments are checked for null before the strategy is called, so a missing argument
		// is reported here rather than inside the strategy.
		Preconditions.checkNotNull(context, "context == null");
		Preconditions.checkNotNull(strategy, "strategy == null");

		return strategy.observeNetworkConnectivity(context);
	}

}

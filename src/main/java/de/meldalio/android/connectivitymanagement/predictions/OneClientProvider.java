/*
 * Returns the OneClient stored under CLIENT_INSTANCE in a pipeline config, or null when the config
 * itself is null.
 */
package de.meldalio.android.connectivitymanagement.predictions;

import de.meldalio.collect.core.Pipeline;
import de.meldalio.collect.oneclient.ClientConfig;
import de.meldalio.collect.oneclient.OneClient;

public final class OneClientProvider {

	public static OneClient getClient(Pipeline.Config config) {

		return config == null ? null : (OneClient) config.get(ClientConfig.CLIENT_INSTANCE);
	}
}

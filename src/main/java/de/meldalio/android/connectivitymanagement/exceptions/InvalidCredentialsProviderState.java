/*
 * Unchecked exception for a missing or invalid credentials provider. The default message is built
 * at construction time from the simple names of ConnectionSteeringApi and CredentialsProvider, so
 * it follows renames of those classes.
 */
package de.meldalio.android.connectivitymanagement.exceptions;

import de.meldalio.android.connectivitymanagement.ConnectionSteeringApi;
import de.meldalio.android.connectivitymanagement.CredentialsProvider;

public class InvalidCredentialsProviderState extends IllegalStateException {
	public InvalidCredentialsProviderState() {
		super("Invalid CredentialsProvider." +
				"Make sure " + ConnectionSteeringApi.class.getSimpleName() + "<provideCredentials>(" +
				CredentialsProvider.class.getSimpleName() + ") was called at the initialization step!");
	}

	public InvalidCredentialsProviderState(String s) {
		super(s);
	}
}
